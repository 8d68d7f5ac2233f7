/*
 * Builds a panel whose toggle section, headed by a backup-snapshots checkbox, holds a
 * storage-policy combo box and a backup set text field, and copies values between that panel and a
 * NasStoragePolicyData. loadViewFromModel fills the combo from the helper, selects the item whose
 * id matches the model's id, and ticks the checkbox only when a match is found.
 * updateModelFromView writes back policy id 0 unless the checkbox is ticked and an item is
 * selected. Each action event from the combo goes to the one registered listener, if any.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.net.IdNameItem;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * NasStoragePolicyPanel. After you check uiBackupSnapshotsCb, you can choose a storage policy and a
 * backup set name.
 *
 */
public class NasStoragePolicyPanel extends JPanel {
    /**
     * Holds at most one listener; each call to setStoragePolicyChangeListener replaces the
     * previous one, and it stays null until then.
     */
    private NasStoragePolicyPanel.StoragePolicyChangeListener storagePolicyChangeListener;

    /* Ui Elements */
    private JCheckBox uiBackupSnapshotsCb;
    private JSLabel uiStorPolLb;
    private JSLabel uiBackupsetLb;
    private JComboBox uiStorPolCombo;
    private JTextField uiBackupsetTf;

    public NasStoragePolicyPanel() {
        super(new GridBagLayout());
        initPanel();
    }

    /**
     * Initialize the panel into a useable state.
     */
    private void initPanel() {
        initComponents();
        layoutPanel();
    }

    private void initComponents() {
        // This checkbox is handed to the TogglePanel in createTogglePanel, and its state also
        // decides whether updateModelFromView stores a policy id.
        uiBackupSnapshotsCb = new JCheckBox(SnrconfigStringBank.Backup_Snapshots.getI18n());

        uiStorPolLb = new JSLabel(StringBank.STORAGE_POLICY2.getI18n());

        uiStorPolCombo = new JComboBox();

        // The listener is checked for null because combo events can arrive before any listener has
        // been set.
        uiStorPolCombo.addActionListener(new ActionListener() {
            /* (non-Javadoc)
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                // Notify the listener that the storage policy changed
                if (storagePolicyChangeListener != null)
                    storagePolicyChangeListener.storagePolicyChanged();
            }
        });

        uiBackupsetLb = new JSLabel(StringBank.BACKUP_SET2.getI18n());

        uiBackupsetTf = new JTextField(25);
    }

    private void layoutPanel() {
        GridbagHelper.addPanel(this, createTogglePanel());
        GridbagHelper.addPanelStretched(this, new JPanel());
    }

    private TogglePanel createTogglePanel() {
        TogglePanel togglePanel = new TogglePanel(uiBackupSnapshotsCb);
        togglePanel.setLayout(new GridBagLayout());

        GridbagHelper.addLabelTextField(togglePanel, uiStorPolLb, uiStorPolCombo);
        GridbagHelper.addLabelTextField(togglePanel, uiBackupsetLb, uiBackupsetTf);

        return togglePanel;
    }

    //==================
    // Model methods
    //==================

    public void loadViewFromModel(NasStoragePolicyData model, NasStoragePolicyPanelHelper helper) {
        // The combo model is rebuilt on each load from the helper's IdNameItem list, which is why
        // selectStoragePolicy and updateModelFromView cast items to IdNameItem.
        uiStorPolCombo.setModel(new DefaultComboBoxModel(helper.getNasStoragePolicies().toArray()));

        // Must follow setModel so the search runs over the new items.
        selectStoragePolicy(model.getStoragePolicyId());

        // Example: if the model's id is 0 and no item has id 0, the selected index is -1 and the
        // checkbox is left unticked.
        uiBackupSnapshotsCb.setSelected(uiStorPolCombo.getSelectedIndex() > -1);
        // The model's backup set must be non-null here, which holds for the default
        // NasStoragePolicyData.
        uiBackupsetTf.setText(model.getBackupSet().getName());
    }

    public void updateModelFromView(NasStoragePolicyData model) {
        int storPolId = 0;
        // Example: with the checkbox unticked, the stored id stays 0 even when an item is
        // selected.
        if (uiBackupSnapshotsCb.isSelected() && uiStorPolCombo.getSelectedItem() != null)
            storPolId = ((IdNameItem) uiStorPolCombo.getSelectedItem()).getId();

        model.setStoragePolicyId(storPolId);
        // Renames the model's existing backup set item in place, keeping its id, and stores the
        // text with surrounding spaces removed.
        model.getBackupSet().setName(uiBackupsetTf.getText().trim());
    }

    private void selectStoragePolicy(int storPolId) {
        int count = uiStorPolCombo.getItemCount();
        // Linear search; if two items share the id, the first one is selected.
        for (int i = 0; i < count; i++) {
            if (((IdNameItem) uiStorPolCombo.getItemAt(i)).getId() == storPolId) {
                uiStorPolCombo.setSelectedIndex(i);
                return;
            }
        }

        // No matching id clears the selection instead of leaving the previous one.
        uiStorPolCombo.setSelectedIndex(-1);
    }

    public void setStoragePolicyChangeListener(NasStoragePolicyPanel.StoragePolicyChangeListener spcl) {
        this.storagePolicyChangeListener = spcl;
    }

    public void setDefaultBackupsetName(String s) {
        // Fills the field only when it is empty or all whitespace, so a name the user already
        // typed is kept.
        if ((uiBackupsetTf.getText() == null) || (uiBackupsetTf.getText().trim().length() == 0))
            uiBackupsetTf.setText(s);
    }

    public static interface StoragePolicyChangeListener {
        public void storagePolicyChanged();
    }
}
