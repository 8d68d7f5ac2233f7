package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * This dialog controls the specification of a mount point or a mount option.
 */
@SuppressWarnings("serial")
public class SpecifyMountPointDialog extends PropertyDialog2 {

    private static final String MOUNT_POINT = SnrconfigStringBank.Specify_Mount_Point7.getI18n(); //$NON-NLS-1$
    private static final String OPTION = SnrconfigStringBank.Specify_Mount_Point_Option7.getI18n(); //$NON-NLS-1$
    private String selectedMountPoint;
    private String selectedOption;
    private boolean okClicked;
    private JRadioButton uiMountPointRb;
    private JRadioButton uiOptionRb;
    private JTextField uiMountPointTf;
    private JTextField uiOptionTf;

    /**
     * 
     * @param ctx Context
     * @param owner Owner dialog
     * @param title Title for this dialog
     */
    public SpecifyMountPointDialog(IContext ctx, JDialog owner, String title) {
        super(ctx, owner, title, true);
        initDialog();
        setLocationRelativeTo(owner);
    }

    /**
     * Initializes dialog contents
     */
    private void initDialog() {
        initComponents();
        layoutDialog();
        setHelp();
        pack();
    }

    /**
     * Sets the help pages
     */
    private void setHelp() {
        createHelpBroker(Utilities.MAINHELPMODULE);
        setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-AddMountPoint"); //$NON-NLS-1$
    }

    /**
     * Creates components for the dialog
     */
    private void initComponents() {
        uiMountPointRb = new JRadioButton(MOUNT_POINT);
        uiMountPointTf = new JTextField(25);

        uiOptionRb = new JRadioButton(OPTION);
        ButtonGroup bgroup = new ButtonGroup();
        bgroup.add(uiMountPointRb);
        bgroup.add(uiOptionRb);
        // The mount point choice is selected by default, so exactly one radio button is on from
        // the start.
        uiMountPointRb.setSelected(true);
        uiOptionTf = new JTextField(25);

        // One listener serves both radio buttons. Each toggle fires it for both buttons, and each
        // call re-syncs both text fields.
        ItemListener il = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                initStatesOfFields();
            }
        };
        uiMountPointRb.addItemListener(il);
        uiOptionRb.addItemListener(il);

        // Called once directly, because setSelected above ran before the listener was attached.
        initStatesOfFields();
    }

    /**
     * Sets states of the various components based on the context
     */
    private void initStatesOfFields() {
        // enable the correct text field
        uiMountPointTf.setEnabled(uiMountPointRb.isSelected());
        uiOptionTf.setEnabled(uiOptionRb.isSelected());
    }

    /**
     * Lays out the dialog
     */
    private void layoutDialog() {
        JPanel center = getCenterPanel();
        center.setLayout(new BorderLayout());

        JPanel uiMainPanel = new JPanel(new GridBagLayout());

        center.add(uiMainPanel, BorderLayout.NORTH);

        // c1 holds the radio buttons on the left; c2 ends the row and stretches the text field.
        // Both are reused for the second row with smaller top insets.
        GridBagConstraints c1 = new GridBagConstraints();
        c1.anchor = GridBagConstraints.WEST;
        c1.insets = new Insets(12, 15, 6, 10);

        GridBagConstraints c2 = new GridBagConstraints();
        c2.weightx = 1.0;
        c2.fill = GridBagConstraints.HORIZONTAL;
        c2.gridwidth = GridBagConstraints.REMAINDER;
        c2.insets = new Insets(12, 10, 6, 20);

        uiMainPanel.add(uiMountPointRb, c1);
        uiMainPanel.add(uiMountPointTf, c2);

        c1.insets = new Insets(6, 15, 6, 10);
        c2.insets = new Insets(6, 10, 6, 20);
        uiMainPanel.add(uiOptionRb, c1);
        uiMainPanel.add(uiOptionTf, c2);
    }

    /**
     * Controls the display of this dialog
     */
    public void setVisible(boolean b) {
        // Results are reset each time the dialog is shown, so a reused dialog does not report the
        // previous OK.
        if (b) { // just becoming visible
            okClicked = false;
            selectedMountPoint = null;
            selectedOption = null;
        }
        super.setVisible(b);
    }

    /**
     * Handles the actions when the OK button is pressed
     */
    public void okButtonActionPerformed(ActionEvent event) {
        // No validation happens here; an empty field is accepted and returned as an empty string.
        okClicked = true;

        selectedMountPoint = uiMountPointTf.getText().trim();
        selectedOption = uiOptionTf.getText().trim();

        // Only the selected choice keeps its value; the other is set to "" rather than null.
        if (uiMountPointRb.isSelected()) {
            selectedOption = ""; //$NON-NLS-1$
        } else {
            selectedMountPoint = ""; //$NON-NLS-1$
        }
        // Goes through the overridden setVisible; with false it does not reset the results just
        // stored.
        setVisible(false);
    }

    /**
     * Indicator if the OK button was clicked
     * 
     * @return true if the OK button was clicked, false otherwise
     */
    public boolean isOkClicked() {
        return okClicked;
    }

    /**
     * Gets the selected mount point
     * 
     * @return The mount point entered by the user
     */
    public String getSelectedMountPoint() {
        return selectedMountPoint;
    }

    /**
     * Gets the selected option
     * 
     * @return the selected option
     */
    public String getSelectedOption() {
        return selectedOption;
    }

    /**
     * Restricts the dialog to the mount point choice
     */
    public void initStatesForWindowsPlatform() {
        // If a radio button is toggled later, the listener runs again and may re-enable the option
        // field.
        uiMountPointRb.setSelected(true);
        uiOptionRb.setEnabled(false);
        uiOptionTf.setEnabled(false);
    }

    public void setUiMountPointRbText(String str) {
        uiMountPointRb.setText(str);
    }

    public void setUiOptionRbText(String str) {
        uiOptionRb.setText(str);
    }

    public void setMountPointText(String str) {
        uiMountPointTf.setText(str);
    }

    public void setMountPointEnable(boolean en) {
        uiMountPointTf.setEnabled(en);
    }

    /**
     * The field stays enabled but cannot be edited, so its text can be shown and still returned on
     * OK.
     */
    public void setMountPointEditable(boolean edit) {
        uiMountPointTf.setEditable(edit);
    }

}
