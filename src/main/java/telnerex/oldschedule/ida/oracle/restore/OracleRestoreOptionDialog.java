/*
 * Oracle restore options dialog for scheduled restores. It extends the file-system restore dialog
 * with a table-restore tab when the task carries table options. For app type 80 it also adds an
 * instance stream tab, built from the source instance's client tree node. On OK it validates those
 * extra tabs, copies stream counts into the shared Oracle restore task held by arg, and only then
 * hands off to the parent's OK handling. The advanced action copies the main panel's task into
 * arg, builds one Oracle advanced dialog and reuses it, and after OK re-browses or refreshes the
 * main panel.
 */
package telnerex.oldschedule.ida.oracle.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.ida.oracle.tablebrowse.OracleTableRestoreOptionsPanel;
import telnerex.ida.oraclerac.RACInstanceStreamPanel;
import telnerex.net.CvEntity;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class OracleRestoreOptionDialog extends FSRestoreOptionDialog
{
    /**
     * Localized tab titles that indexOfTab also uses as lookup keys, so the constructor and
     * okButtonActionPerformed must use these identical strings.
     */
    public static final String STREAM = StringBank.STREAM.getI18n();
    public static final String TABLE_RESTORE = OracleStringBank.Table_Restore.getI18n();
    private String title;

    public OracleRestoreOptionDialog(RestoreOptionsArgument aArg)
    {
        this(aArg, false);
    }

    public OracleRestoreOptionDialog(RestoreOptionsArgument aArg, boolean isAdvOnly)
    {
        super(aArg, isAdvOnly);
        // Identifies the source client, app type and instance, with the two trailing values zero,
        // so the clients tree can return the matching node for the stream panel.
        CvEntity lEntity = new CvEntity(getContext(), aArg.getSrcClientID(), aArg.getAppTypeId(), aArg.getInstanceId(), 0, 0);
        // The table-restore tab reuses the panel owned by restorePanel, so the tab exists only
        // when the task already carries table restore options at construction time.
        if (aArg.getOracleRstTask().getOracleTableRestoreOptionsData() != null)
        {
            tabbedPane.addTab(TABLE_RESTORE, ((OracleRestoreOptionsPanel) restorePanel).getOracleTableRestoreOptionsPanel());
        }
        // The stream tab is added only for app type 80, and the tree node found for the entity
        // must be an OInstanceNode or the cast fails.
        if ((aArg.getAppTypeId() == 80))
        {
            tabbedPane.addTab(STREAM, new RACInstanceStreamPanel((OInstanceNode) ClientsNode.instance(getContext())
                    .getTreeNodeOfAppIdItem(lEntity), new LinkedHashMap<>(), 10));
        }
        setTitle(title);
        // pack sizes the dialog only after every tab has been added, and then the dialog is
        // centred over the main frame.
        pack();
        setLocationRelativeTo(BaseFrame.instance());
    }

    @Override
    public IContext getContext()
    {
        // The constructor uses this context both to build the entity and to reach the clients
        // tree.
        return CommCellAware.OLD_SCHEDULE;
    }
    
    @Override
    public void okButtonActionPerformed(ActionEvent e)
    {
        // Recomputed from the task with the same test the constructor used, so it matches whether
        // the table tab was added.
        boolean isTableRestore = arg.getOracleRstTask().getOracleTableRestoreOptionsData() != null;
        if ((arg.getAppTypeId() == 80) && tabbedPane.indexOfTab(STREAM) >= 0)
        {
            
            RACInstanceStreamPanel lPanel = (RACInstanceStreamPanel) tabbedPane.getComponent(tabbedPane.indexOfTab(STREAM));
            
            // Invalid stream entries return before super.okButtonActionPerformed runs, so the task
            // keeps its previous stream counts.
            if (!lPanel.isValidEntry(StringBank.RESTORE.getI18n(), 0, isTableRestore))
            {
                return;
            }
            // Stream counts go into the task before the table tab is validated, so a later table
            // validation failure still leaves these counts in the task.
            arg.getOracleRstTask().setRestoreInstanceStreams(lPanel.getInstanceStreamCounts());
            
        }
        // This index lookup depends on the constructor having added the table tab under this same
        // condition.
        if (isTableRestore && !((OracleTableRestoreOptionsPanel) tabbedPane.getComponent(tabbedPane
                .indexOfTab(TABLE_RESTORE))).isValidEntry())
        {
            return;
        }
        // Parent OK handling runs only after every Oracle-specific check above has passed.
        super.okButtonActionPerformed(e);
        
    }
    
    @Override
    public void showAdvancedDialog()
    {
        ((OracleRestoreOptionsPanel) restorePanel).updateTask(false);
        // The updateTask call just above writes the panel's current choices into its task, and
        // storing that task in arg lets the advanced dialog start from them.
        arg.setOracleRstTask(((OracleRestoreOptionsPanel) restorePanel).getTask());

        // The advanced dialog is created and configured on the first call only, with its show
        // flags set before initDialog builds it; later calls reuse the same instance.
        if (advdialog == null)
        {
            advdialog = (OracleAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showGeneralTab();
            ((OracleAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab(true);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab(true);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(true);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showPrePostTab(true);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showStartUpTab(true);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showStartSuspended(true);

            ((OracleAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showMapTab(false);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel(false);
            ((OracleAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(false);

            ((OracleAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab(false);

            ((OracleAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);

            advdialog.initDialog();

        }

        ((OracleAdvancedRestoreOptionDialog) advdialog).reinitDialog();
        ((OracleAdvancedRestoreOptionDialog) advdialog).enableDisableTabs();

        // Help IDs follow tab positions. For app type 80 the order is Startup 0, CopyPrecedence 1,
        // DataPath 2, through Recover 8. Otherwise Pre/Post takes 1, shifting CopyPrecedence to 2
        // and Recover to 9.
        int index = 0;

        advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
        String lHelpId = Utilities.getHelpModuleExtension(511111);
        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
        if (arg.getAppTypeId() == 80)
        {
            // index is already 1 after the Startup entry, and this assignment pins CopyPrecedence
            // to the second tab.
            index = 1;
            advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                    + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
        }
        else
        {
            advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                    + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Pre/Post)");
            advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                    + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
        }

        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");

        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");

        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptionsorcl(Redirect)");

        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptionsorcl(Options)");

        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptionsorcl(Restore)");

        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptionsorcl(CtrlandSPFiles)");

        advdialog.addIDForTab(index++, "english-en-us-" + lHelpId
                + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptionsorcl(Recover)");

        // The help key starts on the ID registered for tab 0.
        advdialog.enableHelpKey(0);

        advdialog.setVisible(true);
        // isOKButtonClicked is read once setVisible returns, and on cancel the main panel is left
        // unchanged.
        if (((OracleAdvancedRestoreOptionDialog) advdialog).isOKButtonClicked())
        {
            String strtimezone;
            // The zone ID comes from whichever options panel the advanced dialog holds: the
            // duplicate panel or the standard Oracle advanced panel.
            if (((OracleAdvancedRestoreOptionDialog) advdialog).getOptionPanel() instanceof OracleAdvancedDuplicateOptionsPanel)
            {
                strtimezone = ((OracleAdvancedDuplicateOptionsPanel) ((OracleAdvancedRestoreOptionDialog) advdialog)
                        .getOptionPanel()).getTimeZone().getID();
            }
            else
            {
                strtimezone = ((OracleAdvancedOptionsPanel) ((OracleAdvancedRestoreOptionDialog) advdialog).getOptionPanel())
                        .getTimeZone().getID();
            }
            TimeZone timezone = arg.getTimeZone();

            // Re-browse when the restore time changed; otherwise only refresh the browse label for the time zone
            if (arg.getOracleRstTask().getRestoreTime() != ((OracleRestoreOptionsPanel) restorePanel).getbrowseTime())
            {
                arg.setTimeZone(timezone);
                ((OracleRestoreOptionsPanel) restorePanel).browseAction();
            }
            else if (!arg.getTimeZone().toString().equals(strtimezone))
            {
                ((OracleRestoreOptionsPanel) restorePanel).setTimeZone(timezone);
                ((OracleRestoreOptionsPanel) restorePanel)
                        .setBrowseLb(((OracleRestoreOptionsPanel) restorePanel).getbrowseTime());
            }

            ((OracleRestoreOptionsPanel) restorePanel).setCatalogConnectEnabled();
            // Duplicate restores reload the destination clients; otherwise the panel is reinitialized
            if (arg.isDuplicateCBEnabled())
            {
                ((OracleRestoreOptionsPanel) restorePanel).getDestinationClients();
            }
            else if (!arg.isDuplicateCBEnabled())
            {
                ((OracleRestoreOptionsPanel) restorePanel).init();
            }
        }
    }

    /**
     * Only stores the value; setTitle is applied to this field in the constructor.
     */
    public void setDialogTitle(String title)
    {
        this.title = title;
    }

    @Override
    public void setBusyCursor()
    {
        // The hourglass is shown on the application status bar as well as through the dialog's own
        // cursor handling, and resetCursor undoes both in the same order.
        RuntimeContext.instance().getStatusBar().setHourGlass();
        super.setBusyCursor();
    }

    @Override
    public void resetCursor()
    {
        RuntimeContext.instance().getStatusBar().resetHourGlass();
        super.resetCursor();
    }
    
    /**
     * Exposes the inherited OK button to callers outside the dialog hierarchy.
     */
    public Utilities.DefaultCapableButton getOKButton() 
    {
    	return okButton;
    }

    @Override
    public void dispose()
    {
        // The parent disposes first, and the fields are cleared afterward.
        super.dispose();

        // Clear the reference fields declared by this class
        try
        {
            // getClass returns the runtime class, so a subclass instance has its own declared
            // fields cleared. Any exception from the reflective set is caught and ignored below,
            // so dispose does not throw from this step.
            Field[] fields = this.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; ++i)
            {
                // Primitive fields are skipped because Field.set cannot assign null to them.
                if (!fields[i].getType().isPrimitive())
                {
                    fields[i].set(this, null);
                }
            }

        }
        catch (Exception e)
        {
        }

    }
    
    public void buttonPaneAdd(Utilities.DefaultCapableButton item)
    {
        // Appends the given button to the button pane inherited from the parent dialog.
        super.buttonPane.add(item);
    }
    
    public OracleRestoreOptionsPanel getRestoreOptionsPanel()
    {
        // Casts restorePanel the same way the constructor and showAdvancedDialog do, relying on
        // the parent having created an Oracle options panel.
        return (OracleRestoreOptionsPanel) restorePanel;
    }
}
