/*
 * Property dialog with two radio buttons, one to show only CXBF devices and one to show both CXBF
 * and native devices, preselected from the showBoth value the caller passes. The constructor
 * builds the panel and the help link and sizes the dialog before placing it over the parent.
 * Callers should check isOkButtonClicked before using isShowBoth, because showBoth is updated from
 * the buttons only when OK is pressed.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class QrSubClientVolumeOptionsDialog extends PropertyDialog2 {

    private boolean showBoth;
    /**
     * Stays false when the dialog is closed any way other than OK, which tells callers to ignore
     * the selection.
     */
    private boolean okButtonClicked = false;
    private JRadioButton cxbfRb;
    private JRadioButton bothRb;

    public QrSubClientVolumeOptionsDialog(IContext context, JDialog parentDialog, String parentDialogCaption, boolean showBoth) {
        // initDialog runs only after showBoth is assigned, because it reads that field to choose
        // which button starts selected.
        super(context, parentDialog, parentDialogCaption, true);
        this.showBoth = showBoth;
        initDialog();
        setLocationRelativeTo(parentDialog);
    }

    private void initDialog() {
        cxbfRb = new JRadioButton(SnrconfigStringBank.Show_only_CXBF_devices.getI18n());
        bothRb = new JRadioButton(SnrconfigStringBank.Show_both_CXBF_and_native_devices.getI18n());
        // The ButtonGroup makes the two choices exclusive, so bothRb.isSelected alone decides the
        // result.
        ButtonGroup bg = new ButtonGroup();
        bg.add(cxbfRb); bg.add(bothRb);
        if (showBoth) {
            bothRb.setSelected(true);
        } else {
            cxbfRb.setSelected(true);
        }
        JPanel centerPanel = getCenterPanel();
        centerPanel.setLayout(new BorderLayout());
        // Putting the bordered grid inside a FlowLayout panel at the north keeps the group at its
        // preferred size instead of stretching it over the center.
        JPanel top = new JPanel(new FlowLayout());
        centerPanel.add(top, BorderLayout.NORTH);
        JPanel p = new JPanel(new GridBagLayout());
        top.add(p);
        p.setBorder(BorderFactory.createTitledBorder(SnrconfigStringBank.CXBF_options.getI18n()));
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 15, 5, 20);
        p.add(cxbfRb, gbc);
        p.add(bothRb, gbc);
        createHelpLink();
        // pack runs last so the size accounts for every component added above.
        pack();
    }

    public void okButtonActionPerformed(ActionEvent event) {
        // The selection is captured before the superclass handler runs.
        showBoth = bothRb.isSelected();
        okButtonClicked = true;
        super.okButtonActionPerformed(event);
    }

    private void createHelpLink() {
        final int MODULE_ID = 47;
        final String manName = Utilities.getHelpModuleExtension(MODULE_ID);
        createHelpBroker(Utilities.getHelpModuleTitle(MODULE_ID));
        // The help topic id is built from a fixed prefix, the module's extension and a topic
        // suffix.
        setCurrentID("english-en-us-" + manName + "-NO_TOCHEADINGS.txt-EnterVolumeDisplayOptions");  //$NON-NLS-1$ //$NON-NLS-2$
    }

    public boolean isOkButtonClicked() {
        return okButtonClicked;
    }

    public boolean isShowBoth() {
        return showBoth;
    }
}
