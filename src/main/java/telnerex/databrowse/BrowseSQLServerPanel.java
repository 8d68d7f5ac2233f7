/*
 * Lets the user pick one intended SQL Server restore type from a titled group of radio buttons,
 * and pushes each choice to the owning dialog and the advanced options panel. The constructor
 * builds the buttons, selects a default and then lays them out. In-place restore and instance
 * recovery are built for every client. They are grouped, listened to, shown and preselected only
 * when the client is neither a pseudo MSSQL AG nor also the CommServer; otherwise out-of-place is
 * preselected. Each selection change recomputes the stored restore type, which callers read back
 * through the getter.
 */
package telnerex.databrowse;

import telnerex.client.ClientNode;
import telnerex.cte.component.LayoutUtils;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.schedule.restore.SQLIntendedRestoreType;

import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *
 * GUI that defines Browse options specific to MSSQL
 */
public class BrowseSQLServerPanel
    extends JPanel
    implements ItemListener
{
    private static final long serialVersionUID = 1312592733651552883L;

    private JRadioButton inPlaceRestoreRb;
    private JRadioButton outOfPlaceRb;
    private JRadioButton restoreToDiskRb;
    private JRadioButton advancedRestoreRb;
    private JRadioButton instanceRecoveryRb;

    private ButtonGroup restoreTypeGroup;
    /**
     * Restore type last derived from the buttons; returned by getBrowseSqlRestoreOptions and
     * passed to the dialog and advanced panel on each change.
     */
    private SQLIntendedRestoreType sqlIntendedRestoreType;

    private ClientNode clientNode;
    private BrowseOptionDialogBeta parentDialog;
    private BrowseOptionAdvancedBeta advancedOptionsPanel;

    /**
     * constructor
     * @param clientNode
     * @param parentDlg
     * @param advancedOptionsPanel
     */

    public BrowseSQLServerPanel(final ClientNode clientNode,
                                final BrowseOptionDialogBeta parentDlg,
                                final BrowseOptionAdvancedBeta advancedOptionsPanel)
    {
        super(new GridBagLayout());
        this.clientNode = clientNode;
        this.parentDialog = parentDlg;
        this.advancedOptionsPanel = advancedOptionsPanel;
        // Order matters: initData needs the buttons and their listeners, so selecting the default
        // already fires itemStateChanged, which calls into parentDlg and advancedOptionsPanel;
        // both must be usable at this point.
        initComponents();
        initData();
        constructUI();
    }

    /**
     * intializes all UI compoents
     */
    private void initComponents()
    {
        // Each label is HTML: a bold localized title on the first line and its localized
        // description beneath it.
        this.inPlaceRestoreRb = new JRadioButton(
            new StringBuilder().append("<html><b>").append(
                RestoreStringBank.SQL_Restore_In_Place.getI18n()).
                append("</b>").append("<br>").
                append(RestoreStringBank.SQL_Restore_In_Place_Desc.getI18n()).
                append("</html>").toString());

        this.outOfPlaceRb = new JRadioButton(
            new StringBuilder().append("<html><b>").
                append(RestoreStringBank.SQL_Restore_Out_Place.getI18n()).
                append("</b>").append("<br>").
                append(RestoreStringBank.SQL_Restore_Out_Place_Desc.getI18n())
                .append("</html>").toString());

        this.restoreToDiskRb = new JRadioButton(
            new StringBuilder().append("<html><b>").
                append(RestoreStringBank.SQL_Restore_To_Disk.getI18n()).
                append("</b>").append("<br>").
                append(RestoreStringBank.SQL_Restore_To_Disk_Desc.getI18n()).
                append("</html>").toString());

        this.advancedRestoreRb = new JRadioButton(
            new StringBuilder().append("<html><b>").
                append(RestoreStringBank.SQL_Advanced_Restore.getI18n()).
                append("</b>").append("<br>").
                append(RestoreStringBank.SQL_Advanced_Restore_Desc.getI18n()).
                append("</html>").toString());

        this.instanceRecoveryRb = new JRadioButton(
            new StringBuilder().append("<html><b>").
                append(RestoreStringBank.SQL_Instance_Recovery.getI18n()).
                append("</b>").
                append("<br>").
                append(RestoreStringBank.SQL_Instance_Recovery_Desc.getI18n()).
                append("</html>").toString());

        this.restoreTypeGroup = new ButtonGroup();
        // In-place restore and instance recovery join the group only for a client that is neither
        // a pseudo MSSQL AG nor also the CommServer; the same test gates their listeners, their
        // default selection and their layout below.
        if (!this.clientNode.isPseudoMSSQLAG() &&
            !this.clientNode.getIsClientAlsoCommServer())
        {
            this.restoreTypeGroup.add(this.inPlaceRestoreRb);
            this.restoreTypeGroup.add(this.instanceRecoveryRb);
        }
        this.restoreTypeGroup.add(this.outOfPlaceRb);
        this.restoreTypeGroup.add(this.restoreToDiskRb);
        this.restoreTypeGroup.add(this.advancedRestoreRb);

        if (!this.clientNode.isPseudoMSSQLAG() &&
            !this.clientNode.getIsClientAlsoCommServer())
        {
            this.inPlaceRestoreRb.addItemListener(this);
            this.instanceRecoveryRb.addItemListener(this);
        }
        this.outOfPlaceRb.addItemListener(this);
        this.restoreToDiskRb.addItemListener(this);
        this.advancedRestoreRb.addItemListener(this);

        // Holds only until initData's default selection fires itemStateChanged, which replaces it
        // with in-place or out-of-place.
        this.sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;
    }

    /**
     * loads the UI state from preloaded data
     */
    private void initData()
    {
        //select in place restore by default
        if (!this.clientNode.isPseudoMSSQLAG() &&
            !this.clientNode.getIsClientAlsoCommServer())
        {
            // Selecting a button that has a listener fires itemStateChanged, so this also sets the
            // stored type and notifies the dialog and advanced panel.
            this.inPlaceRestoreRb.setSelected(true);
        }
        else
        {
            this.outOfPlaceRb.setSelected(true);
        }
    }

    /**
     * consturcts the UI from the eearlier intialized GUI componets
     */
    private void constructUI()
    {
        setBorder(BorderFactory.createTitledBorder(
            DatabrowseStringBank.Type_of_Intended_Restore.getI18n()));
        
        if (!this.clientNode.isPseudoMSSQLAG() &&
            !this.clientNode.getIsClientAlsoCommServer())
        {
        // don't add inplace restore and instance recovery options for agb clients
        LayoutUtils.addRow(this, this.inPlaceRestoreRb);
        }
        LayoutUtils.addRow(this, this.outOfPlaceRb);
        LayoutUtils.addRow(this, this.restoreToDiskRb);
        if (!this.clientNode.isPseudoMSSQLAG() &&
            !this.clientNode.getIsClientAlsoCommServer())
        {
            LayoutUtils.addRow(this, this.instanceRecoveryRb);
        }
        LayoutUtils.addRow(this, this.advancedRestoreRb);
        LayoutUtils.fillRemaining(this);
    }

    /**
     * called after a selection change
     * @param itemEvent
     */
    public void itemStateChanged(final ItemEvent itemEvent)
    {
        // Runs for both the deselected and the newly selected button of a change, and derives the
        // type from the current button states rather than from the event, so repeated calls agree.
        // If no branch matches, the previous type is kept.
        if (this.inPlaceRestoreRb.isSelected())
        {
            this.sqlIntendedRestoreType =
                SQLIntendedRestoreType.RESTORE_IN_PLACE;
        }
        else if (this.outOfPlaceRb.isSelected())
        {
            this.sqlIntendedRestoreType =
                SQLIntendedRestoreType.RESTORE_OUT_OF_PLACE;
        }
        else if (this.restoreToDiskRb.isSelected())
        {
            this.sqlIntendedRestoreType =
                SQLIntendedRestoreType.RESTORE_TO_DISK;
        }
        else if (this.advancedRestoreRb.isSelected())
        {
            this.sqlIntendedRestoreType =
                SQLIntendedRestoreType.ADVANCED_RESTORE;
        }
        else if (this.instanceRecoveryRb.isSelected())
        {
            this.sqlIntendedRestoreType =
                SQLIntendedRestoreType.INSTANCE_RECOVERY;
        }

        // The include system databases control is visible only for advanced restore on a client
        // that is not a pseudo MSSQL AG, and it is checked exactly when instance recovery is
        // chosen; for example, choosing instance recovery hides it but leaves it checked.
        this.advancedOptionsPanel.setIncludeSystemDatabasesVisible(
            advancedRestoreRb.isSelected() &&
            !this.clientNode.isPseudoMSSQLAG());

        this.advancedOptionsPanel.setIncludeSystemDatabasesSelected(
                instanceRecoveryRb.isSelected());

        // The advanced panel gets the new type before the dialog does, and the dialog's show
        // deleted status is copied from that panel last, after the panel has applied the type.
        this.advancedOptionsPanel.setSQLBrowseOptionsStatus(
            this.sqlIntendedRestoreType);
        this.parentDialog.setSQLIntendedRestoreTypeSelected(
                this.sqlIntendedRestoreType);
        this.parentDialog.
            setTimeRangePanelStatusForSQL(this.sqlIntendedRestoreType);

        this.parentDialog.setShowDeletedStatus(
            advancedOptionsPanel.getShowDeletedItemCheckbox());
    }

    /**
     * returns current selected option
     * @return
     */
    public SQLIntendedRestoreType getBrowseSqlRestoreOptions()
    {
        return this.sqlIntendedRestoreType;
    }

    /**
     * hides instance recovery option
     * @param hide
     */
    public void hideInstanceRecovery(final boolean hide)
    {
        // Only visibility changes: the button stays in the group and keeps its selection, so a
        // selected instance recovery still reports INSTANCE_RECOVERY while hidden.
        this.instanceRecoveryRb.setVisible( !hide);
    }
}
