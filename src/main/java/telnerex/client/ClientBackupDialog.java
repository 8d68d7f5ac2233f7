/*
 * Builds a dialog that backs up chosen paths of one client, either right away or through a
 * schedule. During setup, updateAppId asks the data service for the client's app entity and
 * storage policy. If no policy comes back (id 0), the user picks a device from a combo; on OK or
 * Schedule that choice is sent back through updateAppId. Browse and advanced-option dialogs call
 * back into this object to add paths and to set the option fields. getBackupTaskItem then reads
 * those fields into the task that is submitted or scheduled.
 */
package telnerex.client;

import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.client.clientbrowse.ClientRootNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.BackedupDataElement;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.databrowse.ClientDataBrowserDialog;
import telnerex.databrowse.DataBrowserDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.common.backup.BackupAdvancedOptionDialog;
import telnerex.ida.common.backup.BackupOptionInterface;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.Criteria;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.SelectiveDeletionPathsDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.BackupTaskItem;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ClientBackupDialog
        extends SelectiveDeletionPathsDialog
implements BackupOptionInterface,
        DataBrowserDialog.ResultConsumer,
        CommCellAware
{
    /**
     * Taken from the client node in the constructor and returned by getContext for every
     * data-service and runtime lookup.
     */
    private IContext context;
    /**
     * Set only by updateAppId; an id of 0 means no policy was resolved, which switches the UI to
     * the device combo and makes makeMin require a selection.
     */
    IdNameItem storagePolicy;
    /**
     * App entity from the last successful updateAppId; its client, app type, instance, backup set
     * and subclient items key the backup task.
     */
    CvEntity appId;
    @Override
    public IContext getContext()
    {
        return context;
    }

    /**
     * Bit flags handed to BackupTaskItem; bit 0x40000000 is read and written by the
     * suspended-state methods, and addOption replaces the whole value, including that bit.
     */
    int backupOption = 1;
    private IdIdNameItem m_exportLocation;
    private IdIdNameItem m_inTransitLocation;
    private boolean m_useVms;
    private int m_mediaStatus;
    private boolean m_useDefaultPriority;
    private int m_newPriority;
    /**
     * Option flags stored as '0'/'1' characters indexed by option number; getBackupTaskItem sends
     * the whole array as one string.
     */
    protected char[] extendedOptions = Utils.fillChars(new char[1025], 0, 1023, '0');
    /**
     * Kept as a single instance; setJobRetryOptions passes new values to its init instead of
     * replacing the reference.
     */
    private JobDurationPanel.JobDurationObject retryOptions = new JobDurationPanel.JobDurationObject() ;

    /**
     * Created only when no storage policy was resolved; otherwise it stays null and only the
     * policy name label is shown.
     */
    SComboBox m_spListCombo;
    private JButton advancedButton;

    public ClientBackupDialog(final Frame parent, final ClientNode clientNode)
    {
        super(parent, clientNode);
        this.context = clientNode.getContext();
        setTitle(StringBank.CLIENT_BACKUP_1.getI18n());
    }

    protected void initUI()
    {
        super.initUI();
        final CvEntity entityApp = new CvEntity(getContext(), clientNode.getId(), 0, 0, 0, 0);
        // The first lookup passes policy id 0; if the service returns an error item, the message
        // is shown and the dialog closes before any row is added.
        if(!this.updateAppId(entityApp, 0))
        {
            dispose();
            return;
        }
        // appType is the inherited field that the browse root node uses.
        this.appType = appId.getApplicationId();
        final JPanel panel = getCenterPanel();

        if (storagePolicy.getId() != 0) {
            Utils.addRow(panel, new JSLabel(StringBank.STORAGE_POLICY2.getI18n()), new JSLabel(storagePolicy.getName()));
        } else {
            m_spListCombo = new SComboBox();
            // Four visible rows; the prototype string sets the combo width, not its content.
            m_spListCombo.setMaximumRowCount(4);
            m_spListCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");
            (DevicesNode.instance(getContext())).populate();
            SortedComboBoxModel sortedcomboboxmodel = new SortedComboBoxModel(DevicesNode.instance(getContext()).getStandardDevices());
            m_spListCombo.setModel(sortedcomboboxmodel);
            Utils.addRow(panel, new JSLabel(StringBank.STORAGE_POLICY2.getI18n()), m_spListCombo);
        }
    }

    public void advancedAction()
    {
        // Both flags are fixed true, so the advanced dialog always receives 1 for both.
        boolean fullVisible = true, incremVisible = true;

        // This dialog is passed as the option target; the setters below keep the values it applies
        // until getBackupTaskItem reads them.
        BackupAdvancedOptionDialog advDialog = new BackupAdvancedOptionDialog(getContext(),
                backupOption,
                this, fullVisible ? 1 : 0,
                incremVisible ? 1 : 0, true, false, false, false, false, false);
        advDialog.setVisible(true);

    }

    protected JButton[] getButtonList()
    {
        // A new Advanced button is made on every call; the other three buttons are the inherited
        // fields.
        advancedButton = new JButton(StringBank.ADVANCED.getI18n());
        advancedButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                advancedAction();
            }
        });
        return new JButton[] { btnBrowse, btnAdd, btnDelete, advancedButton };
    }

    protected void addBrowseButtonActionListener(final JButton browseButton)
    {
        browseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent e)
            {
                // The browse tree is rooted at this client and filtered by appType. This dialog is
                // passed as the result consumer, so the chosen elements come back through
                // setSelectedPaths.
                final ClientRootNode root = new ClientRootNode(clientNode, appType, true);
                ClientDataBrowserDialog browseDialog = new ClientDataBrowserDialog(ClientBackupDialog.this,
                        ClientStringBank.Browsing_Client7.getI18n() + " " + clientNode, root, null, null, null, ClientBackupDialog.this);
                browseDialog.setVisible(true);
            }
        });
    }

    public void setSelectedPaths(final BackedupDataElement[] elems)
    {
        String path;
        // Each element's toString is added as a path; an empty array adds nothing.
        for (int index = 0; index < elems.length; index++)
        {
            path = elems[index].toString();
            addPathToList(path);
        }
    }
    public void setBrowseContext(CommNetTreeNode clientNode) {};

    /**
     * When no policy was resolved, this returns a new item holding the combo selection. It assumes
     * makeMin has already checked that an item is selected.
     */
    private IdNameItem getStoragePolicy()
    {
        IdNameItem selected = storagePolicy;
        if (storagePolicy.getId() == 0)
        {
            // The cast assumes every combo entry is a DeviceNode, as the model is filled from
            // getStandardDevices.
            DeviceNode deviceNode = (DeviceNode) m_spListCombo.getSelectedItem();
            selected = new IdNameItem();
            selected.setId(deviceNode.getId());
            selected.setName(deviceNode.toString());
        }
        return selected;
    }

    /**
     * Checks input before OK or Schedule proceeds. An empty path list is rejected first; with a
     * policy id of 0 a null combo selection is rejected too. For example, no paths and no device
     * selected shows only the path error, and the method returns false.
     */
    private boolean makeMin()
    {
        if (pathListModel.size() == 0)
        {
            Utilities.showErrorMessage(this, ClientStringBank.Please_add_at_least_one_path6.getI18n());
            return false;
        }
        if(storagePolicy.getId() == 0)
        {
            DeviceNode deviceNode = (DeviceNode) m_spListCombo.getSelectedItem();
            if (deviceNode == null)
            {
                Utilities.showErrorMessage(this, ClientStringBank.You_need_to_select_storage_policy6.getI18n());
                return false;
            }
        }
        return true;
    }

    public void okButtonActionPerformed(ActionEvent e)
    {
        if(!makeMin())
        {
            return;
        }
        // Only a user-picked device needs a second lookup. A failed lookup shows its message and
        // leaves the dialog open.
        if(storagePolicy.getId() == 0)
        {
            IdNameItem spId = getStoragePolicy();
            if(!updateAppId(appId, spId.getId()))
            {
                return;
            }
        }
        selectedPaths = getBackupFileList();
        // Set before the task is built, unlike actionSchedule, which sets it false.
        runImmediately = true;
        BackupTaskItem backupTaskItem = getBackupTaskItem();
        final IdNameItem item = new IdNameItem();
        // The observer gets the server's response. waitFor blocks until it completes, so the
        // dialog closes only after the submit returns.
        ResponseItemObserver ridlg = new ResponseItemObserver(appId.getContext(), item);
        CommCellRuntimeContext.instance(getContext()).getGUIServer().backup(backupTaskItem, ridlg);
        Utils.waitFor(ridlg);
        this.dispose();
    }

    public String[] getBackupFileList()
    {
        // The backup list is whatever the inherited getPathsToDelete returns.
        return getPathsToDelete();
    }

    private boolean updateAppId(CvEntity appPassIDs, int spId)
    {
        // The service fills this list: index 0 becomes the app entity and index 1 the storage
        // policy.
        List retList = new ArrayList();
        IdNameItem idNameItem = DataService.getInstance(getContext()).getDataService(0).getOnDemandAppIdAndSP(retList, appPassIDs, spId, false, true);
        // An id of 0 marks failure, and the item's name carries the message shown to the user;
        // appId and storagePolicy then keep their earlier values.
        if(idNameItem.getId() == 0)
        {
            Utilities.showErrorMessage(this, idNameItem.getName());
            return false;
        }
        appId = (CvEntity) retList.get(0);
        storagePolicy = (IdNameItem) retList.get(1);
        return true;
    }

    public BackupTaskItem getBackupTaskItem()
    {
        final BackupTaskItem backupTaskItem = new BackupTaskItem(appId.getClientIdNameItem(),
                appId.getAppTypeIdNameItem(),
                appId.getInstanceIdNameItem(),
                appId.getBackupSetIdNameItem(),
                appId.getSubclientIdNameItem(),
                backupOption);

        // This writes into the dialog's own array, so option 11 stays set for later calls and is
        // included in the string built below.
        setExtendedOption(11, true);
        backupTaskItem.setIsDefault(true);

        backupTaskItem.setUseDefaultPriority(useDefaultPriority());
        backupTaskItem.setNewPriority(getNewPriority());
        backupTaskItem.setExportLocation(getExportLocation());
        backupTaskItem.setInTransitLocation(getInTransitLocation());
        backupTaskItem.setUseVirtualMailSlots(useVirtualMailSlots());
        backupTaskItem.setMediaStatus(getMediaStatus());
        backupTaskItem.setStartJobInSuspendedState(startJobInSuspendedState());
        backupTaskItem.setAlertId(getAlertId());
        backupTaskItem.setExtendedOptions(new String(extendedOptions));
        backupTaskItem.setInputFile(null);
        backupTaskItem.setJobRetryOptions(getJobRetryOptions());
        // Incremental level and cumulative option are always 0 here, and no input file is set.
        backupTaskItem.setIncrementalLevel(0);
        backupTaskItem.setCummulativeOption(0);
        String[] backupFiles = getBackupFileList();
        backupTaskItem.setBackupFileList(backupFiles);
        return backupTaskItem;
    }

    /**
     * Runs the makeMin checks and, with a user-chosen policy, looks up the app id again before
     * opening the schedule dialog.
     */
    protected void actionSchedule()
    {
        if (!makeMin())
        {
            return;
        }
        // Short-circuit: the lookup runs only when no policy was resolved, and it uses the combo
        // choice already checked by makeMin.
        if (storagePolicy.getId() == 0 && !updateAppId(appId, getStoragePolicy().getId()))
        {
            return;
        }
        selectedPaths = getBackupFileList();
        runImmediately = false;
        BackupTaskItem backupTaskItem = getBackupTaskItem();
        // The task is handed to the schedule dialog instead of being submitted here.
        ScheduleDetailDialog scheduleDetailDialog = new ScheduleDetailDialog(backupTaskItem, this);
        scheduleDetailDialog.setVisible(true);
    }

    public void addOption(int backup_option)
    {
        backupOption = backup_option;

    }

    public void setExportLocation(IdIdNameItem expLoc)
    {
        m_exportLocation = expLoc;
    }
    public void setInTransitLocation(IdIdNameItem itdLoc)
    {
        m_inTransitLocation = itdLoc;
    }
    public void setUseVirtualMailSlots(boolean flag)
    {
        m_useVms = flag;
    }
    public void setMediaStatus(int mediaStatus)
    {
        m_mediaStatus = mediaStatus;
    }

    public IdIdNameItem getExportLocation()
    {
        return m_exportLocation;
    }
    public IdIdNameItem getInTransitLocation()
    {
        return m_inTransitLocation;
    }
    public boolean useVirtualMailSlots()
    {
        return m_useVms;
    }
    public int getMediaStatus()
    {
        return m_mediaStatus;
    }

    public boolean isSPHasInlineCopy()
    {
        return false;
    }

    public GenericEntity getAppIdForBackup()
    {
        return this.appId;
    }


    public void setExtendedOption(int opt, boolean value)
    {
        // No bounds check; opt must be within the array, unlike isExtendedOptionExists, which
        // returns false for indexes past its end.
        extendedOptions[opt] = value?'1':'0';
    }
    public boolean isExtendedOptionExists(int opt)
    {
        if(extendedOptions.length <= opt) return false;
        return extendedOptions[opt] == '1';
    }
    public JobDurationPanel.JobDurationObject getJobRetryOptions()
    {
        return retryOptions;
    }
    public void setJobRetryOptions(JobDurationPanel.JobDurationObject rOpt)
    {
        // rOpt is passed to init on the held object, so callers of getJobRetryOptions keep the
        // same reference.
        this.retryOptions.init(rOpt);
    }

    public void setUseDefaultPriority(boolean flag)
    {
        m_useDefaultPriority = flag;
    }
    public void setNewPriority(int priority)
    {
        m_newPriority = priority;
    }
    public boolean useDefaultPriority()
    {
        return m_useDefaultPriority;
    }
    public int getNewPriority()
    {
        return m_newPriority;
    }

    /**
     * These members return fixed values or ignore their input.
     */
    public void setThrottleValue(int value){}

    public void setStartJobInSuspendedState(boolean flag)
    {
        // Example starting from 1: true gives 0x40000001. False first sets the bit and then XORs
        // it away, giving 1 whatever its earlier state.
        if(flag)
        {
            backupOption |= 0x40000000;
        }
        else
        {
            backupOption |= 0x40000000;
            backupOption = backupOption ^ 0x40000000;
        }
    }
    public boolean startJobInSuspendedState()
    {
        return ((backupOption & 0x40000000) != 0);
    }

    public boolean setFilterCritieria(List<Criteria> criteriaList) { return false;}
    public String getDescription(){return "";};
    public void setDescription(String desc){};
}
