/*
 * Shows a header above a scrolling list of the names of the advanced features in the
 * AdvanceFeatureInfo passed in. The constructor stores that info before calling initComponents,
 * because initComponents reads it to fill the list model.
 */
package telnerex.commcell;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.features.licensing.LicensingStringBank;
import telnerex.msgs.App.AdvanceFeature;
import telnerex.msgs.App.AdvanceFeatureInfo;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CSAdvancedFeaturesPanel extends JPanel {

    private AdvanceFeatureInfo advanceFeatureInfo;

    public CSAdvancedFeaturesPanel(AdvanceFeatureInfo advanceFeatureInfo) {
        super(new GridBagLayout());
        this.advanceFeatureInfo = advanceFeatureInfo;
        initComponents();
    }

    private void initComponents() {
        JSLabel header = new JSLabel(LicensingStringBank.Advanced_Features_Configured_on_CommCell7.getI18n());
        SortedComboBoxModel sortedComboBoxModel = new SortedComboBoxModel(getAdvancedFeatures(advanceFeatureInfo.getAdvanceFeature()));
        SList featuresList = new SList(sortedComboBoxModel);
        LayoutUtils.addRow(this, header);
        // The list shows fifteen rows, and the scroll pane asks for 300x300 before fillRemaining
        // gives it the rest of the panel.
        featuresList.setVisibleRowCount(15);
        JScrollPane scrollPane = new JScrollPane(featuresList);
        scrollPane.setPreferredSize(new Dimension(300, 300));
        LayoutUtils.fillRemaining(this, scrollPane);
    }

    /**
     * Copies each feature's name into an array of the same size, in list order; an empty list
     * gives an empty array. The array then fills the list model, so how the names are ordered on
     * screen depends on that model.
     */
    private String[] getAdvancedFeatures(List<AdvanceFeature> inputList) {
        String[] featureArray = new String[inputList.size()];
        int iterator = 0;

        for (AdvanceFeature feature : inputList) {
            featureArray[iterator] = feature.getName();
            iterator++;
        }

        return featureArray;
    }
}
