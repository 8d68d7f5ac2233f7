package telnerex.databrowse;

import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.ida.activeDirectory.ADBackupSetNode;
import telnerex.ida.activeDirectory.ADBrowseDirNode;
import telnerex.ida.activeDirectory.ADFsBrowseBackupSetNode;
import telnerex.ida.activeDirectory.ADSubClientNode;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.mySql.MySqlInstanceNode;
import telnerex.ida.mySql.MySqlSubClientNode;
import telnerex.ida.notes.db.NotesDBBackupSetNode;
import telnerex.ida.notes.doc.NotesDocBrowseDBNode;
import telnerex.ida.notes.doc.NotesDocBrowseDataNode;
import telnerex.ida.notes.doc.NotesDocSubClientNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.sharepoint.SPDBrowseFolderNode;
import telnerex.ida.sharepointV2.SharePointDBBrowseObjectTypeNode;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2SubClientNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.sql.CVSqlSubclientNode;
import telnerex.ida.sql.SqlBackupSetNode;
import telnerex.ida.sybase.SybaseInstanceNode;
import telnerex.ida.xChange.pb.XPBBackupSetNode;
import telnerex.ida.xChange.pb.XPBBrowseBackupSetNode;
import telnerex.ida.xChange.pb.XPBSubClientNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;
import javax.swing.JButton;
import javax.swing.JRadioButton;

public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {
    protected DataBrowser dataBrowser;
    protected CommNetTreeNode topBrowseNode;
    
    protected int applicationType = -1;
    
    private int appId = -1;
    private ClientNode clientNode=null;
    private int backupsetId = -1;
    private int isBackupLevel=0;
    private boolean isBackupHistoryBrowse = false;
    
    // Time Range Panel
    private JRadioButton  browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
    private JRadioButton  browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());

    private JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());
    
    private boolean fullVirtualMachineBackup = false;
    private boolean volumeImageLevelRestore = false;
    
    private SQLIntendedRestoreType sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;

    public void setSQLIntendedRestoreTypeSelected(SQLIntendedRestoreType sqlIntendedRestoreType) {
        this.sqlIntendedRestoreType = sqlIntendedRestoreType;
    }

    public SQLIntendedRestoreType getSQLIntendedRestoreType() {
        return sqlIntendedRestoreType;
    }

    /**
     * Instance recovery disables the Time tab and forces the latest-data option, so no
     * point-in-time value is carried into that restore. The tab is looked up by its localized
     * title, and a missing tab (index -1) is skipped.
     */
    public void setTimeRangePanelStatusForSQL(SQLIntendedRestoreType restoreType) {
        if(browseTimeOption != null) {
            int indexOfTimeTab = tabbedPane.indexOfTab(DatabrowseStringBank.Time.getI18n());
            if(indexOfTimeTab >= 0) {
                tabbedPane.setEnabledAt(indexOfTimeTab, restoreType != SQLIntendedRestoreType.INSTANCE_RECOVERY);
            }
            if(restoreType == SQLIntendedRestoreType.INSTANCE_RECOVERY) {
                browseLatestOption.setSelected(true);
            }
            // Advanced restore labels the time option as a backup time; every other restore type
            // labels it as an "as of" time.
            browseTimeOption.setText(restoreType == SQLIntendedRestoreType.ADVANCED_RESTORE ? RestoreStringBank.Backup_Time_Colon.getI18n() : RestoreStringBank.As_Of_Colon.getI18n());
        }
    }

    public boolean isSalesforceCloudApp() {
        return CloudAppClientUtils.isSalesforceCloudAppInstance(getContext(), topBrowseNode.getEntity());
    }    
    
    public boolean isDBArchiveSubclient(){
        int appId = getAppId();
        // The && terms bind tighter than ||, so each app-type check pairs only with its own
        // node-type check. The instanceof test runs before the cast in each pair.
        return GUIMessage.isOracleAppType(appId) && topBrowseNode instanceof OSubClientNode && ((OSubClientNode)topBrowseNode).isDBArchiveSubClient() ||
                GUIMessage.isSqlServerAppType(appId) && topBrowseNode instanceof CVSqlSubclientNode && ((CVSqlSubclientNode)topBrowseNode).getSubclientObject().isDBArchiveSubclient();
    }
    
    public boolean isLogicalDumpSubclient() {
        if (topBrowseNode != null) {
            return BackupTaskUtil.isLogicalDumpSubclient(getContext(), topBrowseNode.getEntity());
        } else {
            return false;
        }
    }
    
    private boolean showNamePatternCriteria(CommNetTreeNode node){
        return node instanceof NotesDocBrowseDBNode ||
            node instanceof NotesDocBrowseDataNode ||
            node instanceof NotesDocSubClientNode ||
            node instanceof XPBBackupSetNode ||
            node instanceof XPBBrowseBackupSetNode ||
            node instanceof XPBSubClientNode ||
            node instanceof MySqlSubClientNode ||
            node instanceof SPDBrowseFolderNode ||
            node instanceof ADBrowseDirNode ||
            node instanceof ADBackupSetNode ||
            node instanceof ADSubClientNode ||
            node instanceof ADFsBrowseBackupSetNode ||
            node instanceof SharePointDBBrowseObjectTypeNode ||
            node instanceof SharePointV2ApplicationNode ||            
            node instanceof SharePointV2SubClientNode;
    }
    
    public boolean isLiveBrowseForNAS(int appId) {
        // Requires topBrowseNode to be non-null whenever the app id check passes, because the
        // client id is read from its entity.
        return (appId == 13 || (dataBrowser != null && dataBrowser.getApplicationType() == 13))
                 && ClientsUtil.getInstance(getContext()).isIntelliSnapSupportedForNASVendor(topBrowseNode.getEntity().getClientId());
    }
    
    public boolean isBackupHistoryBrowse() {
        return isBackupHistoryBrowse;
    }
    
    public boolean disableStartTime() {
        // Start time is always disabled for full VM backups and volume image level restores. For a
        // SharePoint client at version 10 or later it stays enabled only for a farm when find for
        // farm is enabled.
        return fullVirtualMachineBackup || volumeImageLevelRestore || (is10orMoreSharepointClient() && 
                (!isSharePointFarm() || !Utilities.isFindForFarmEnabled()));
    }
    
    public JButton getAdvancedBtn() {
        return advancedBt;
    }
    
    private  int getAppId() {
        if(appId != -1)
            return appId;
        
        if (topBrowseNode != null) {
            // Order matters: SqlBackupSetNode and SharePointV2ApplicationNode are checked inside
            // the ClientApplicationTypeNode branch, so they must stay ahead of the generic getId()
            // fallback there.
            if (topBrowseNode instanceof OInstanceNode) {
                appId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
            } else if (topBrowseNode instanceof ClientApplicationTypeNode) {
                if (topBrowseNode instanceof SqlBackupSetNode || topBrowseNode instanceof SharePointV2ApplicationNode) {
                    appId = applicationType;
                } else
                    appId = topBrowseNode.getId();
            } else if (topBrowseNode instanceof NotesDBBackupSetNode || topBrowseNode instanceof DB2BackupSetNode) {
                // For these backup set nodes the id is read two levels up the tree; this assumes
                // the node has both a parent and a grandparent, otherwise the cast or call fails.
                appId = ((CommNetTreeNode)topBrowseNode.getParent().getParent()).getId();
            } else if (topBrowseNode instanceof SybaseInstanceNode) {
                appId = ((SybaseInstanceNode)topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof MySqlInstanceNode) {
                appId = ((MySqlInstanceNode)topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof CVSqlApplicationNode) {
                appId = ((CVSqlApplicationNode)topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof CVSqlInstanceNode) {
                appId = ((CVSqlInstanceNode)topBrowseNode).getApplicationId();
            }
            else if (topBrowseNode instanceof SubClientNode) {
                appId = ((SubClientNode)topBrowseNode).getAppId();
            } else {
                if  ( topBrowseNode.getEntity()!=null )
                    appId = topBrowseNode.getEntity().getApplicationId();
                else {
                    // no entity: fall back to the parent node's id
                    CommNetTreeNode parent = (CommNetTreeNode) ((CommNetTreeNode)topBrowseNode).getParent();
                    if(parent != null)
                        appId = parent.getId();
                }
                    
            }
        } else {
            // With no browse node, the id comes from applicationType only when the
            // isVMWareEZScreens console flag is set; otherwise the method keeps returning -1.
            if(CX.ConsoleParams.isVMWareEZScreens)
            appId = getAppID();
        }
        
        return appId;
    }
    
    public int getAppID() {
        return applicationType;
    }

    @Override

    public int getAppType() {
        return getAppID();
    }
    
    public boolean getBackupLevel()
    {
        // Any positive isBackupLevel counts as true; 0 or a negative value counts as false.
        return isBackupLevel>0;
    }
    
    private int getBackupsetId() {
        // Any non-zero backup set id on the entity replaces the cached value. A null entity or an
        // id of 0 leaves the previous value, which starts at -1.
        CvEntity entity = topBrowseNode.getEntity();
        if(entity != null && entity.getBackupsetId() != 0)
            backupsetId = entity.getBackupsetId();
        
        return backupsetId;
    }
    

    @Override

    public int getClientId() {
        // clientNode starts as null, so this call fails unless a client node has been set first.
        return clientNode.getId();
    }

}
