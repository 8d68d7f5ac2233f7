/*
 * Models a scheduled task that either downloads or installs software updates; the operation code
 * (107 or 108) chooses the description, type code, job details text and help id it reports.
 * getDisplayComponent builds either an editable job-options panel (install at commcell level) or a
 * read-only summary with a description box, and submit later reads back from whichever one was
 * built, so getDisplayComponent must run before submit for edits to be captured. Both submit paths
 * hand the work to a shared thread pool and return true at once. Stored client and group ids are
 * turned into id/name pairs through tree nodes in the old-schedule context, with id 0 standing for
 * the commcell.
 */
package telnerex.oldschedule;

import telnerex.client.ClientNode;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.clientgroup.GroupNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.PatchInstallJobOptionsPanel;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.net.IdNameItem;
import telnerex.net.InstallPatchesMessage;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.SoftwareInstallation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class InstallPatchesTaskItem extends telnerex.oldschedule.TaskItem
{

    /**
     * Only COMMCELL_LEVEL is tested anywhere in this class; every other level value takes the same
     * non-commcell branch in getDisplayComponent and getHelpIdForJobSummaryTab.
     */
    public static final int COMMCELL_LEVEL = 0;
    public static final int CLIENT_LEVEL = 1;
    public static final int MEDIA_AGENT_LEVEL = 2;
    public static final int CLIENT_GROUP_LEVEL = 3;

    /**
     * Because the default is commcell level, an install item whose level is never set gets the
     * editable job-options panel.
     */
    private int m_invokeLevel = COMMCELL_LEVEL;
    private List<IdNameItem> m_clientList1, m_groupList1;
    private List<Integer> clientIds, clientGroupIds;
    /**
     * Defaults to 0, which is neither code: getTaskDesc, toString and getJobDetails then take
     * their install branches, getTaskType takes its 5785 branch, and getTaskTypeName defers to the
     * superclass.
     */
    private int m_operation;
    private boolean reboot = false;
    private boolean upgradeClients = false;
    private ScheduleViewItem m_schedule;
    private int m_commcellId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
    private static final Insets nameInsets = new Insets(5, 10, 5, 0);
    private static final Insets valueInsets = new Insets(5, 40, 5, 10);

    /**
     * Non-null only after getDisplayComponent took the install/commcell branch; makeMin and submit
     * both choose their path by testing it.
     */
    PatchInstallJobOptionsPanel m_taskPanel = null;
    /**
     * Set only by the summary branch of getDisplayComponent; submit copies its text into the
     * description when no options panel exists.
     */
    private DescriptionPanel descriptionPanel;
    private boolean isSkipSyncingWithCS = false;

    public String getTaskName()
    {
        return UTF8String.emptyString;
    }

    public String getTaskDesc()
    {
        // 107: download patches
        if ( m_operation == 107)
            return SoftwareInstallation.DOWNLOAD_SOFTWARE;
        else
            return SoftwareInstallation.INSTALL_UPDATE;
    }

    /**
     * Validation is delegated to the options panel when one exists; the read-only summary has
     * nothing to validate, so the answer is true.
     */
    public boolean makeMin()
    {
        if ( m_taskPanel != null)
            return m_taskPanel.isDataValid();
        else
            return true;
    }

    public JPanel getDisplayComponent()
    {
        // if the operation type is install (108) and the invoke level is commcell,
        // we need to display the JobOptions panel
        if ( m_operation == 108 && m_invokeLevel == COMMCELL_LEVEL)
        {
            // Each call makes a new panel, replacing any earlier one, and passes this item to it.
            m_taskPanel = new PatchInstallJobOptionsPanel(this,false);

            // set the upgrade clients flag as per the extended options
            m_taskPanel.setUpgradeClients(isExtendedOptionSet(17));

            return m_taskPanel;
        }

        // panel1 is the outer container; panel2 is the titled "job details" block nested inside
        // it.
        JPanel panel1 = new JPanel(new GridBagLayout()), panel2;
        GridBagConstraints gbc = new GridBagConstraints();

        panel2 = new JPanel(new GridBagLayout());
        descriptionPanel = new DescriptionPanel(getDescription());
        descriptionPanel.setEditable(false);

        // The description box is always created, but it and the details block are only placed for
        // codes 107 and 108; any other code returns an empty panel1.
        if ( (m_operation == 107) ||
             (m_operation == 108))
        {
            panel2.setBorder(new TitledBorder(OldscheduleStringBank.Job_Details.getI18n()));
            panel1.add(panel2, Utilities.getConstraints(gbc, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0)));
            panel1.add(descriptionPanel, Utilities.getConstraints(gbc, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0)));
            // An empty label with weight 1.0 that fills both ways takes up leftover height,
            // keeping the details and description at the top.
            panel1.add(new JSLabel(), Utilities.getConstraints(gbc, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));

        }

        if ( m_operation == 107)
                addRow(panel2, gbc,
                        new JSLabel(StringBank.JOB_TYPE.getI18n()),
                        new JSLabel(SoftwareInstallation.DOWNLOAD_SOFTWARE));
        else
        if ( m_operation == 108)
                addRow(panel2, gbc,
                        new JSLabel(StringBank.JOB_TYPE.getI18n()),
                        new JSLabel(SoftwareInstallation.INSTALL_UPDATE));


        return panel1;
    }

    /**
     * Puts one label/value pair on a row: the name sits in column 0 at its natural width, and the
     * value fills column 1 to the end of the row with a wider left inset.
     */
    private void addRow(JPanel jp, GridBagConstraints gbc, JSLabel jl1, JSLabel jl2)
    {
        jp.add(jl1, Utilities.getConstraints(gbc, 0, -1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, nameInsets));
        jp.add(jl2, Utilities.getConstraints(gbc, 1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, valueInsets));
    }

    public String getJobDetails()
    {
        if ( m_operation == 107)
                return OldscheduleStringBank.Job_Type7__Download_Updates.getI18n();
        else
                return OldscheduleStringBank.Job_Type7__Install_Updates.getI18n();
    }


    public String getTaskTypeName()
    {
        switch ( m_operation)
        {
            case 107:
                return SoftwareInstallation.DOWNLOAD_SOFTWARE;

            case 108:
                return SoftwareInstallation.INSTALL_UPDATE;

        }

        return super.getTaskTypeName();
    }

    /**
     * Stores the code in the inherited type field as well as returning it, so that field changes
     * as a side effect of this getter.
     */
    public int getTaskType()
    {
        // 5784: patch install task, 5785: patch download task
        if ( m_operation == 108)
            return ( type = 5784);
        else
            return ( type = 5785);

    }

    public String toString()
    {
        if ( m_operation == 107)
            return SoftwareInstallation.DOWNLOAD_SOFTWARE;
        else
            return SoftwareInstallation.INSTALL_UPDATE;
    }

    /**
     * Field updates happen on the pool thread, so they take effect after submit has already
     * returned true.
     */
    public boolean submit()
    {
        ThreadPoolManager.runJobInSharedInstance(
            new Runnable() {
                public void run()
                {
                    InstallPatchesTaskItem tItem = null;
                    // With an options panel, the item adopts the panel's rebuilt task; otherwise
                    // only the description is refreshed, and it is empty when no summary panel was
                    // ever built.
                    if ( m_taskPanel != null)
                    {
                        // here, have to set all the member data
                        tItem = m_taskPanel.getTaskFromData();

                        // the fields which have a data-member in this class are transferred as is.
                        // Any other must have a set-method.

                        m_invokeLevel = tItem.m_invokeLevel;
                        clientGroupIds = tItem.clientGroupIds;
                        m_operation = tItem.m_operation;
                        clientIds = tItem.clientIds;
                        reboot = tItem.reboot;
                        isSkipSyncingWithCS = tItem.isSkipSyncingWithCS;
                        // Clearing first means options absent from the panel's task do not survive
                        // from this item's earlier state.
                        clearExtendedOptions();
                        setExtendedOptions(tItem.getExtendedOptions());
                        setDescription(tItem.getDescription());
                    }
                    else
                        setDescription((descriptionPanel == null) ? "" : descriptionPanel.getDescription());

                    // Sends this item together with whatever schedule setSchedule last stored.
                    InstallPatchesMessage.submitSchedule(
                        InstallPatchesTaskItem.this, m_schedule);
                }
            }
        );

        return true;
    }

    /**
     * Unlike submit, nothing is read back from any panel; the current field values are sent as
     * they are.
     */
    public boolean submitImmediate()
    {
        ThreadPoolManager.runJobInSharedInstance(
            new Runnable() {
                public void run()
                {
                    InstallPatchesMessage.submitImmediate(InstallPatchesTaskItem.this);
                }
            }
        );
        return true;
    }

    public void setSchedule(ScheduleViewItem svi)
    {
        m_schedule = svi;
    }

    public void setNeedReboot(boolean reboot)
    {
        this.reboot = reboot;
    }

    public boolean needReboot()
    {
        return reboot;
    }

    public void setUpgradeClients(boolean upgradeClients)
    {
        this.upgradeClients = upgradeClients;
    }

    public boolean isUpgradeClients()
    {
        return upgradeClients;
    }

    public ScheduleViewItem getSchedule()
    {
        return m_schedule;
    }

    public void setInvokeLevel(int iLevel)
    {
        m_invokeLevel = iLevel;
    }

    public int getInvokeLevel()
    {
        return m_invokeLevel;
    }

    public void setOperation(int op)
    {
        m_operation = op;
    }

    public int getOperation()
    {
        return m_operation;
    }

    public void setCommcellId(int cclId)
    {
        m_commcellId = cclId;
    }

    public int getCommcellId()
    {
        return m_commcellId;
    }

    public void setClientList(List<Integer> lst)
    {
        clientIds = lst;
    }

    /**
     * Returns null when no list was set. Example: ids [0, 12, 99], where 12 is a client and 99 is
     * neither a client nor a media agent, yield two items: (0, empty name) for the commcell and
     * (12, client name); 99 is dropped.
     */
    public List<IdNameItem> getClients()
    {
        if ( clientIds == null)
            return null;

        List<IdNameItem> items = new ArrayList<IdNameItem>();

        for (int clientId : clientIds)
        {
            if (clientId == 0)
            {
                // Indicates commcell
                items.add(new IdNameItem(0, UTF8String.emptyString));
            }
            else
            {
                // Clients are looked up first; only an id with no client node is then tried as a
                // media agent.
                ClientNode theClient = (ClientNode)
                    ClientsNode.instance(getContext())
                        .getChildOfId(clientId);
                if (theClient != null)
                {
                    items.add(new IdNameItem(
                        clientId, theClient.getName()));
                }
                else
                {
                    MediaAgentNode theMA = (MediaAgentNode)
                        MediaAgentsNode.instance(getContext())
                            .getChildOfId(clientId);
                    if (theMA != null)
                    {
                        items.add(new IdNameItem(
                            clientId, theMA.getName()));
                    }
                }
            }
        }

        return items;
    }

    public List<Integer> getClientList()
    {
        return clientIds;
    }

    /**
     * Creates the list on first use; duplicate ids are not checked and are kept.
     */
    public void addClientId(int id)
    {
        if ( clientIds == null )
            clientIds = new ArrayList<Integer>();
        clientIds.add(id);

    }

    /**
     * At commcell level the help topic follows the operation, with the download topic as the
     * fallback for other codes; every other level shares one update topic.
     */
    public String getHelpIdForJobSummaryTab()
    {
        String helpId = "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforFTPDownload";
        if ( m_invokeLevel == COMMCELL_LEVEL )
        {
            if ( m_operation == 107 )
                helpId = "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforFTPDownload";
            else if ( m_operation == 108 )
                helpId = "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforQiNetixInstaller";
        }
        else
            helpId = "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforQiNetixUpdate";
        return helpId;
    }

    public List<Integer> getGroupList()
    {
        return clientGroupIds;
    }

    public void setGroupList(List<Integer> lst)
    {
        this.clientGroupIds = lst;
    }

    public void addGroupId(int id)
    {
        if ( clientGroupIds == null )
            clientGroupIds = new ArrayList<Integer>();
        clientGroupIds.add(id);

    }

    /**
     * Unlike getClients, returns an empty list when no ids are set. Group names come from the
     * node's toString, and unknown ids are dropped.
     */
    public List<IdNameItem> getClientGroups()
    {
        if (clientGroupIds == null)
            return new ArrayList<IdNameItem>();

        List<IdNameItem> items = new ArrayList<IdNameItem>();

        for (int groupId : clientGroupIds)
        {
            if (groupId == 0)
            {
                // Indicates commcell
                items.add(new IdNameItem(0, UTF8String.emptyString));
            }
            else
            {
                GroupNode theClientGroup = (GroupNode)
                    ClientGroupsNode.instance(getContext())
                        .getChildOfId(groupId);
                if (theClientGroup != null)
                {
                    items.add(new IdNameItem(
                        groupId, theClientGroup.toString()));
                }
            }
        }
        return items;
    }

	/**
	 * All node lookups in getClients and getClientGroups are resolved in this context.
	 */
	public IContext getContext() {
		return CommCellAware.OLD_SCHEDULE;
	}

    public boolean SkipSyncingWithCS()
    {
        return isSkipSyncingWithCS;
    }

    public void setSkipSyncingWithCS(boolean SkipSyncingWithCS )
    {
        this.isSkipSyncingWithCS = SkipSyncingWithCS;
    }

}
