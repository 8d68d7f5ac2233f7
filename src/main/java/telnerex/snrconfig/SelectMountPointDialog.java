package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * This creates a dialog that lists the mount points for the given host and lets the user select one.
 */
@SuppressWarnings("serial")
public class SelectMountPointDialog extends PropertyDialog2 {

    /**
     * Label text is resolved once, when the class loads, so it uses the locale in effect at that
     * time.
     */
    private static final String STR_SELECT_LABEL = SnrconfigStringBank.Select_a_mount_point_and_click_OK.getI18n(); //$NON-NLS-1$
    private JSLabel uiSelectLb;
    private SList uiSelectList;
    private List mountPoints;
    private boolean okClicked = false;
    private MountPointWithSize selectedPath;
    private List<MountPointWithSize> selectedPaths;

    /**
     * Establishes the dialog based on the provided parameters
     * 
     * @param c Context
     * @param owner Owner of this dialog
     * @param title Title of this dialog
     * @param mountPoints Mount points from which the user is allowed to select
     */
    public SelectMountPointDialog(IContext c, BasicJDialog owner, String title, List mountPoints) {
        super(c, owner, title, true);
        this.mountPoints = mountPoints;
        initDialog();
        setLocationRelativeTo(owner);
    }

    /**
     * Creates the various components of the dialog and places them.
     */
    private void initDialog() {
        uiSelectLb = new JSLabel(STR_SELECT_LABEL);
        // The list copies the mount points passed in; later changes to that list do not show in
        // the dialog. Items are cast to MountPointWithSize on OK, so the list must hold only that
        // type.
        uiSelectList = new SList(mountPoints.toArray());
        // The prototype value sets the list's preferred cell width, so the dialog's size does not
        // depend on how long the real entries are.
        uiSelectList.setPrototypeCellValue("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"); //$NON-NLS-1$
        // Several rows may be picked; getSelectedPath returns only the first of them, and
        // getSelectedPathsList returns all of them.
        uiSelectList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JPanel p = getCenterPanel();
        p.setLayout(new BorderLayout());
        JPanel north = new JPanel(new GridBagLayout());
        p.add(north, BorderLayout.NORTH);

        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(12, 15, 2, 20);
        north.add(uiSelectLb, c);
        // Only the scroll pane stretches, because fill is set after the label has been added with
        // the same constraints.
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(2, 15, 6, 20);
        north.add(new JScrollPane(uiSelectList), c);

        createHelpBroker(Utilities.PROXYHOSTHELPMODULE);
        setCurrentID("english-en-us-proxyhost-NO_TOCHEADINGS.txt-BrowseMountPoints"); //$NON-NLS-1$
        pack();
    }

    /**
     * Selects the mount point that the user selected in the dialog.
     */
    public void okButtonActionPerformed(ActionEvent e) {
        if (!isInputValid()) {
            return;
        }
        // With more than one row selected, this holds the lowest selected index.
        selectedPath = (MountPointWithSize) uiSelectList.getSelectedValue();
        selectedPaths = uiSelectList.getSelectedValuesList();
        // Set only after validation passes, so isOkClicked stays false when the dialog is closed
        // any other way.
        okClicked = true;
        super.okButtonActionPerformed(e);
    }

    /**
     * Validates the user input as OK
     * 
     * @return true if the user input is OK
     */
    private boolean isInputValid() {
        if (uiSelectList.getSelectedValue() == null) {
            Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_select_a_mount_point6.getI18n()); //$NON-NLS-1$
            return false;
        }
        return true;
    }

    /**
     * Tells us the OK button was clicked
     * 
     * @return true if the OK button was clicked
     */
    public boolean isOkClicked() {
        return okClicked;
    }

    /**
     * Returns the mount point from the controlling dialog if the OK button was clicked.
     * 
     * @return Mount point from the controlling dialog.
     */
    public MountPointWithSize getSelectedPath() {
        return selectedPath;
    }

    /**
     * Returns the mount points the user selected
     * 
     * @return List of mount points selected
     */
    public List<MountPointWithSize> getSelectedPathsList() {
        return this.selectedPaths;
    }

}
