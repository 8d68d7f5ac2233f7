/*
 * Represents an agent installed on a client as a console tree node and loads its children as
 * either instance nodes or backup set nodes. loadChildren calls loadFromServer, which either asks
 * the GUI server for instances, whose streamed replies come back through update and
 * handleInstanceReturn, or calls getAndLoadBackupsets, which sends one XML request and builds
 * backup set, HSM, ILM class or SharePoint database nodes from the response. update also parses
 * agent-property replies and an item-stream form of the backup set list, where each entity item
 * closes one backup set built from the values read before it. getPopupStrings builds the context
 * menu, and menuAction maps the chosen label to property, creation, erase, backup and registration
 * actions, some of which run on the shared thread pool. Static helpers run the datacenter and
 * region discovery dialogs for virtualization vendors.
 */
package telnerex.treenode;

import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.dialog.CIDirShare;
import telnerex.dialog.CompleteAgentRegistration;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.NewBackupSetDialog;
import telnerex.dialog.NewBackupsetDialogXML;
import telnerex.dialog.RefreshDatacentersConditionsDialog;
import telnerex.dialog.RefreshDatacentersDialog;
import telnerex.dialog.ShowSPCompatabilityCheckDialog;
import telnerex.features.summary.XmlSummaryItemHandler;
import telnerex.features.supersearch.Util;
import telnerex.features.vmProvisioning.VMProvisioningWizardPage;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.application.ApplicationPropertyDialog;
import telnerex.ida.dataclass.DataClassificationAppNode;
import telnerex.ida.fsdm.HSMApplicationNode;
import telnerex.ida.fsdm.HSMApplicationPropertyDialog;
import telnerex.ida.fsdm.HSMBackupSetNode;
import telnerex.ida.fsdm.ILMClassesNode;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.idas.vmw.VSInstancePropertyDialog;
import telnerex.ida.objectserver.ManageSiteDialog;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.xChange.pb.XPBApplicationNode;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.GetBackupsetPropertiesRequest;
import telnerex.msgs.App.GetBackupsetPropertiesResponse;
import telnerex.msgs.App.HealthCareAppType;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.SharepointBackupSetType;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ApplicationProp;
import telnerex.msgs.EVGui.RefreshTemplateInformationReq;
import telnerex.msgs.EVGui.RefreshTemplateInformationResp;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.databrowse.AppUserPassword;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageLogger;
import telnerex.net.MsgSelectiveDeletion;
import telnerex.net.ObserverEx;
import telnerex.net.SelectiveDeletionTaskItem;
import telnerex.net.SequenceIdManager;
import telnerex.net.XMLServerObject;
import telnerex.newreports.util.ReportsLogger;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.SelectiveDeletionPathsDialog;
import telnerex.schedule.admin.EraseDataByBrowseAction;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.awt.Cursor;
import java.awt.Window;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Tree node for an agent installed on a client; its children are backup sets or instances.
 */

public class ApplicationNode extends ClientApplicationTypeNode implements
    ObserverEx, ThreadPoolManager.RunnableJob {

  /**
   * menuAction matches the clicked label against this same constant, so the entry added by
   * getPopupStrings and the dispatch stay in step only while both use it.
   */
  protected static final String CREATE_NEW_INSTANCE = TreenodeStringBank.Create_New_Instance
      .getI18n();
  /**
   * These labels are resolved through getI18n when the class initializes. menuAction compares
   * action strings to them with equals, so each menu entry must be built from the same constant
   * that dispatch checks.
   */
  private static final String BROWSE_QR_VOLUMES = TreenodeStringBank.Browse_OSSV_Volumes.getI18n();
  private static final String BROWSE_DEFAULT_MIGRATION_SET = StringBank.BROWSE_DEFAULT_ARCHIVE_SET
      .getI18n();
  private static final String MIGRATE_DEFAULT_BACKUP_SET = StringBank.ARCHIVE_DEFAULT_ARCHIVE_SET
      .getI18n();
  /**
   * The three on-demand labels, this one, the migration-set label and the database label, all lead
   * to actionNewOnDemandBackupSet in menuAction.
   */
  private static final String MI_NEW_ONDEMAND_BACKUP_SET = TreenodeStringBank.New_On_Demand_Backup_Set
      .getI18n();
  protected static final String MI_NEW_ONDEMAND_MIGRATION_SET = TreenodeStringBank.New_On_Demand_Archive_Set
      .getI18n();
  /**
   * Both erase labels, plus the erase-migrated-data key, enter the same erase branch in
   * menuAction. That branch picks the old paths dialog or the browse-based action from the
   * scheduler preference.
   */
  private static final String MI_SELECTIVE_DELETE = StringBank.ERASE_BACKUP_DATA_1.getI18n();
  private static final String MI_SELECTIVE_ERASE = StringBank.ERASE_SELECTIONS.getI18n();

  /**
   * getPopupStrings offers this entry to SharePoint database agents, and to SharePoint document
   * agents on version 90 clients.
   */
  private static final String MI_NEW_ONDEMAND_BACKUP_SET_DATABASE =
            TreenodeStringBank.New_On_Demand_Backup_Set_for_database.getI18n();

  /**
   * Kept apart from the isMarkedForDelete state that drives menus and icons. It is written by
   * setMarkedForDeletion and read by getMarkedForDelete, and it decides the deletion mark that HSM
   * backup set children inherit during a load.
   */
  private boolean hasBeenMarkedForDelete = false;

    /**
     * menuAction sends the NEW_BACKUP_SET key to newAction after it sets the NAS-related flags.
     */
    public static String getNewBackupSetPopupMenu() {
    return StringBank.NEW_BACKUP_SET.getI18n();
  }
  
  /**
   * getPopupStrings adds this entry for SharePoint server agents. menuAction acts on it only when
   * the node is an XPBApplicationNode and ignores it otherwise.
   */
  public static String getCheckDataProtectionReadiness() {
    return StringBank.check_readiness_for_Data_Protection.getI18n();
  }

  /**
   * Holds the array from the most recent getPopupStrings branch that stores one. The
   * restricted-menu and special-user branches return fresh arrays without touching it.
   */
  private String[] popupStrings;

  /**
   * The two index options are set from agent-property items 8513 and 8514 in update. Until such a
   * reply arrives, an index is made on full backups and not on failure.
   */
  protected boolean createIndexOnFull = true;
  protected boolean createIndexWhenFail = false;

  /**
   * Set from agent-property item 8498. Only a value of exactly 1 marks the agent as installed.
   */
  boolean m_isNDMPAgentInstalled = false;
  /**
   * When true for agent id 124, getAndLoadBackupsets adds no backup sets and getPopupStrings
   * returns a five-entry site menu.
   */
  boolean m_isObjSrvEdgeDriveBased = false;
  IdNameItem m_userNameItem = new IdNameItem(0, "");
  /**
   * Filled from agent-property item 2231 in update. It stays null until that item arrives or a
   * caller uses setIndexSubClientSP.
   */
  IdNameItem m_indexSubClientSP = null;
  /**
   * Created lazily by createILMClassNode and shared by both load paths. loadChildren keeps and
   * empties it for agent id 66 and drops it for other ids, so those ids rebuild it only when a
   * load finds ILM class sets.
   */
  private ILMClassesNode ilmClassesNode;
  private boolean oCSEnabled = false;
  private boolean isInstaneDiscovery = false;
  private int runAfterTime;
  
  private boolean isOptimizeDataForSearch = false;
  
  private boolean autoDiscoveryEnabled = false;
  private boolean agentPropertiesFlagXML = false;
  private int agentPropertiesFlag = 0;
  private boolean honorArchiverRet = false;
  /**
   * A value of -1 is the starting value until setCachePruningTime stores a real one.
   */
  private int cachePruningTime = -1;
  
  /**
   * Stubbing recovery performance related params
   */
  private int m_maxStubRecoveryItem = -1;
  /**
   * The stub recovery values start at -1. update fills them from items 15983, 15984 and 15987 of
   * an agent-property reply.
   */
  private int m_timeBtwRecalls = -1;
  private int m_timeToWaitBtwRecalls = -1;

  private boolean accessTimeCollected = false;

  public IDAInfo IdaInfo;
  boolean needMoreConfig = false;
  /**
   * Cache used by getInstanceId. Zero means not yet resolved, and any positive value is returned
   * without another server call.
   */
  protected int instanceId = 0;
  /**
   * menuAction sets these flags before it calls newAction. newAction clears isNewArchiveSet after
   * one use, but the NAS turbo and non-NDMP filer flags are only ever set to true in this class.
   */
  protected boolean isNasTurboArchiveSet = false;
  protected boolean isClientNonNdmpFiler = false;
  protected boolean isNewArchiveSet = false;

  public boolean isAutoDiscoveryEnabled() {
    return autoDiscoveryEnabled;
  }

  public void setAutoDiscoveryEnabled(boolean autoDiscoveryEnabled) {
    this.autoDiscoveryEnabled = autoDiscoveryEnabled;
  }
  
  public boolean isOptimizeDataForSearch() {
    return isOptimizeDataForSearch;
  }

  public void setOptimizeDataForSearch(boolean isOptimizeDataForSearch) {
    this.isOptimizeDataForSearch = isOptimizeDataForSearch;
  }

  public void setIndexSubClientSP(IdNameItem indexSubClientSP) {
    m_indexSubClientSP = indexSubClientSP;
  }

  public IdNameItem getIndexSubClientSP() {
    return m_indexSubClientSP;
  }

  /**
   * Assigns Id directly after the superclass call, adds the name column and a description column,
   * then calls updateProperties. getColumnName runs while the object is still being built, so a
   * subclass override must not rely on its own fields.
   */
  public ApplicationNode(IContext context, String name, int id) {
    super(context, name, true, id);

    super.Id = id;

    columnNames.addElement(getColumnName());
    addAdvancedColumn(StringBank.DESCRIPTION_1.getI18n());
    updateProperties();
  }

  /**
   * Same setup as the other constructor with the application id fixed at 1.
   */
  public ApplicationNode(IContext context, String name) {
    super(context, name, true, 1);

    super.Id = 1;

    columnNames.addElement(getColumnName());
    addAdvancedColumn(StringBank.DESCRIPTION_1.getI18n());
    updateProperties();
  }

  /**
   * Subclasses override this to give the first column a different title. The constructor reads it
   * once.
   */
  protected String getColumnName() {
    return StringBank.BACKUP_SET_NAME.getI18n();
  }

  /**
   * Uses toString, so the name follows whatever label the node shows.
   */
  public String getName() {
    return toString();
  }

  /**
   * The int form takes values from the reply stream. Any non-zero value counts as true, so 1 and
   * -1 both turn the option on and 0 turns it off.
   */
  public void setCreateIndexOnFull(int full) {
    createIndexOnFull = (full != 0);

  }

  public void setCreateIndexOnFull(boolean full) {
    createIndexOnFull = full;

  }

  public boolean getCreatIndex() {
    return createIndexOnFull;
  }

  /**
   * Same non-zero rule as setCreateIndexOnFull: 0 disables, anything else enables.
   */
  public void setCreateIndexWhenFail(int failIndex) {
    createIndexWhenFail = (failIndex != 0);
  }

  public void setCreateIndexWhenFail(boolean failIndex) {
    createIndexWhenFail = failIndex;
  }

  public boolean getCreatFailIndex() {
    return createIndexWhenFail;
  }

  public void setNDMPAgentInstalled(boolean state) {
    m_isNDMPAgentInstalled = state;
  }

  public boolean isNDMPAgentInstalled() {
    return m_isNDMPAgentInstalled;
  }

  public void setObjSrvEdgeDriveBased(boolean state) {
    m_isObjSrvEdgeDriveBased = state;
  }

  public boolean isObjSrvEdgeDriveBased() {
    return m_isObjSrvEdgeDriveBased;
  }

  /**
   * Factory that subclasses override. When the agent is marked deleted and selective deletion is
   * licensed, propertyAction casts the result to HSMApplicationPropertyDialog for DMA ids and to
   * ApplicationPropertyDialog otherwise, so an override must return a type that fits that cast.
   */
  protected JDialog newApplicationPropertyDialog(ApplicationNode node, boolean lock) {

    return new ApplicationPropertyDialog(node, lock);
  }

  /**
   * An uninstalled agent on a client without the CommCell package gets a dialog without a lock. It
   * opens with true only if selective deletion is licensed, and then its uninstalled tabs are
   * disabled. Every other case asks for a lock. If the lock is refused, the user can cancel or go
   * on without the lock.
   */
  protected void propertyAction() {
    boolean bLock = false;

    ClientNode parentClientNode;
    // The busy cursor set here is reset on both exits: before returning on cancel, and before the
    // dialog is shown.
    BaseFrame.instance().setFullBusyCursor();

    // Items to send are handed to the controller before the agent parameters are fetched, and both
    // happen before any dialog is built.
    getController().setItemsToSend(getItemsToSend());

    super.getAppTypeParams(this);

    JDialog dlg;
    parentClientNode = ClientsNode.instance(getContext()).getClientForId(getEntity().getClientId());
    if (this.isMarkedForDelete() && parentClientNode.isCommCellPackageAbsent()) {
      if (!LicenseType.instance(getContext()).isSelectiveDeletionLicensed()) {
        dlg = newApplicationPropertyDialog(this, false);
      } else {
        if (GUIMessage.isDMA(getId())) {
          dlg = newApplicationPropertyDialog(this, true);
          ((HSMApplicationPropertyDialog) dlg).disableTabsifUninstalled();
        } else {
          dlg = newApplicationPropertyDialog(this, true);
          ((ApplicationPropertyDialog) dlg).disableTabsifUninstalled();
        }
      }
    }

    else if (getLock(2009, ((CommNetTreeNode) getParent()).getId(), 2230, getId(), 0, 0)) {
      // bLock records that a lock was granted. Only that case releases the lock with cancelLock(0)
      // once setVisible returns.
      bLock = true;
      dlg = newApplicationPropertyDialog(this, true);
    } else {
      bLock = false;

      // Answer 2 from the OK/Cancel prompt counts as cancel and aborts. Any other answer opens the
      // dialog with the lock flag false.
      if (Utilities.showOKCancelMessage(getLockErrorMessage(), StringBank.WARNING.getI18n(),
          1) == 2) {
        BaseFrame.instance().resetFullBusyCursor();

        return;
      }
      dlg = newApplicationPropertyDialog(this, false);
    }
    BaseFrame.instance().resetFullBusyCursor();

    dlg.setVisible(true);

    // release lock on the Client
    if (bLock) {
      cancelLock(0);
    }
  }

  /**
   * Builds a nameless node with id -1 and opens a creation dialog only if that node gets a lock.
   * The XML or legacy dialog is chosen by CX.ConsoleParams.isnewprotocol.
   */
  protected void newAction() {
    BackupSetNode node = null;
    boolean ndmp = false;
    if (isNasTurboArchiveSet) {
      if (GUIMessage.isXMLProtocolIDA(getId())) {
        ndmp = getAgentPropertiesFlagXML();
      } else {
        ndmp = (getAgentPropertiesFlag() & 2) == 2 ? true
            : false;
      }
      // The NAS turbo path uses the six-argument factory, so the new node carries the turbo and
      // non-NDMP filer flags set earlier by menuAction.
      node = newBackupSetNode(getContext(), "", -1, isNasTurboArchiveSet, this, isClientNonNdmpFiler);
    } else {
      node = newBackupSetNode(getContext(), "", -1, this);
    }
    
    // The archive flag is used once: the new node is marked as supporting file archiving, and the
    // flag resets so a later plain new backup set is not affected.
    if(isNewArchiveSet) {
      node.setFileArchivingSupported(true);
      isNewArchiveSet = false;
    }

    if (node.getLock()) {
      if (CX.ConsoleParams.isnewprotocol) {
        new NewBackupsetDialogXML(node).setVisible(true);
      } else {
        new NewBackupSetDialog(node).setVisible(true);
      }

    }

  }

  /**
   * Depth-first search for the first BackupSetNode whose isDefault is true. Each visited node is
   * populated first so its children exist. Children that are not backup sets, such as instance
   * nodes, are searched in turn, and null comes back when nothing matches. Example: agent, then
   * instance A with no default, then instance B holding the default; A's whole subtree is searched
   * before B is reached.
   */
  public static BackupSetNode getDefaultBackupSet(CommNetTreeNode node) {
    node.populate();
    BackupSetNode temp = null;
    for (int i = 0; i < node.getRowCount(); i++) {
      if (node.getLogicalChildAt(i) instanceof BackupSetNode) {

        temp = (BackupSetNode) node.getLogicalChildAt(i);
        if (temp.isDefault()) {
          return temp;
        }
      } else {
        temp = getDefaultBackupSet(node.getLogicalChildAt(i));
        if (temp != null) {
          return temp;
        }
      }
    }

    return null;

  }

  /**
   * Handle the <b> Uninstall Agent </b> menu item.
   */

  public void uninstallAction() {
  }

  /**
   * Handle the <b> Upgrade Agent </b> menu item.
   */

  public void upgradeAction() {
  }

  /**
   * Handle the <b> Back Up Default BackupSet </b> menu item.
   */

  public void backupDefaultAction() {
    // Only direct children are checked. Unlike getDefaultBackupSet it does not look inside
    // instance nodes, so nothing happens when the default set sits under an instance. The first
    // match receives the BACKUP menu action and the loop ends.
    populate();

    for (int i = 0; i < getRowCount(); i++) {

      System.out.println(getLogicalChildAt(i));

      if (getLogicalChildAt(i) instanceof BackupSetNode) {
        BackupSetNode temp = (BackupSetNode) getLogicalChildAt(i);
        if (temp.isDefault()) {
          temp.menuAction(StringBank.BACKUP.getI18n());
          return;
        }

      }

    }
  }

  /**
   * Uses the parent's label, so the parent is expected to be the client node.
   */
  public String getClientName() {
    return getParent().toString();

  }

  /**
   * The parent must be a ClientNode or the cast throws ClassCastException. The same holds for
   * getClientIdNameItem.
   */
  public String getClientNetHostname() {
    return ((ClientNode) getParent()).getHostName();

  }

  public IdNameItem getClientIdNameItem() {
    return ((ClientNode) getParent()).getIdNameItem();
  }

  /**
   * For agent id 66 an existing ILM classes node is emptied of its list and children and kept, so
   * the same node is refilled. For any other id, or when none exists, the reference is dropped and
   * rebuilt on demand during the load.
   */
  @Override
  public void loadChildren() {
    if (ilmClassesNode != null && getId() == 66) {
      ilmClassesNode.getChildernList().clear();
      ilmClassesNode.removeAllLogicalChildren();
    } else {
      ilmClassesNode = null;
    }
    loadFromServer();
  }

  public void addILMClass() {
    if ((GUIMessage.isWindowsFileSystemIDA(getId()) && getId() != 91)
        || GUIMessage.isUnixFileSystem(getId()) || getId() == 58
        || getId() == 66) {
      ClientNode clientNode =
          (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientID());
      if (clientNode != null) {
        clientNode.populate();
        DataClassificationAppNode dcAppNode =
            (DataClassificationAppNode) clientNode.getChildOfClass(DataClassificationAppNode.class);
        if (dcAppNode != null || clientNode.isDCInstalled()) {
        }
      }
      if ((GUIMessage.isWindowsFileSystemIDA(getId()) && getId() != 91)
          || GUIMessage.isUnixFileSystem(getId()) || getId() == 58) {
      }

    }

  }

  /**
   * Returns the current instance id on which client requests are serviced
   */
  public int getInstanceId() {
    if (instanceId > 0) {
      return instanceId;
    }
    if (Utilities.isInstanceSupported(getContext(), getId(), getClientID())) {
      return 0;
    } else {
      try {

        IDataService dataservice = DataService.getInstance(getContext()).getDataService();
        XmlSummaryItemHandler itemHandler = new XmlSummaryItemHandler();

        instanceId = dataservice.getInstances(getClientID(), this.Id, itemHandler)[0].getInstanceId();
        setXmlSummaryItemHandler(itemHandler);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return instanceId;
  }

  protected boolean isInstanceSupported() {
    return Utilities.isInstanceSupported(getContext(), getId(), getClientID());
  }

  /**
   * Clears the children and makes sure the client's applications are loaded, then branches.
   * Instance-supporting agents ask the GUI server for instances with this node as observer, so the
   * replies are handled later in update. All other agents load their backup sets on the calling
   * thread.
   */
  @Override
  public void loadFromServer() {

    this.removeAllChildren();

    this.makeSureApplicationsAreLoadedUnderClientComputersNode();

    if (isInstanceSupported()) {

      removeAllChildren();
      CommCellRuntimeContext.instance(getContext()).getGUIServer()
          .getInstance(0, 536870912, getClientID(), Id, this);

    } else {
      getAndLoadBackupsets();
    }
  }

  /**
   * Asks for every backup set of this client, agent and instance at the extended property level
   * and turns each BackupSetInfo into a child. A failed request shows the error and returns before
   * the lock is released or the children are sorted. After the loop it releases the lock, sorts,
   * adds SRM nodes, notifies explorers, refreshes ILM classes for agent 66 and posts a table
   * insert event.
   */
  public void getAndLoadBackupsets() {

    GetBackupsetPropertiesRequest req = new GetBackupsetPropertiesRequest();
    Associations association = new Associations();

    GenericEntity entity = new GenericEntity();
    entity.set_type_(EntityType.BACKUPSET_ENTITY);

    entity.setClientId(getClientID());
    entity.setApplicationId(Id);
    // getInstanceId may contact the data service here if no instance id is cached yet.
    entity.setInstanceId(getInstanceId());

    List<GenericEntity> list = new ArrayList<GenericEntity>();
    list.add(entity);

    association.setEntity(list);

    // set filter options, note-not all entries are being filled
    req.getFilterOptions().setAllEntities(true);
    // All entities at the extended property level, so the response carries the common, file system
    // and SharePoint sections read below.
    req.getFilterOptions().setPropertyLevel(ListPropertyLevels.ExtentedProperties);
    req.setAssociation(association);

    GetBackupsetPropertiesResponse response = new GetBackupsetPropertiesResponse();
    GetBackupsetPropertiesResponse resp = null;
    try {
       resp = XMLServerObject.sendRquestObject(getContext(),req, response, false);
    } catch (Exception e) {
      Utilities.showErrorMessage(e.getMessage());
      return;
    }

    // A null or empty list skips the loop, but the finishing steps below still run, clearing
    // progress and reporting counts.
    List<BackupSetInfo> listOfBackupsets = resp.getBackupsetProperties();
    if (listOfBackupsets != null && listOfBackupsets.size() > 0) {

      for (int i = 0; i < listOfBackupsets.size(); i++) {
        BackupSetInfo inf = listOfBackupsets.get(i);
        // For agent ids 58 and 66 the client is populated and, on the event thread, the ILM
        // classes node is created if the client has a data classification node or reports it
        // installed. The Runnable is queued once per backup set, and createILMClassNode reuses the
        // node after the first call.
        if (getId() == 58 || getId() == 66) {
          ClientNode clientNode = (ClientNode) getParent();
          if (clientNode != null) {
            clientNode.populate();
            final DataClassificationAppNode dcAppNode =
                (DataClassificationAppNode) clientNode
                    .getChildOfClass(DataClassificationAppNode.class);
            final ClientNode node = clientNode;
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                if (dcAppNode != null || node.isDCInstalled()) {
                  createILMClassNode(dcAppNode);
                  if (getId() == 66) {
                    add(ilmClassesNode);
                  }
                }
              }
            });
          }

        }
        if (m_isObjSrvEdgeDriveBased && getId() == 124) {
          // not doing backupsets under ObjectStoreServer for EdgeDrive-based sites
          // add site nodes only
          continue;
        }

        BackupSetNode backupSetNode = null;
        // Sets flagged as ILM classes become HSM nodes. The branch further down places them under
        // the ILM classes node instead of directly under this agent.
        if (inf.getCommonBackupSet().getDataMigratorILMCLASS()) {
          backupSetNode =
              newHSMBackupSetNode(getContext(), inf.getBackupSetEntity().getBackupsetName(), inf
                  .getBackupSetEntity().getBackupsetId());

        } else {
          backupSetNode =
              newBackupSetNode(getContext(), inf.getBackupSetEntity().getBackupsetName(), inf
                  .getBackupSetEntity().getBackupsetId());
        }

        // Unix, Windows 2000 file system and NAS agents with SRM data collection on let their
        // backup set nodes hold children. Every Windows file system agent does so too.
        if (isSRMDCEnabled()
            && (GUIMessage.isUnixAppType(getId()) || GUIMessage.isW2KFileSystemAppType(getId()) || GUIMessage
                .isNasAppType(getId()))) {
          backupSetNode.setAllowsChildren(true);
        }
        if (GUIMessage.isWindowsFileSystemIDA(getId())) {
          backupSetNode.setAllowsChildren(true);
        }

        // The server's integer flags become booleans: scIdxEnabled of 1 means true and any other
        // value false. The archive bit and default flag are stored back as 1 or 0 because the node
        // takes ints.
        backupSetNode.setSCIndexEnabled(inf.getScIdxEnabled() == 1 ? true : false);
        backupSetNode.setFileArchivingSupported(inf.getCommonBackupSet().getIsArchivingEnabled());
        backupSetNode.setDescription(inf.getCommonBackupSet().getUserDescription());

        backupSetNode.setOnDemand(inf.getCommonBackupSet().getOnDemandBackupset());

        backupSetNode.setFlrReplicationSet(new IdNameItem(inf.getFsBackupSet().getFLRrepSetId(),
            inf.getFsBackupSet().getFlrRepSetName()));
        backupSetNode.setNasTurboBackupset(inf.getCommonBackupSet().getIsNasTurboBackupSet());
        backupSetNode.setSubclientPolicy(new IdNameItem(inf.getCommonBackupSet()
            .getAssociatedsubclientPolicy(), inf.getCommonBackupSet()
            .getAssociatedsubclientPolicyName()));
        backupSetNode.setSetArchiveBit(inf.getFsBackupSet().getUseArchiveBit() ? 1 : 0);
        backupSetNode.setCdrFsdmBackupset(inf.getCommonBackupSet().getCDRFSDMBackupset());
        backupSetNode.setMyLegalHoldBackupSet(inf.getCommonBackupSet().getIsLegalHoldBackupset());
        backupSetNode.setSiloBackupSet(inf.getCommonBackupSet().getSiloCopyId() > 0);
        backupSetNode.setMyBackupSet(inf.getCommonBackupSet().getIsMyBackupSet());
        backupSetNode.setImageBackupSet(inf.getFsBackupSet().getNetAppImageBackup());

        backupSetNode.setDefaultFlag(inf.getCommonBackupSet().getIsDefaultBackupSet() ? 1 : 0);
        // The modified time is narrowed to int with a cast, so a value above Integer.MAX_VALUE
        // wraps to a negative number.
        backupSetNode.setTimeStamp((int) inf.getModifiedTime());

        // HSM agents first copy their own mark to the set. Only agent 66 also marks a deleted set
        // when the agent itself is live, so for other HSM ids a deleted set on a live agent stays
        // unmarked. Non-HSM agents follow the set's own deleted flag alone.
        if (this instanceof HSMApplicationNode) {
          // backup sets inherit the uninstalled state of the agent
          backupSetNode.setMarkedForDelete((getMarkedForDelete()));
          if (getId() == 66 && !getMarkedForDelete()
              && inf.getCommonBackupSet().getIsDeleted()) {
            backupSetNode.setMarkedForDelete(true);
          }
        } else {
          if (inf.getCommonBackupSet().getIsDeleted()) {
            backupSetNode.setMarkedForDelete(true);
          }
        }

        // Copied into a final local so the anonymous SharePoint node below can read it when it
        // recomputes its icon.
        final boolean isOnDemand = backupSetNode.isOnDemand();

        boolean isSharePointDb =
            (inf.getSharepointBackupSet().getSharepointBackupSetType() == SharepointBackupSetType.DATABASE) ? true
                : false;

        boolean isSharePointDocument =
            (inf.getSharepointBackupSet().getSharepointBackupSetType() == SharepointBackupSetType.DOCUMENT) ? true
                : false;

        boolean isSharePointSite =
            false;

        boolean isSiteCollection =
            (inf.getSharepointBackupSet().getSharepointBackupSetType() == SharepointBackupSetType.SITE_COLLECTION) ? true
                : false;

        // Windows file system sets get the Meditech flag set or cleared from the custom
        // application type on each load, so a reload brings it up to date.
        if (GUIMessage.isWindowsFileSystemIDA(getId())) {
          if (inf.getFsBackupSet().getCustomApplicationType() == HealthCareAppType.MEDITECH) {
            backupSetNode.setMeditech(true);
          } else {
            backupSetNode.setMeditech(false);
          }
        }

        backupSetNode.setBackupsetInfo(inf);
        // 21 is the default version. The switch below names it V3, and it is also the only version
        // that leaves the offline mining license not consumed. XPB agents replace it with their
        // own version.
        int sharePointVersion = 21;//XPBAppType.SharePoint_V3_APP;
        if (this instanceof XPBApplicationNode) {
          sharePointVersion = ((XPBApplicationNode)this).getSharepointVersion();
          if(getParent() instanceof ClientNode) {
            // keep the client's SharePoint version in step with the agent
            ClientNode clientNode = (ClientNode)getParent();
            // The parent client gets the version. On clients at version 100 or newer that are not
            // pseudo SharePoint clients, version 21 sets the license value to not consumed and any
            // other version sets it to consumed.
            clientNode.setSharePointVersion(sharePointVersion);
            if (clientNode != null && clientNode.is100OrMoreRecentClient() && !clientNode.isPseudoSharePoint()) {
              switch (sharePointVersion) {
                case 21 : //Sharepoint V3
                  offlineMiningLicenseValue = OfflineMiningLicenseValue.EV_APP_LICENSE_NOT_CONSUMED;
                  break;
                default :
                  offlineMiningLicenseValue = OfflineMiningLicenseValue.EV_APP_LICENSE_CONSUMED;
              }
            }
          }
        }

        if (isSharePointDb) {
          // a SharePoint database backup set is shown as its own application node,
          // which needs the backup set entity for its notifications
          CvEntity spEntity = getEntity();
          // The entity is given this set's id and name before the SharePoint database node is
          // built from it.
          spEntity.setBackupsetId(inf.getBackupSetEntity().getBackupsetId());
          spEntity.setBackupsetName(inf.getBackupSetEntity().getBackupsetName());
          final boolean spdbv2Type = isSharePointDocument;
          SharePointV2ApplicationNode node =
              new SharePointV2ApplicationNode(getContext(), spEntity, inf.getBackupSetEntity()
                  .getBackupsetName(), spEntity.getApplicationId()) {
                // Runs whenever the node recomputes its icon. The on-demand checks come last, so
                // an on-demand set always shows an on-demand icon, offline when deleted, over the
                // database icons.
                protected void setIconAccordingToStatus() {
                  if (isMarkedForDelete()) {
                    setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_db_uninstalled"));
                  } else {
                    setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_database_v3"));
                  }
                  
                  if (isOnDemand && isMarkedForDelete()) {
                    setTreeIcon(ImageManager.getInstance().getIcon("onDemandOfflineBackupSetIcon"));
                  }
                  else if (isOnDemand && !isMarkedForDelete()) {
                    setTreeIcon(ImageManager.getInstance().getIcon("onDemandBackupSetIcon"));
                  }
                }
              };

          if (inf.getCommonBackupSet().getIsDeleted()) {
            node.setMarkedForDelete(true);
          }
          
          // Versions 20 to 23 get their own names, and any other number keeps the V3 label while
          // the id stays as given. Example: version 24 becomes IdNameItem(24, V3 label).
          String sharePointVersionName = TreenodeStringBank.Sharepoint_V3.getI18n();
          switch (sharePointVersion) {
            case 20 : sharePointVersionName = TreenodeStringBank.Sharepoint_V2.getI18n();break;
            case 21 : sharePointVersionName = TreenodeStringBank.Sharepoint_V3.getI18n();break;
            case 22 : sharePointVersionName = TreenodeStringBank.Sharepoint_V4.getI18n();break;
            case 23 : sharePointVersionName = TreenodeStringBank.Sharepoint_V5.getI18n();break;
          }
          node.setSharePointDBVersion(new IdNameItem(sharePointVersion, sharePointVersionName));
          
          // The icon is set here as well, so the node looks right before any status change makes
          // it recompute.
          if (node.isMarkedForDelete()) {
            node.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_db_uninstalled"));
          } else {
            node.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_database_v3"));
          }
          node.setOnDemand(isOnDemand);
          node.setDescription(inf.getDescription());
          node.setDefaultFlag(inf.getCommonBackupSet().getIsDefaultBackupSet() ? 1 : 0);
          this.add(node);
        }
        // Added for Data Migration logic wrt ILM Classes
        else if (inf.getCommonBackupSet().getDataMigratorILMCLASS()) {
          // The parent is set to this agent even though the node is added under the ILM classes
          // node, which is created here if the load has not made one yet.
          backupSetNode.setParent(this);
          createILMClassNode(null);
          ilmClassesNode.addNode(backupSetNode);
        } else {
          // When the grandparent is a ClientNode, backup sets are left out for mini SRM clients.
          // Any other tree shape adds them with no check.
          if (getParent() != null && getParent().getParent() != null
              && getParent().getParent() instanceof ClientNode) {
            if (!((ClientNode) getParent().getParent()).isMiniSRMClient()) {
              add(backupSetNode);
            }
          } else {
            add(backupSetNode);
          }
        }

        // SharePoint document agents choose among site, site collection and document icons, each
        // with an uninstalled variant. Database sets were handled in the branch above and are
        // skipped here.
        if (!isSharePointDb && GUIMessage.isSharePointDoc(getId())) {

          if (isSharePointSite) {
            if (backupSetNode.isMarkedForDelete()) {
              backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                  "sharepoint_site_uninstalled"));
            } else {
              backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_site"));
            }
          }

          else if (isSiteCollection) {
            if (backupSetNode.isMarkedForDelete()) {
              backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                  "sharepoint_site_collection_uninstalled"));
            } else {
              backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                  "sharepoint_site_collection"));
            }
          }

          else {
            if (backupSetNode.isMarkedForDelete()) {
              backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                  "sharepoint_document_backupsets_uninstalled"));
            } else {
              backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_document"));
            }
          }
        }
        // Progress is the share of sets done before this one, so it runs from 0 to just under 100.
        // Example: the third of four sets gives 100 * 2 / 4 = 50.
        RuntimeContext.instance().getStatusBar()
            .setProgress(100 * i / listOfBackupsets.size());

      }
    }

    // Released only after every child is added, so the lock covers the whole rebuild. The failure
    // return above skips this call.
    releaseLock();

    sortChildren();
    
    // SRM nodes are added unless the client is a reference copy client. A client not found under
    // the clients node counts as not a reference copy.
    boolean addSRMNodes = true;
    ClientNode clientNode =  (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientID());
    if (clientNode != null) {
      addSRMNodes = !clientNode.isRefrenceCopyClient();
    }
    
    if (addSRMNodes) {
      if (isSRMDCEnabled() && GUIMessage.isUnixAppType(getId())) {
        addSRMUnixFSNodes();
      }
      else {
        addSRMNodes();
      }
    }
    //notify listeners for latest sizeTime
    notifyAllExplorers(-1);

    // Only HSM agent 66 with an ILM classes node reloads the class list, and it does so on the
    // shared thread pool rather than on the loading thread.
    if (this instanceof HSMApplicationNode && ilmClassesNode != null
        && getId() == 66) {
      ThreadPoolManager.runJobInSharedInstance(new Runnable() {

        public void run() {
          ilmClassesNode.loadChildren();
        }
      });
    }

    
    RuntimeContext.instance().getStatusBar().setProgress(0);

    // The status bar shows a count only when there is at least one child. An empty agent leaves
    // the previous message in place.
    int rows = getChildCount();
    if (rows > 0) {
      RuntimeContext.instance().getStatusBar()
          .setStatusMessage(rows + " " + StringBank.OBJECTS_1.getI18n());
    }

    // The row count is read inside run, so the event covers the rows present when the event thread
    // gets to it.
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        fireTableRowsInserted(0, getRowCount());
      }
    });

    return;
  }
  
  /**
   * Populates this agent's entry under the clients node, if it exists there, before this node
   * reloads.
   */
  protected void makeSureApplicationsAreLoadedUnderClientComputersNode() {
    ClientNode clientNode2 = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientID());

    if (clientNode2 != null) {

      clientNode2.populate();
    }
    
  }

  /**
   * Reloads, then blocks the caller on this node's monitor until another thread calls notify or
   * notifyAll on it, then sleeps three more seconds. An interrupt ends the wait and is only
   * printed. Called on the Swing event thread, it freezes the UI for that whole time.
   */
  public synchronized void loadBackupSets() {
    removeAllChildren();
    loadChildren();
    try {
      wait();
      Thread.sleep(3000);
    } catch (InterruptedException e) {

      System.err.println(e.getMessage());
      e.printStackTrace();
    }

    return;
  }

  /**
   * Public entry to the protected factories, so subclass overrides also reach callers outside the
   * node hierarchy.
   */
  public BackupSetNode getEZBackupSetNode(String name, int id) {
    return newBackupSetNode(getContext(), name, id);
  }

  public BackupSetNode getEZBackupSetNode(String name, int id, CommNetTreeNode defaultAppNode) {
    return newBackupSetNode(getContext(), name, id, defaultAppNode);
  }

  /**
   * Subclasses override these factories to supply agent-specific node types. Every backup set node
   * made in this class is created through one of them.
   */
  protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
    return (new BackupSetNode(context, name, id));
  }

  protected BackupSetNode newHSMBackupSetNode(IContext context, String name, int id) {
    return (new HSMBackupSetNode(context, name, id));
  }

  protected BackupSetNode newBackupSetNode(IContext context, String name, int id,
      CommNetTreeNode defaultAppNode) {
    return (new BackupSetNode(context, name, id, defaultAppNode));
  }

  protected BackupSetNode newBackupSetNode(IContext context, String name, int id, boolean isNasTurboBackupSet,
      CommNetTreeNode defaultAppNode, boolean isClientNonNdmpFiler) {
    return (new BackupSetNode(context, name, id, isNasTurboBackupSet, defaultAppNode, isClientNonNdmpFiler));
  }
  
  /**
   * Observer callback for streamed GUI server replies, so the argument must be a
   * GUIMessageIterator. Subtype 1009 goes to the instance handler, 1008 carries agent properties,
   * and any other subtype is read as a backup set list. In each of them, type 8 ends the exchange
   * and type 9 carries data items.
   */
  public void update(Observable obj, Object arg) {
    GUIMessageIterator itemIterator = (GUIMessageIterator) arg;
    if (itemIterator.getSubType() == 1009) {
      // instance list
      handleInstanceReturn(itemIterator);
    } else if (itemIterator.getSubType() == 1008) {
      // agent properties
      switch (itemIterator.getType()) {
        // End of an agent-property reply. Only the cursor and the progress bar are reset.
        case 8:
          BaseFrame.instance().resetCursor();
          RuntimeContext.instance().getStatusBar().setProgress(0);
          break;

        case 9:
          // write detailed info
          try {
            // Each property item's id picks how its value is read and which field it updates.
            // Unmatched ids are only logged, without reading a value.
            Object[] invalidVal = {"noOfItems=" + itemIterator.getNoOfItems()};
            Logger.instance().println(invalidVal);

            while (itemIterator.next()) {
              int type = itemIterator.getItemType();
              int size = itemIterator.getItemSize();

              Object[] nInvalidVal = {"Type = " + type + " Size = " + size};
              Logger.instance().println(nInvalidVal);

              if (type == 8513) {
                int creatFullIndex = itemIterator.readInt();
                Object[] invalidVal2 = {"createIndexONFull = " + creatFullIndex};
                Logger.instance().println(invalidVal2);
                setCreateIndexOnFull(creatFullIndex);

              } else if (type == 8514) {
                int creatFailIndex = itemIterator.readInt();
                Object[] invalidVal3 = {"createIndexWhenFail = " + creatFailIndex};
                Logger.instance().println(invalidVal3);
                setCreateIndexWhenFail(creatFailIndex);

              } else if (type == 9468) {
                int agentPropertiesFlag = itemIterator.readInt();
                Object[] InvalidVal4 = {"agentPropertiesFlag = " + agentPropertiesFlag};
                Logger.instance().println(InvalidVal4);
                setAgentPropertiesFlag(agentPropertiesFlag);
              }
              
              else if(type == 15983){
                
                // The field is assigned directly and then again through the setter, so an
                // overriding setter still receives the value.
                m_timeBtwRecalls = itemIterator.readInt();
                Object[] InvalidVal5 = {"TIME_BETWEEN_RECALLS_ITEM = " + m_timeBtwRecalls};
                Logger.instance().println(InvalidVal5);
                setTimeBtwRecalls(m_timeBtwRecalls);
              }
              else if(type == 15984){
                
                m_timeToWaitBtwRecalls = itemIterator.readInt();
                Object[] InvalidVal6 = {"TIME_TO_WAIT_AFTER_MAX_ITEM = " + m_timeToWaitBtwRecalls};
                Logger.instance().println(InvalidVal6);
                setTimeToWaitBtwRecalls(m_timeToWaitBtwRecalls);
              }
              else if(type == 15987){
                
                setMaxStubRecoveryItem(itemIterator.readInt());
              }

              else if (type == 8498)
              {
                // Only 1 counts as installed. Values such as 0, 2 or -1 leave the flag false.
                int isNDMPAgent = itemIterator.readInt();
                Object[] invalidVal7 = {"IS_NDMP_RESTORE_AGENT_ITEM = " + isNDMPAgent};
                Logger.instance().println(invalidVal7);
                this.setNDMPAgentInstalled(isNDMPAgent == 1 ? true : false);
              } else if (type == 2231) {
                // The subclient storage policy is stored without a setter, so subclass overrides
                // of setIndexSubClientSP do not see this value.
                m_indexSubClientSP = itemIterator.getIdNameItem();
                Object[] invalidVal8 =
                    {"ARCHIVE_GROUP_ITEM id = " + m_indexSubClientSP.getId() + " Name = "
                        + m_indexSubClientSP.getName()};
                Logger.instance().println(invalidVal8);
              }

              // Progress comes from the iterator's own item number. Example: item 3 of 12 shows
              // 25.
              RuntimeContext.instance().getStatusBar()
                  .setProgress(100 * itemIterator.getCurrentItemNo() / itemIterator.getNoOfItems());

            }
          } catch (IOException e) {
            // An IOException stops parsing this message, but extractParams below still runs
            // because the catch is inside the case.
            e.printStackTrace();
          }

          break;
      }
      // Runs for every 1008 message, including end messages and types other than 8 and 9, after
      // the switch has done its work.
      extractParams(obj, arg);
    } else {
      switch (itemIterator.getType()) {
        // End of an item-stream backup set list. It does the same finishing work as
        // getAndLoadBackupsets but without the reference copy check or a table event, and it also
        // clears isDeleteActioPerformed.
        case 8:
          releaseLock();
          sortChildren();
          if (isSRMDCEnabled() && GUIMessage.isUnixAppType(getId())) {
            addSRMUnixFSNodes();
          }
          else {
            addSRMNodes();
          }
          // Cleared at the end of the list, so the delete refresh triggered by item 2051 applies
          // only to the exchange in which it was set.
          isDeleteActioPerformed = false;
          //notify listeners for latest sizeTime
          notifyAllExplorers(-1);
          
          if (this instanceof HSMApplicationNode && ilmClassesNode != null
              && getId() == 66) {
            ThreadPoolManager.runJobInSharedInstance(new Runnable() {

              public void run() {
                ilmClassesNode.loadChildren();
              }
            });
          }
          RuntimeContext.instance().getStatusBar().setProgress(0);

          int rows = getChildCount();
          if (rows > 0) {
            RuntimeContext.instance().getStatusBar()
                .setStatusMessage(rows + " " + StringBank.OBJECTS_1.getI18n());
          }
          break;
        case 9:
          // write detailed info
          try {
            // Per-set accumulators that hold item values until an entity item (2052) builds the
            // node. The default flag, properties flags, department, subclient policy and
            // replication set are reset after each set. The id, name, description, control state
            // and the other values carry over to the next set unless the server sends them again.
            int id = -1;
            String name = null;
            int defaultFlag = -1;
            int fanInbackupset = -1;
            int setArchiveBit = -1;
            int dbHours = 1;
            int controlState = 0; // non-zero means the backup set is marked for delete
            int backupsetPropertiesFlags = 0;
            IdIdNameItem department = null;
            IdNameItem subclientPolicy = null;
            IdNameItem flrReplicationSet = null;

            String description = "";
            String dcDbFileLoc = "";
            int isNasTurboBackupset = 0;

            // Same data classification check as the XML path, but queued once per message instead
            // of once per backup set.
            if (getId() == 58 || getId() == 66) {
              ClientNode clientNode = (ClientNode) getParent();
              if (clientNode != null) {
                clientNode.populate();
                final DataClassificationAppNode dcAppNode =
                    (DataClassificationAppNode) clientNode
                        .getChildOfClass(DataClassificationAppNode.class);
                final ClientNode node = clientNode;
                SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    if (dcAppNode != null || node.isDCInstalled()) {
                      createILMClassNode(dcAppNode);
                      if (getId() == 66) {
                        add(ilmClassesNode);

                      }
                    }
                  }
                });
              }

            }

            boolean isSharePointDb = false;
            boolean spdbv2Type = false;
            boolean isSharePointSite = false;
            boolean isSiteCollection = false;

            // The item count is logged here and used further down as the divisor for progress.
            int numItems = itemIterator.getNoOfItems();
            Object[] invalidVal9 = {"Number of Items = " + numItems};
            Logger.instance().println(invalidVal9);

            int count = 0;
            while (itemIterator.next()) {
              int type = itemIterator.getItemType();
              int size = itemIterator.getItemSize();
              Object[] invalidVal10 = {"Type = " + type + " Size = " + size};
              Logger.instance().println(invalidVal10);
              if (type == 2052) {
                // entity item: closes the current backup set
                itemIterator.discard();
                // Built only when the entity item arrives, from the values collected since the
                // previous one.
                BackupSetNode backupSetNode = null;
                // Bit 8 of the properties flag marks an HSM set. Example: flags 12 (8 + 4) make an
                // HSM node, and flags 4 make a plain one.
                if ((backupsetPropertiesFlags & 8) > 0) {
                  backupSetNode = newHSMBackupSetNode(getContext(), name, id);
                } else {
                  backupSetNode = newBackupSetNode(getContext(), name, id);
                }

                if (isSRMDCEnabled()
                    && (GUIMessage.isUnixAppType(getId())
                        || GUIMessage.isW2KFileSystemAppType(getId()) || GUIMessage
                        .isNasAppType(getId()))) {
                  backupSetNode.setAllowsChildren(true);
                }
                
                backupSetNode.setDescription(description);
                backupSetNode.setDcDBFileLoc(dcDbFileLoc);
                backupSetNode.setDefaultFlag(defaultFlag);
                backupSetNode.setFanInbackupset(fanInbackupset);
                backupSetNode.setDBHours(dbHours);
                backupSetNode.setSetArchiveBit(setArchiveBit);

                backupSetNode.setBackupSetPropertiesFlag(backupsetPropertiesFlags);
                backupSetNode.setNasTurboBackupset((isNasTurboBackupset > 0) ? true : false);

                // Same deletion rule as the XML path, with any non-zero control state standing for
                // a deleted set.
                if (this instanceof HSMApplicationNode) {
                  // backup sets inherit the uninstalled state of the agent
                  backupSetNode.setMarkedForDelete(getMarkedForDelete());
                  if (getId() == 66 && !getMarkedForDelete()
                      && controlState != 0) {
                    backupSetNode.setMarkedForDelete(true);
                  }
                } else if (controlState != 0) {
                  backupSetNode.setMarkedForDelete(true);
                }

                backupsetPropertiesFlags = 0;

                backupSetNode.setDepartment(department);
                department = null;
                backupSetNode.setSubclientPolicy(subclientPolicy);
                backupSetNode.setFlrReplicationSet(flrReplicationSet);
                subclientPolicy = null;
                flrReplicationSet = null;

                final boolean isOnDemand = backupSetNode.isOnDemand();
                if (isSharePointDb) {
                  CvEntity entity = getEntity();
                  entity.setBackupsetId(id);
                  entity.setBackupsetName(name);

                  // Final copy so the anonymous node can read the version type whenever it
                  // recomputes its icon.
                  final boolean spdbv2Type1 = spdbv2Type;
                  SharePointV2ApplicationNode node =
                      new SharePointV2ApplicationNode(getContext(), entity, name, entity
                          .getApplicationId()) {
                        protected void setIconAccordingToStatus() {
                          // Version 2 databases use their own live and uninstalled icons. Version
                          // 3 databases show a grayscale copy of the v3 icon when uninstalled. The
                          // on-demand checks that follow override both.
                          if (spdbv2Type1) {
                            if (isMarkedForDelete()) {
                              setTreeIcon(ImageManager.getInstance().getIcon(
                                  "sharepoint_db_uninstalled"));
                            } else {
                              setTreeIcon(ImageManager.getInstance()
                                  .getIcon("sharepoint_database_v2"));
                            }
                          } else {
                            if (isMarkedForDelete()) {
                              setTreeIcon(new ImageIcon(ImageManager.getInstance().
                                  createGrayscaleImage(
                                  ImageManager.getInstance().getIcon("sharepoint_database_v3").getImage())));
                            } else {
                              setTreeIcon(ImageManager.getInstance().getIcon(
                                  "sharepoint_database_v3"));
                            }

                          }
                          
                          if (isOnDemand && isMarkedForDelete()) {
                            setTreeIcon(ImageManager.getInstance().getIcon("onDemandOfflineBackupSetIcon"));
                          }
                          else if (isOnDemand && !isMarkedForDelete()) {
                            setTreeIcon(ImageManager.getInstance().getIcon("onDemandBackupSetIcon"));
                          }
                        }
                      };

                  if (controlState != 0) {
                    node.setMarkedForDelete(true);
                  }

                  // Version ids 20 and 21 match the mapping the XML path uses for V2 and V3.
                  if (spdbv2Type) {
                    node.setSharePointDBVersion(new IdNameItem(20, TreenodeStringBank.Sharepoint_V2.getI18n()));
                    if (node.isMarkedForDelete()) {
                      node.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_db_uninstalled"));
                    } else {
                      node.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_database_v2"));
                    }
                  } else {
                    node.setSharePointDBVersion(new IdNameItem(21, TreenodeStringBank.Sharepoint_V3.getI18n()));
                    node.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_database_v3"));
                  }
                  
                  node.setOnDemand(isOnDemand);
                  
                  node.setDescription(description);
                  node.setDefaultFlag(defaultFlag);
                  this.add(node);
                }
                else if ((backupSetNode.getBackupSetPropertiesFlag() & 8) > 0) {
                  // The parent link and lazy ILM node creation follow the XML path. Here bit 8 of
                  // the properties flag, not an ILM field, decides the placement.
                  backupSetNode.setParent(this);
                  createILMClassNode(null);
                  ilmClassesNode.addNode(backupSetNode);

                }
                else {
                  if (getParent() != null && getParent().getParent() != null
                      && getParent().getParent() instanceof ClientNode) {
                    if (!((ClientNode) getParent().getParent()).isMiniSRMClient()) {
                      add(backupSetNode);
                    }
                  } else {
                    add(backupSetNode);
                  }
                }

                if (!isSharePointDb && GUIMessage.isSharePointDoc(getId())) {

                  if (isSharePointSite) {
                    if(backupSetNode.isMarkedForDelete()) {
                      backupSetNode.setTreeIcon(ImageManager.getInstance()
                          .getIcon("sharepoint_site_uninstalled"));
                    } else {
                      backupSetNode.setTreeIcon(ImageManager.getInstance()
                          .getIcon("sharepoint_site"));
                    }
                  } else if (isSiteCollection) {
                    if (backupSetNode.isMarkedForDelete()) {
                      backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                          "sharepoint_site_collection_uninstalled"));
                    } else {
                      backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                          "sharepoint_site_collection"));
                    }
                  } else {
                    if (backupSetNode.isMarkedForDelete()) {
                      backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                          "sharepoint_document_backupsets_uninstalled"));
                    } else {
                      backupSetNode.setTreeIcon(ImageManager.getInstance().getIcon(
                          "sharepoint_document"));
                    }
                  }

                }

                // Only the default flag is reset here. Reusing it for the next set without a fresh
                // item gives 0.
                defaultFlag = 0;
              } else if (type == 15912) {
                // The SharePoint flags are not reset after a set, so they apply to later sets
                // until another item changes them.
                isSharePointDb = itemIterator.readBool();
              } else if (type == 16057) {
                isSharePointSite = itemIterator.readBool();
              } else if (type == 16058) {
                isSiteCollection = itemIterator.readBool();
              } else if (type == 15906) {
                spdbv2Type = itemIterator.readBool();
              }

              else if (type == 0) {
                boolean hasChildren = itemIterator.readBool();
              } else if (type == 1982) {
                // Department, subclient policy and properties flags all wait for the next entity
                // item and are cleared once it is built.
                department = itemIterator.getIdIdNameItem();
                Object[] invalidVal11 = {"BILLABLE_DEPARTMENT_ITEM  = ", department};
                Logger.instance().println(invalidVal11);
              }

              else if (type == 15101){
                subclientPolicy = itemIterator.getIdNameItem();
                Object[] invalidVal12 = {"SUBCLIENT_POLICY_ITEM  = " + subclientPolicy};
                Logger.instance().println(invalidVal12);
              }
              else if (type == 8499) {
                backupsetPropertiesFlags = itemIterator.readInt();
                Object[] invalidVal13 = {"BACKUPSET_PROPERTIES_FLAGS_ITEM = " + backupsetPropertiesFlags};
                Logger.instance().println(invalidVal13);
              }
              else if (type == 7501) {
                int state = itemIterator.readInt();
                Object[] invalidVal14 = {"CONTROL_STATE_ITEM = " + state};
                Logger.instance().println(invalidVal14);
                // Any non-zero state is stored as 1. Example: a state of 4 becomes 1 and marks the
                // next set as deleted.
                controlState = (state != 0) ? 1 : 0;
              }
              else if (type == 9269) {
                dbHours = itemIterator.readInt();
                Object[] invalidVal15 = {"DATACLASSIFICATION_DB_HOURS = " + dbHours};
                Logger.instance().println(invalidVal15);
              }

              else if (type == 2051) {
                // An item with id 0 carries an error message to show. Otherwise the follow-ups
                // run: a refresh after an agent delete, NAS credential handling when NAS SRM is
                // enabled, and for agent 41 a gumRefresh on the thread pool.
                IdNameItem item = itemIterator.getIdNameItem();
                if (item.getId() == 0) {
                  Utilities.showErrorMessage(item.getName());
                } else {
                  if (isDeleteActioPerformed)
                  {
                    refreshClientAfterAgentDelete();
                  }
                  if ((GUIMessage.isNasAppType(getId())) && isEnabledNASSRM()) {
                    modifyNasCredsAction();
                  }
                  if(getId() == 41) {
                      ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                          public void run() {
                              gumRefresh();
                          }
                      });
                  }
                }
              } else if (type == 2407) {
                // The description is read as a UTF string and applies to the next set built and to
                // later ones, until another description item arrives.
                description = itemIterator.getUTFString();
              } else if (type == 16014) {
                int unints = itemIterator.readInt();
              } else if (type == 15498) {
                dcDbFileLoc = itemIterator.getString();
              } else {
                // Any other item type is read as an id and name pair, and only these pairs move
                // the progress count forward. Example: with 40 items and 10 pairs read before this
                // one, progress shows 100 * 10 / 40 = 25.
                IdNameItem item = itemIterator.getIdNameItem();
                int firstVal = item.getId();
                String secondVal = item.getName();
                if (type == 2012) {
                  id = firstVal;
                  name = secondVal;
                  Object[] invalidVal16 = {"BackupSetid = " + id + " Name = " + name};
                  Logger.instance().println(invalidVal16);
                } else if (type == 8519) {
                  defaultFlag = firstVal;
                  Object[] invalidVal17 = {"DEFAULT_FLAG_ITEM = " + defaultFlag};
                  Logger.instance().println(invalidVal17);
                } else if (type == 8582) {
                  fanInbackupset = firstVal;
                  Object[] invalidVal18 = {"FAN_IN_BACKUPSET_ITEM = " + fanInbackupset};
                  Logger.instance().println(invalidVal18);
                } else if (type == 8520) {
                  setArchiveBit = firstVal;
                  Object[] invalidVal19 = {"SET_ARCHIVE_BIT_ITEM = " + setArchiveBit};
                  Logger.instance().println(invalidVal19);
                } else if (type == 15410) {
                  flrReplicationSet = new IdNameItem(firstVal, secondVal);
                  MessageLogger.logIdNameItem("FLR_REPSET_ID_ITEM", type, item);
                } else if (type == 9544) {
                  isNasTurboBackupset = firstVal;
                  Object[] invalidVal20 = {"IS_NAS_TURBO_BACKUP_SET_ITEM = " + isNasTurboBackupset};
                  Logger.instance().println(invalidVal20);
                }

                RuntimeContext.instance().getStatusBar()
                    .setProgress(100 * count / numItems);
                count++;
              }
            }

          } catch (IOException e) {
            // An IOException is logged and the rest of the list is dropped. Nodes already added
            // stay.
            Object[] invalidVal21 = {e};
            Logger.instance().println(invalidVal21);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Builds VSInstanceNode children from an instance-list reply. Item 2011 gives the id and name,
   * 7501 the deletion state and 2407 the description, and 2052 closes one instance. Type 8
   * finishes with lock release, sorting, explorer notification and cursor and progress reset.
   */
  protected void handleInstanceReturn(GUIMessageIterator itemIterator) {
    switch (itemIterator.getType()) {

      case 8:
        releaseLock();
        sortChildren();

        notifyAllExplorers(-1);
        BaseFrame.instance().resetCursor();
        RuntimeContext.instance().getStatusBar().setProgress(0);
        break;

      case 9:
        try {
          int count = 0;
          int numItems = itemIterator.getNoOfItems();

          boolean markedForDelete = false;
          IdNameItem idName = null;

          while (itemIterator.next()) {
            int type = itemIterator.getItemType();
            if (type == 2011) {
              idName = itemIterator.getIdNameItem();
            }

            else if (type == 7501) {
              // Any non-zero state marks the instance. The value is not reset after each instance,
              // so it carries over until the next 7501 item.
              int state = itemIterator.readInt();
              markedForDelete = (state != 0) ? true : false;
            }

            else if (type == 2052) {
              // entity item: closes the current instance
              itemIterator.discard();

              // The id and name are cleared after each instance, so every instance needs its own
              // 2011 item before its entity item.
              VSInstanceNode instNode =
                  new VSInstanceNode(getContext(), idName.getId(), idName.getName());

              instNode.setMarkedForDelete(markedForDelete);
              instNode.setDescription(description);
              add(instNode);
              idName = null;
            } else if (type == 2407) {
              description = itemIterator.getUTFString();
            } else {
              // Unknown items are discarded so the iterator moves past them.
              itemIterator.discard();
            }
            {
              // Every item, including discarded ones, moves progress forward. Example: item 5 of
              // 20 shows 100 * 4 / 20 = 20.
              RuntimeContext.instance().getStatusBar()
                  .setProgress(100 * count / numItems);
              count++;
            }

          }
        } catch (Exception e) {
          // Any exception ends the rest of the list. Instances added before it stay.
          e.printStackTrace();
        }
    }

  }

  /**
   * Creates the ILM classes node only when none exists, so repeated calls in one load all add to
   * the same node.
   */
  private void createILMClassNode(DataClassificationAppNode dcNode) {

    if (ilmClassesNode != null) {
      return;
    }
    ilmClassesNode = new ILMClassesNode(getContext());

  }

  public void run() {

  }

  /**
   * Thread-pool entry used by menuAction for Properties. It clears isRunRunning when done so a
   * later Properties request is accepted.
   */
  public void run(Object parameter) {
    if (parameter.toString().equals(Utilities.PROPERTIES)) {
      propertyAction1();
    }
    isRunRunning = false;
  }

  /**
   * Blocks a second Properties request while one is running. menuAction sets it on the calling
   * thread and run(Object) clears it on the pool thread.
   */
  private boolean isRunRunning = false;

  /**
   * Dispatches a menu label by string equality against the same localized constants
   * getPopupStrings uses. Labels not matched here go to the superclass.
   */
  public void menuAction(String menuItemAction) {
    Boolean isOldScheduler = UserPreferences.instance().isOldScheduler();
    if (menuItemAction.equals(Utilities.PROPERTIES)) {
      if (isRunRunning) {
        return;
      }
      // Set before the job is queued, so a second click made before the pool starts the job is
      // ignored.
      isRunRunning = true;

      ThreadPoolManager.runJobInSharedInstance(this, menuItemAction);
    } else if (menuItemAction.equals(CREATE_NEW_INSTANCE)) {
      createNewInstanceAction();
    } else if (menuItemAction.equals(TreenodeStringBank.Uninstall.getI18n())) {
      uninstallAction();
    } else if (menuItemAction.equals(TreenodeStringBank.Upgrade.getI18n())) {
      upgradeAction();
    } else if (menuItemAction.equals(StringBank.NEW_BACKUP_SET.getI18n())
        || menuItemAction.equals(StringBank.NEW_ARCHIVE_SET.getI18n()) 
        || menuItemAction.equals(TreenodeStringBank.Create_New_Archive_Set.getI18n())) {
      // Agent 33 on a NAS client that is a non-NDMP filer sets the filer flag. Agents 33 and 29 on
      // any NAS client set the turbo flag, and newAction then uses the turbo factory.
      if (getId() == 33
          && ClientsUtil.getInstance(getContext()).isNasClient(getClientIdNameItem().getId())
          && ClientsUtil.getInstance(getContext()).isNonNdmpFilerClient(getClientIdNameItem().getId())) {
        isClientNonNdmpFiler = true;
      }
      if ((getId() == 33 || getId() == 29)
          && ClientsUtil.getInstance(getContext()).isNasClient(getClientIdNameItem().getId())) {
        isNasTurboArchiveSet = true;
      }
      // Only the archive-set label sets this flag, so the other two labels create ordinary backup
      // sets through the same newAction path.
      if(menuItemAction.equals(TreenodeStringBank.Create_New_Archive_Set.getI18n())) {
        isNewArchiveSet = true;
      }
      newAction();
    } 
    else if (menuItemAction.equals(StringBank.check_readiness_for_Data_Protection.getI18n())) {
      // Only XPB agents act on the readiness label. A null site account passes a null credential
      // to the dialog; otherwise only the user name is filled in.
      if (this instanceof XPBApplicationNode) {

        String siteAccount = ((XPBApplicationNode) this).getSiteAccount();
        if ((siteAccount != null) && siteAccount.isEmpty()) {
          Utilities.showErrorMessage(DialogStringBank.Please_enter_valid_user_name.getI18n());
        }

        AppUserPassword userPassword = null;
        if (null != siteAccount) {
          userPassword = new AppUserPassword();

          userPassword.setUserName(siteAccount);

        }

        ShowSPCompatabilityCheckDialog dialog =
            new ShowSPCompatabilityCheckDialog(getContext(), userPassword,getEntity());
        dialog.setVisible(true);
      }
    } else if (menuItemAction.equals(MI_NEW_ONDEMAND_BACKUP_SET)
        || menuItemAction.equals(MI_NEW_ONDEMAND_MIGRATION_SET)
        || menuItemAction.equals(MI_NEW_ONDEMAND_BACKUP_SET_DATABASE)) {
      // All three on-demand labels share one action, so the backup set and migration set variants
      // differ only in the label shown.
      actionNewOnDemandBackupSet();
    } else if (menuItemAction.equals(MI_SELECTIVE_DELETE)
        || menuItemAction.equals(MI_SELECTIVE_ERASE)
        || menuItemAction.equals(StringBank.ERASE_MIGRATED_DATA.getI18n())) {

      // The old scheduler uses the paths dialog flow. Otherwise the same confirmation prompt comes
      // first and the browse-based erase action follows.
      if (isOldScheduler) {
        actionSelectiveDelete();
      } else {
        if (GUIMessage.isSharePointDataMigratorIda(getId())) {
          String messageText =
              new String(TreenodeStringBank.treenode_ApplicationNode_key24.getI18n());
          // Answer 1 from the yes/no prompt counts as no and stops here.
          if (Utilities.showYesNoMessage(messageText, StringBank.ERASE_MIGRATED_DATA.getI18n()) == 1) {
            return;
          }
          
        } else {
          String messageText = TreenodeStringBank.treenode_ApplicationNode_key19.getI18n();
          if (Utilities.showYesNoMessage(messageText, getEraseDataDialogTitle(getId())) == 1) {
            return;
          }
        }
        
          
        // Called with a null event, so the action cannot rely on an event source.
        EraseDataByBrowseAction eb = new EraseDataByBrowseAction(this);
        eb.actionPerformed(null);
      }
    } else if (menuItemAction.equals(TreenodeStringBank.ShowFolderSizes.getI18n())) {
      executeShowFolderSizesActionInNewThread();
    } else if (menuItemAction.equals(StringBank.BACKUP_DEFAULT_BACKUP_SET.getI18n())
        || menuItemAction.equals(MIGRATE_DEFAULT_BACKUP_SET)) {
      // The default backup and migrate labels and the plain BACKUP label all run
      // backupDefaultAction.
      backupDefaultAction();
    }

    else if (menuItemAction.equals(StringBank.BACKUP.getI18n())) {
      backupDefaultAction();
    }

    else if (menuItemAction.equals(BROWSE_QR_VOLUMES)) {
      browseQRVolumesAction();
    }

    else if (menuItemAction.equals(StringBank.REGISTER.getI18n())) {

      // Registration runs on the shared pool, so the confirmation prompt and dialog open off the
      // thread that received the click.
      ThreadPoolManager.runJobInSharedInstance(new Runnable() {

        public void run() {
          FinishRegistration();
        }
      });

    }

    else if (menuItemAction.equals(StringBank.ManageSite.getI18n())) {
      manageSiteAction();
    }

    else {
      super.menuAction(menuItemAction);
    }
  }
  
  /**
   * Maps the backend integers 0, 1 and 2 to license states. backendValueOf falls back to not
   * consumed for any other value; for example, 7 gives EV_APP_LICENSE_NOT_CONSUMED.
   */
  public enum OfflineMiningLicenseValue {
    EV_APP_LICENSE_NOT_CONSUMED(0),
    EV_APP_LICENSE_CONSUMED(1),
    EV_APP_LICENSE_EXPIRED(2);
    
    // fields
    private int backendValue;
    
    // constructor
    OfflineMiningLicenseValue(int value) {
      this.backendValue = value;
    }
    
    // methods  
    public int getBackendValue() {
      return this.backendValue;
    }
    
    public static OfflineMiningLicenseValue backendValueOf(
                                    int value) {
      for (OfflineMiningLicenseValue templateName : OfflineMiningLicenseValue.values()) {
        if(templateName.getBackendValue() == value) {
          return templateName;
        }
      }
      return EV_APP_LICENSE_NOT_CONSUMED; //Default Value
    }
    
    /**
     * Expired and consumed both count here, since any state other than not consumed returns true.
     */
    public boolean isConsumedOrExpired(){
      return this != EV_APP_LICENSE_NOT_CONSUMED;
    }
    
    public boolean isExpired(){
      return this == EV_APP_LICENSE_EXPIRED;
    }
    
    public boolean isConsumed(){
      return this == EV_APP_LICENSE_CONSUMED;
    }
  }

  /**
   * The new instance node has id 0 and an empty name and points to this agent as parent, but it is
   * not added as a child. A RemoteException from the dialog shows a creation error.
   */
  public void createNewInstanceAction() {
    VSInstanceNode defaultInstance = new VSInstanceNode(getContext(), 0, "");
    defaultInstance.setParent(this);
    try {
      VSInstancePropertyDialog vsProp = new VSInstancePropertyDialog(defaultInstance, true);
      vsProp.setVisible(true);
    } catch (RemoteException re) {

      Utilities.showErrorMessage(TreenodeStringBank.Instance_could_not_be_Created.getI18n());
    }

  }

  /**
   * Starts from the erase backup data label, and DMA ids switch it to the erase selections label.
   * Checks run in order, so an id that is both DMA and an Exchange mailbox type ends with the
   * erase backup data label.
   */
  public String getEraseDataDialogTitle(int appType) {
    String title = new String(StringBank.ERASE_BACKUP_DATA_1.getI18n());
    if (GUIMessage.isXPublicFolderAppType(appType)) {
      title = StringBank.ERASE_BACKUP_DATA_1.getI18n();
    }
    if (GUIMessage.isDMA(appType)) {
      title = StringBank.ERASE_SELECTIONS.getI18n();
    }
    if (GUIMessage.isExchangeMailboxAppType(appType)) {
      title = StringBank.ERASE_BACKUP_DATA_1.getI18n();
    }
    return title;

  }

  /**
   * Old-scheduler erase flow: confirm, choose paths, then either submit at once or open a schedule
   * dialog. The Add button is disabled for SharePoint data migrator and document agents. Closing
   * the paths dialog without paths (null) stops without making a task.
   */
  private void actionSelectiveDelete() {
    if (GUIMessage.isSharePointDataMigratorIda(getId())) {
      String messageText =
          new String(TreenodeStringBank.treenode_ApplicationNode_key24.getI18n());
      if (Utilities.showYesNoMessage(messageText, StringBank.ERASE_MIGRATED_DATA.getI18n()) == 1) {
        return;
      }
    } else {
      String messageText = TreenodeStringBank.treenode_ApplicationNode_key19.getI18n();
      if (Utilities.showYesNoMessage(messageText, getEraseDataDialogTitle(getId())) == 1) {
        return;
      }
    }

    SelectiveDeletionPathsDialog selDeletionPathDialog =
        new SelectiveDeletionPathsDialog(BaseFrame.instance(), this);
    if (GUIMessage.isSharePointDataMigratorIda(getId()) || GUIMessage.isSharePointDoc(getId())) {
      selDeletionPathDialog.btnAdd.setEnabled(false);
    }
    selDeletionPathDialog.setVisible(true);
    String[] paths = selDeletionPathDialog.getSelectedPaths();
    if (paths == null) {
      return;
    }
    SelectiveDeletionTaskItem taskItem =
        new SelectiveDeletionTaskItem(getClientID(), getId(), paths);
    taskItem.setClientName(getClientName());
    taskItem.setAlertId(selDeletionPathDialog.getAlertId());
    taskItem.setAppTypeName(getIdNameItem().getName());
    if (selDeletionPathDialog.isRunImmediately()) {
      try {
        // Submission failures show the server's message, and no schedule dialog follows.
        taskItem.selectiveDeletesubmit(); // Submit it Immediately...
      } catch (MsgSelectiveDeletion.SelectiveDeletionFailedException sde) {
        Utilities.showErrorMessage(sde.getMessage()); // Display the server side error
      }
    } else {
      new ScheduleDetailDialog(taskItem).setVisible(true);
    }
  }

  /**
   * Same lock-then-dialog flow as newAction, but it always uses the default factory and marks the
   * node on demand before the dialog opens.
   */
  protected void actionNewOnDemandBackupSet() {
    BackupSetNode newBSNode = newBackupSetNode(getContext(), "", -1, this);
    newBSNode.setOnDemand(true);
    if (newBSNode.getLock()) {
      if (CX.ConsoleParams.isnewprotocol) {
        new NewBackupsetDialogXML(newBSNode).setVisible(true);
      } else {
        new NewBackupSetDialog(newBSNode).setVisible(true);
      }

    }
  }

  /**
   * Requires a default backup set. getDefaultBackupSet returns null when it finds none, and the
   * browse call would then fail.
   */
  protected void folderSizeAction(boolean dialog) {
    populate();
    getDefaultBackupSet().browseAction(false, dialog, true);
  }

  public BackupSetNode getDefaultBackupSet() {
    return getDefaultBackupSet(this);
  }

  /**
   * Locks the parent client rather than the agent and copies the client's lock handle into this
   * node's lock when that succeeds. The parent must be a ClientNode.
   */
  public boolean getLock() {
    ClientNode clientNode = (ClientNode) getParent();
    boolean retFlag = clientNode.lockClient();
    if (retFlag)
      lock.setLockHandle(clientNode.getLockHandle());
    return retFlag;
  }

  public void cancelLock() {
    CommCellRuntimeContext.instance(getContext()).getGUIServer().cancelLock(this);
  }

  /**
   * Adds the instance id from getInstanceId, which may call the data service the first time for
   * agents without instance support. A null base entity is returned as null.
   */
  public CvEntity getEntity() {
    CvEntity entity = getEntity(EntityType.APPTYPE_ENTITY);
    if (entity == null) {
      return null;
    }
    entity.setInstanceId(getInstanceId());
    return entity;
  }

  private String getBackupTaskString() {
    return StringBank.BACKUP_DEFAULT_BACKUP_SET.getI18n();
  }
  
  /**
   * Builds the context-menu labels. An entry ending in "->" opens a submenu and "<-" closes it,
   * and null is added where an item does not apply. Restricted menus, agent 600, EDC-discovered
   * clients, special users and edge-drive object store sites get fixed menus; all other cases are
   * assembled in the anonymous list below.
   */
  public String[] getPopupStrings() {
    if (RuntimeContext.isRightClickMenuOptionsRestricted()) {
      if (GUIMessage.isSharePointServer(getId())) {
        return new String[]{};
      } else if (GUIMessage.isFileSystemIDA(getId())) {
        String[] popupStringsSpecialUser = new String[2];
        int i = 0;
        popupStringsSpecialUser[i++] = StringBank.ALL_TASKS.getI18n() + "->";
          popupStringsSpecialUser[i++] = (isMarkedForDelete() || (clientNode != null && clientNode.isEdgeDriveClient())) ? null
              : getBackupTaskString();
        return (popupStringsSpecialUser);
      }
    }
    // Agent 600 menu: delete and reconfigure when uninstalled, clean client otherwise, with job
    // history and properties.
    if (this.getId() == 600) {
      popupStrings = new String[8];
      int i = 0;
      popupStrings[i++] = StringBank.ALL_TASKS.getI18n() + "->";
      popupStrings[i++] =
          (isMarkedForDelete()) ? Utilities.DELETE : Utilities.CLEANCLIENT;
      popupStrings[i++] = (isMarkedForDelete()) ? Utilities.RECONFIGURE : null;
      popupStrings[i++] = "<-";
      popupStrings[i++] = StringBank.VIEW_1.getI18n() + "->";
      popupStrings[i++] = TreenodeStringBank.JobHistory.getI18n();
      popupStrings[i++] = "<-";
      popupStrings[i++] = Utilities.PROPERTIES;
      return (popupStrings);

    }

    // getClientNode is dereferenced directly here, so this check needs a non-null client node.
    if (this.getClientNode().isEdcDiscoveredClient() ) {
      popupStrings = new String[8];
      int i = 0;
      popupStrings[i++] = StringBank.ALL_TASKS.getI18n() + "->";
      popupStrings[i++] = Utilities.SCHEDULES;
      popupStrings[i++] = "<-";
      popupStrings[i++] = StringBank.VIEW_1.getI18n() + "->";
      popupStrings[i++] = Utilities.VIEW_BACKUP_HISTORY;
      popupStrings[i++] = Utilities.VIEW_RESTORE_HISTORY;
      popupStrings[i++] = "<-";
      popupStrings[i++] = Utilities.PROPERTIES;
      return (popupStrings);
    } else if (GUIMessage.isSpecialUser()) {
      // Special users get an empty menu unless one of the earlier cases already returned.
      return new String[] {};
    } else if (m_isObjSrvEdgeDriveBased && getId() == 124) {

      // Edge-drive object store sites get delete and reconfigure when uninstalled, and site
      // management and clean client when live.
      if (isMarkedForDelete()) {
        popupStrings = new String[5];
        int i = 0;
        popupStrings[i++] = StringBank.ALL_TASKS.getI18n() + "->";
        popupStrings[i++] = Utilities.DELETE;
        popupStrings[i++] = Utilities.RECONFIGURE;
        popupStrings[i++] = "<-";
        popupStrings[i++] = Utilities.PROPERTIES;
        return (popupStrings);
      } else {
        popupStrings = new String[5];
        int i = 0;
        popupStrings[i++] = StringBank.ALL_TASKS.getI18n() + "->";
        popupStrings[i++] = StringBank.ManageSite.getI18n();
        popupStrings[i++] = Utilities.CLEANCLIENT;

        popupStrings[i++] = "<-";
        popupStrings[i++] = Utilities.PROPERTIES;
        return (popupStrings);
      }
    }

    // Double-brace initializer: items go in menu order through a running index. Because the index
    // always equals the current size, add(index++, x) simply appends.
    ArrayList<String> strings = new ArrayList<String>() {
      {
        int index = 0;
        add(index++, StringBank.ALL_TASKS.getI18n() + "->");
        // instance-based agents get backup actions on their instances instead
        boolean instanceSupport =
            (Utilities.isInstanceSupported(getContext(), getId(), getClientID())
                && (!isGmailGdrive() || (isGmailGdrive() && Utilities.isNewCloudInstanceEnabled())) && (!isOneDrive() || (isOneDrive() && Utilities
                .isNewCloudInstanceEnabled()))) ? true : false;
        // Register appears only for a live agent that still needs configuration.
        if (!isMarkedForDelete() && isNeedMoreConfig()) {
          add(index++, StringBank.REGISTER.getI18n());
        }

        ClientNode clientNode = getClientNode();
        // Agent 78 gets no backup entry. DMA agents get the migrate label. Cloud mailbox or drive
        // agents, and agents that are uninstalled, support instances or sit on edge-drive clients,
        // get null.
        if (!(78 == getId())){
        add(
            index++,
            (!isMarkedForDelete() && !instanceSupport && (clientNode == null || !clientNode
                .isEdgeDriveClient())) ? (GUIMessage.isDMA(getId())) ? MIGRATE_DEFAULT_BACKUP_SET
                : (!isOneDrive() && !isGmailGdrive()) ? getBackupTaskString()
                    : null
                    : null);
        }
        if (getId() == 124) {

          add(index++, isMarkedForDelete() ? null : StringBank.ManageSite.getI18n());
        }
        
        // File-system-like agents get the entry that Util.isCIFindMenu picks for this node, which
        // may differ by node.
        if (GUIMessage.isFileSystemLikeIDA(getId())) {
          add(index++, Util.isCIFindMenu(ApplicationNode.this));
        }
        add(index++, isMarkedForDelete() ? Utilities.DELETE : null);
        add(index++, isMarkedForDelete() ? Utilities.RECONFIGURE : null);
        
        // New backup set needs a known client that is not edge-drive, and excludes agents 88 and
        // 124, DMA, uninstalled and instance-supporting agents, and cloud mailbox or drive agents.
        add(index++, 
            (clientNode!=null && !clientNode.isEdgeDriveClient() &&
              88 != getId() && 124 != getId() && !GUIMessage.isDMA(getId()) && !isMarkedForDelete() 
              && !instanceSupport) ? (!isGmailGdrive() && !isOneDrive()) ? getNewBackupSetPopupMenu() : null : null);

        int clientId =
            clientNode != null ? clientNode.getId() : -1;
        // Archive set creation is offered to live Windows or Unix agents other than 64 whose
        // client uses indexing V2.
        if (SubClientDataHelper.isOnlyWindowsAndUnix(getContext(), clientId, getId())
            && getId() != 64
            && (clientNode != null && clientNode.getClient() != null && clientNode.getClient().isIndexingV2())
            && !isMarkedForDelete()) {
          add(index++, TreenodeStringBank.Create_New_Archive_Set.getI18n());
        }
        
        // Uninstalled agents get Create New Instance only where
        // isNewInstanceSupportedForDeconfigAgents allows it. Agent 106 gets it only on clients
        // older than version 100.
        if (instanceSupport
            && (isNewInstanceSupportedForDeconfigAgents(getId()) || !isMarkedForDelete())
            && (106 != getId() || (106 == getId() && ClientsUtil
                    .getInstance(getContext()).isLessThan100Client(
                        getClientIdNameItem().getId())))) {
          add(index++, CREATE_NEW_INSTANCE);
        }
        /* on demand backup sets, for clients of version 59 or later */
        if ((GUIMessage.isFileSystemIDA(getId()) || (GUIMessage.isDMA(getId())) || GUIMessage.isNasAppType(getId()))
            && ClientsUtil.getInstance(getContext()).is59OrMoreRecentClient(
                getClientIdNameItem().getId())) {
          // Plain on-demand sets exclude uninstalled and DMA agents, NetWare or OES agents, agents
          // 88, 91 and 64, file system agents on NAS clients, and reference copy, iSeries, OpenVMS
          // and edge-drive clients.
          if ((!isMarkedForDelete() && !GUIMessage.isDMA(getId()))
              && (!GUIMessage.isNetwareOrLinuxOesFileSystem(getId())
                  && (88 != getId())
                  && (91 != getId())
                  && (getId() != 64))
              && ((!GUIMessage.isFileSystemIDA(getId()) || !ClientsUtil.getInstance(getContext())
                  .isNasClient(getClientIdNameItem().getId())))
              && (clientNode != null && !clientNode.isRefrenceCopyClient()
                  && !clientNode.isiSeriesClient() && !clientNode.isopenVMSClient()) && !clientNode.isEdgeDriveClient()) {
            add(index++, MI_NEW_ONDEMAND_BACKUP_SET);
          }
          // Among DMA agents, only agent 58 gets the on-demand migration set entry.
          if (!isMarkedForDelete() && GUIMessage.isDMA(getId())) {

            if (getId() == 58) {
              add(index++, MI_NEW_ONDEMAND_MIGRATION_SET);
            }
          }
          if (LicenseType.instance(getContext()).isSelectiveDeletionLicensed()
              && !GUIMessage.isDMA(getId())) {
          }
        }
        // The readiness check needs a live agent on a known client that is not edge-drive, at
        // version 110 or newer, that passes the isEqualOrHigherThanVersion test.
        if (GUIMessage.isSharePointServer(getId())) {
          add(index++, !isMarkedForDelete() ? clientNode != null && !clientNode.isEdgeDriveClient() &&  
              clientNode.is110OrMoreRecentClient() 
              && clientNode.isEqualOrHigherThanVersion("5a") ? 
              getCheckDataProtectionReadiness() : null : null);
        }
        /* for DB indexed client */
        if (ClientsUtil.getInstance(getContext()).is90Client(getClientIdNameItem().getId())
            && GUIMessage.isSharePointDoc(getId()) || GUIMessage.isSharePointDB(getId())) {
          // && binds tighter than ||, so every SharePoint DB agent gets this entry whatever its
          // client, while SharePoint document agents need a version 90 client.
          add(index++, MI_NEW_ONDEMAND_BACKUP_SET_DATABASE);
        }
        // Clean client and operation windows appear only for live agents. Clean client is further
        // limited to clients that are not pseudo SharePoint or NFS object store clients.
        if((!isMarkedForDelete())) {
          if(clientNode == null || (!clientNode.isPseudoSharePoint() && !clientNode.isNFSObjectStoreClient())) {
            boolean emailCleanClient = true;
            // For virtual server agents on discovered clients, clean client is hidden only when at
            // least one child exists and every child is either not a VSInstanceNode or an indexing
            // V2 discovered instance. One plain instance, or no children at all, keeps it.
            if ((GUIMessage.isVirtualServerIDA(getId()) && (clientNode.isVirtualServerDiscoveredClient()))) {
              for (CommNetTreeNode vsInstanceNode : getChildrens()) {
                if ((vsInstanceNode instanceof VSInstanceNode) && !(((VSInstanceNode)vsInstanceNode).isIndexingV2DiscoveredClient())) {
                  emailCleanClient = true;
                  break;
                }
                else {
                  emailCleanClient = false;
                }
              }
            }
            add(index++, emailCleanClient ? Utilities.CLEANCLIENT : null);
          }
          if (clientNode != null &&  !clientNode.isEdgeDriveClient()) {
            add(index++, Utilities.getOperationWindowsMenu());
          }
        }
        // Closes All Tasks and opens the View submenu. DMA agents see migration and recovery
        // history labels instead of backup and restore history.
        add(index++, "<-");
        add(index++, StringBank.VIEW_1.getI18n() + "->");
        add(index++, GUIMessage.isDMA(getId())?StringBank.MIGRATION_HISTORY.getI18n():Utilities.VIEW_BACKUP_HISTORY);
        // Restore or recovery history is left out for edge-drive clients and when no client node
        // is found.
        if (getClientNode() != null && !getClientNode().isEdgeDriveClient()) 
          add(index++, GUIMessage.isDMA(getId())?StringBank.RECOVERY_HISTORY.getI18n():Utilities.VIEW_RESTORE_HISTORY);
        
        if (!isMarkedForDelete()) {
          add(index++, Utilities.VIEW_SCHEDULES);
        }

        add(index++, "<-");
        // Do not show properties for edge clients
        if (clientNode != null && !clientNode.isEdgeDriveClient()) {
          add(index++, Utilities.PROPERTIES);
        }
      }
    };

    // The list is copied into the field as well as returned.
    popupStrings = new String[strings.size()];
    strings.toArray(popupStrings);
    return popupStrings;
  }
  
  /**
   * Hooks for cloud agents. Both return false here, so the cloud-specific menu rules stay off
   * unless a subclass overrides them.
   */
  protected boolean isGmailGdrive() {
    return false;
  }
  
  protected boolean isOneDrive() {
	    return false;
	  }
  
  /**
   * Only tree id 3 allows creating instances while the agent is uninstalled. Every other id
   * returns false.
   */
  protected boolean isNewInstanceSupportedForDeconfigAgents(int iTreeId) {
	  boolean isNewInstanceSupportedForDeconfigAgents = false;
	  switch (iTreeId) {
        case 3:
    	   isNewInstanceSupportedForDeconfigAgents = true;
      }
	  return isNewInstanceSupportedForDeconfigAgents;
  }

  public int getDomainId() {
    return (getParentClientNode().getDomainId());
  }

  /**
   * Runs the folder-size browse on the shared pool with the dialog flag set, so the default backup
   * set is populated off the calling thread.
   */
  public void executeShowFolderSizesActionInNewThread() {
    ThreadPoolManager.runJobInSharedInstance(new Runnable() {

      public void run() {
        folderSizeAction(true);
      }
    });
  }

  protected void browseQRVolumesAction() {

  }

  /**
   * Created on first request and reused, so callers share and change the same instance.
   */
  private VirtaulServerInstanceInfo vsInfo;

  public VirtaulServerInstanceInfo getVirtualServerInfo() {
    if (vsInfo == null) {
      vsInfo = new VirtaulServerInstanceInfo();
    }
    return vsInfo;
  }

  public boolean isOCSEnabled() {
    return oCSEnabled;
  }

  public void setOCSEnabled(boolean enableOCS) {
    this.oCSEnabled = enableOCS;
  }

  public boolean isInstaneDiscovery() {
    return isInstaneDiscovery;
  }

  public void setInstaneDiscovery(boolean isInstaneDiscovery) {
    this.isInstaneDiscovery = isInstaneDiscovery;
  }

  public void setRunAfterEveryTime(int time) {
    this.runAfterTime = time;
  }

  public int getRunAfterEveryTime() {
    return runAfterTime;
  }

  public void setMarkedForDeletion(boolean markedForDelete) {
    hasBeenMarkedForDelete = markedForDelete;
  }

  public boolean getMarkedForDelete() {
    return hasBeenMarkedForDelete;
  }

  /**
   * Answer 1 from the prompt cancels. Otherwise the completion dialog opens for this agent.
   */
  private void FinishRegistration() {
    String messageText = TreenodeStringBank.treenode_ApplicationNode_key31.getI18n();
    if (Utilities.showYesNoMessage(messageText, StringBank.REGISTER.getI18n()) == 1) {
      return;
    }
    CompleteAgentRegistration completeAgentRegistration = new CompleteAgentRegistration(this);
    completeAgentRegistration.setVisible(true);
  }
  
  /**
   * Starts as not consumed. getAndLoadBackupsets updates it for XPB agents on qualifying clients.
   */
  private OfflineMiningLicenseValue offlineMiningLicenseValue = OfflineMiningLicenseValue.EV_APP_LICENSE_NOT_CONSUMED;

  public OfflineMiningLicenseValue getOfflineMiningLicenseValue() {
    return offlineMiningLicenseValue;
  }

  public void setOfflineMiningLicenseValue(OfflineMiningLicenseValue value) {
    this.offlineMiningLicenseValue = value;
  }
  
  /**
   * Does nothing here. Both load paths call it, so subclasses override it to add SRM children.
   */
  @Override
  public void addSRMNodes() {
    
  }
  
  private void addSRMWinFSNodes() {
      
  }
  
  private void addSRMUnixFSNodes() {
      
  }
  

  /**
   * Plain holder for agent property values with public fields. The SRM data collection flag and
   * cache pruning time default to -1, and the agent properties flag to 0.
   */
  public static class FSPropertyData {

    public int lockHandle;
    public int domainId;
    public int clientId;
    public int appTypeId;
    public int priority;
    public int creatFullIndex;
    public int creatFailIndex;

    public String serverName;
    public Vector repTableDatas = new Vector();

    public String exchangeServerName;
    public IdNameItem indexSubClientSP;

    public String userName;
    public String password;

    public int qsnapMaxCacheSize;
    public int qsnapMinCacheSize;
    public String description;
    public CIDirShare dirSharePairs = new CIDirShare();
    public boolean enableOCSBackup;

    public Object xml;
    public boolean enableInstanceDiscovery;
    public int repeatTime;

    public boolean isOptimizeDataForSearch;

    public int includeSRMDCFlag = -1;
    public int agentPropertiesFlag = 0;
    public int cachePruningTime = -1;

    /**
     * Stubbing recovery performance related params
     */
    public int maxRecoveryStub;
    public int timeBetweenRecalls;
    public int timeToWaitBetweenRecalls;
  }

  public void setAgentPropertiesFlag(int agentPropertiesFlag) {
    this.agentPropertiesFlag = agentPropertiesFlag;
  }

  public void setAgentPropertiesFlagXML(boolean agentPropertiesFlagXML) {
    this.agentPropertiesFlagXML = agentPropertiesFlagXML;
  }

  public int getAgentPropertiesFlag() {
    return agentPropertiesFlag;
  }

  public boolean getAgentPropertiesFlagXML() {
    return agentPropertiesFlagXML;
  }

  public int getCachePruningTime() {
    return cachePruningTime;
  }

  public void setCachePruningTime(int cachePruningTime) {
    this.cachePruningTime = cachePruningTime;
  }

  public boolean isAccessTimeCollected() {
    return accessTimeCollected;
  }

  public void setAccessTimeCollected(boolean accessTimeCollected) {
    this.accessTimeCollected = accessTimeCollected;
  }

  /**
   * XML-protocol agents use the boolean flag. Others test bit 2 of the integer flag; for example,
   * 3 gives true and 5 gives false.
   */
  public boolean isArchivingEnabled() {
    boolean isArchivingEnabled = false;
    if (GUIMessage.isXMLProtocolIDA(getId())) {
	    isArchivingEnabled = getAgentPropertiesFlagXML();
	} else {
      isArchivingEnabled = (getAgentPropertiesFlag() & 2) == 2;
	}

    return isArchivingEnabled;
}

  /**
   * @return the honorArchiverRet
   */
  public boolean isHonorArchiverRet() {
    return honorArchiverRet;
  }

  /**
   * @param honorArchiverRet
   *          the honorArchiverRet to set
   */
  public void setHonorArchiverRet(boolean honorArchiverRet) {
    this.honorArchiverRet = honorArchiverRet;
  }

  /**
   * Sends a template refresh request from a SwingWorker while a progress dialog is shown.
   * construct builds the request and its flags. finished hides the dialog, logs the failure or
   * shows a completion message, tells the wizard page, and resets the cursors.
   */
  public static void submitDiscoverVMTemplatesRequest(final boolean requestForClient,
      final String clientName, final int clientOrInstanceId, final IContext context,
      final VMProvisioningWizardPage vmProvPage, final VSVendor cloudVendor,
      final Object refreshConditions) {
    final SequenceIdManager seqIDManager = new SequenceIdManager();
    Object response = null;

    Window window = Utilities.getActiveWindow();
    JDialog frame = null;

    // The progress dialog is owned by the active JDialog when there is one, and by a new
    // unparented JDialog otherwise.
    if (window instanceof JDialog) {
      frame = (JDialog) window;
    } else {
      frame = new JDialog();
    }

    String refreshDataCentersMsgStr = DialogStringBank.Datacenters_being_refreshed.getI18n();

    // The progress text depends on the vendor. Any vendor not listed keeps the generic datacenter
    // text.
    if (cloudVendor == VSVendor.AMAZON) {
      refreshDataCentersMsgStr = DialogStringBank.Amazon_Regions_being_refreshed.getI18n();
    } else if (cloudVendor == VSVendor.AZURE) {
      refreshDataCentersMsgStr = DialogStringBank.RefreshingRegionInfo.getI18n();
    } else if (cloudVendor == VSVendor.ORACLE_CLOUD) {
      refreshDataCentersMsgStr = DialogStringBank.RefreshingOracleCloudInfo.getI18n();
    } else if (cloudVendor == VSVendor.DOCKER) {
      refreshDataCentersMsgStr = DialogStringBank.RefreshingDockerInfo.getI18n();
    }
    
    final RefreshDatacentersDialog dtd =
        new RefreshDatacentersDialog(context, refreshDataCentersMsgStr, seqIDManager, frame,
            cloudVendor);
    Utilities.setBusyCursor();

    new SwingWorker() {
      // Written in construct on the worker thread and read in finished, which SwingWorker runs
      // after construct returns.
      Object objReq = null;
      ArrayList<String> responseStrs = new ArrayList<String>();

      public Object construct() {
        RefreshTemplateInformationReq refreshDataCentersReq = new RefreshTemplateInformationReq();

        // The same id is sent as either the client id or the instance id, never both.
        if (requestForClient) {
          refreshDataCentersReq.setClientId(clientOrInstanceId);
        } else {
          refreshDataCentersReq.setInstanceId(clientOrInstanceId);
        }

        // The conditions may be an Integer used as the flags as is, the conditions dialog, or
        // null. Any other type leaves the flags unset.
        if (refreshConditions instanceof Integer) {
          refreshDataCentersReq.setFlags(((Integer) refreshConditions).intValue());
        } else if (refreshConditions instanceof RefreshDatacentersConditionsDialog) {
          RefreshDatacentersConditionsDialog conditionsDialog =
              (RefreshDatacentersConditionsDialog) refreshConditions;

          // Both VM options together send 0. VMs alone send 64 (1 << 6), creating clients alone
          // sends 16 (1 << 4), the AMI box alone sends 32 (1 << 5), and no selection sends 1.
          if (conditionsDialog.refreshVms.isSelected()
              && conditionsDialog.createClientsForAllVms.isSelected()) {
            refreshDataCentersReq.setFlags(0);
          } else if (conditionsDialog.refreshVms.isSelected()) {
            refreshDataCentersReq.setFlags(1 << 6);
          } else if (conditionsDialog.createClientsForAllVms.isSelected()) {
            refreshDataCentersReq.setFlags(1 << 4);
          } else if (conditionsDialog.amazonAmiCheckBox.isSelected()) {
            refreshDataCentersReq.setFlags(1 << 5);
          } else {
            refreshDataCentersReq.setFlags(1);
          }

          ArrayList<String> amiStrList = new ArrayList<String>();

          if (cloudVendor == VSVendor.AMAZON) {
            // The user-entered AMIs are trimmed and split on newlines, one per entry.
            // StringTokenizer skips empty tokens, so blank lines add nothing.
            StringTokenizer strTok =
                new StringTokenizer(conditionsDialog.userSpecifiedAMIsTA.getText().trim(), "\n");
            while (strTok.hasMoreTokens()) {
              amiStrList.add(strTok.nextToken());
            }

            refreshDataCentersReq.setAmiList(amiStrList);
          }
        } else if (refreshConditions == null) {
          // With no conditions, only Amazon sets flags, to 1. Other vendors send none.
          if (cloudVendor == VSVendor.AMAZON) {
            refreshDataCentersReq.setFlags(1);
          }
        }

        // Text in responseStrs is treated as failure in finished even if a reply object also came
        // back.
        objReq =
            XMLServerObject.getInstance(context).sendRequestAndHandleError(refreshDataCentersReq,
                null, responseStrs);

        return null;
      }

      public void finished() {

        if (dtd.isActive() || dtd.isVisible()) {
          dtd.setVisible(false);
        }

        // The error strings are joined with spaces into one warning log line, and no message box
        // is shown.
        if (!responseStrs.isEmpty()) {
          StringBuilder strBuilder = new StringBuilder();
          for (String responseStr : responseStrs) {
            strBuilder.append(responseStr);
            strBuilder.append(" ");
          }

          ReportsLogger
              .log(
                  Level.WARNING,
                  "Failed to retrieve VM Templates Info of [" + clientName + " , "
                      + this.toString() + "]. Error message: " + strBuilder.toString());
        }

        else if ((objReq instanceof RefreshTemplateInformationResp) && (objReq != null)) {
          // The completion text depends on the vendor. Azure is not listed and falls to the
          // generic datacenter text.
          String completedStr = TreenodeStringBank.Completed_Refreshing_Datacenters.getI18n();
          String msgStr = DialogStringBank.RefreshDatacenters.getI18n();

          if (cloudVendor == VSVendor.AMAZON) {
            completedStr = TreenodeStringBank.Completed_Refreshing_Amazon_Instances.getI18n();
            msgStr = DialogStringBank.RefreshAmazonRegions.getI18n();
          } else if (cloudVendor == VSVendor.ORACLE_CLOUD) {
            completedStr = TreenodeStringBank.Completed_Refreshing_Oracle_Cloud.getI18n();
            msgStr = DialogStringBank.Refresh_Oracle_Cloud.getI18n();
          } else if (cloudVendor == VSVendor.DOCKER) {
            completedStr = TreenodeStringBank.Completed_Refreshing_Docker_Hosts.getI18n();
            msgStr = DialogStringBank.Refresh_Docker.getI18n();
          }

          Utilities.showInfoMessage(completedStr, msgStr);

          ReportsLogger.log(Level.INFO, "Retrieved VM Templates Info of [" + clientName + " , "
              + this.toString() + "]");
        }

        // The wizard page is told in every outcome, including failure, and gets the reply and the
        // error strings.
        if (vmProvPage != null) {
          vmProvPage.dataCentersOrRegionsRefreshed(objReq, responseStrs, cloudVendor);
        }

        Utilities.resetBusyCursor();
        dtd.getParent().setCursor(Cursor.getDefaultCursor());
      }
    }.start();

    // Shows the progress dialog after the worker has started.
    dtd.setVisible(true);

  }

  // called when user clicks discover data centers button
  public static void discoverVMTemplatesAction(final boolean requestForClient,
      final String clientName, final int clientOrInstanceId, final IContext context,
      final VMProvisioningWizardPage vmProvPage, final VSVendor cloudVendor) {
    // get active frame
    Object response = null;

    // Called when the discover datacenters action starts. The owner is picked as in the submit
    // method.
    Window window = Utilities.getActiveWindow();
    JDialog frame = null;

    if (window instanceof JDialog) {
      frame = (JDialog) window;
    } else {
      frame = new JDialog();
    }

    int flags = 0;
    String amiList = null;

    // For an existing instance (an id other than -1 and not a client request), the current flags
    // and AMI list are read from its properties. A RemoteException leaves the flags at 0 and the
    // list null. New or client requests start with flags 2.
    if ((clientOrInstanceId != -1) && !requestForClient) {
      try {
        // get the current settings
        CvEntity entity = new CvEntity(context);
        IdNameItem appIdName = new IdNameItem(clientOrInstanceId, clientName);
        entity.setInstanceIdNameItem(appIdName);
        ApplicationProp appProp = VMWIDAContext.getApplicationProperty(entity);

        // set values
        if (cloudVendor == VSVendor.MICROSOFT) {
          // Microsoft stores only whether clients are made for all VMs, so this yields 2 (1 << 1)
          // or 0. Other vendors use their stored Amazon discovery flags.
          flags = appProp.getVirtualServerInfo().getCreateClientsForAllVms() ? (1 << 1) : 0;
        } else {
          flags = appProp.getVirtualServerInfo().getAmazonInstanceInfo().getDiscoveryflags();
        }

        amiList = appProp.getVirtualServerInfo().getAmazonInstanceInfo().getDiscoveryamilist();
      } catch (RemoteException e) {
        e.printStackTrace();
      }

    } else {
      flags = (1 << 1);
    }

    // The conditions dialog reports through an Observer. A non-null argument submits the request
    // with it as the conditions. A null argument tells the wizard page with null reply and errors.
    final RefreshDatacentersConditionsDialog dialog =
        new RefreshDatacentersConditionsDialog(context, frame, cloudVendor, flags, amiList,
            new Observer() {

              @Override
              public void update(Observable o, Object arg) {
                if (arg != null) {
                  submitDiscoverVMTemplatesRequest(requestForClient, clientName,
                      clientOrInstanceId, context, vmProvPage, cloudVendor, arg);
                } else {
                  if (vmProvPage != null) {
                    vmProvPage.dataCentersOrRegionsRefreshed(null, null, cloudVendor);
                  }
                }
              }
            });
    dialog.setLocationRelativeTo(BaseFrame.instance());
    dialog.setVisible(true);

  }

  public void setMaxStubRecoveryItem(int m_maxStubRecoveryItem) {
    this.m_maxStubRecoveryItem = m_maxStubRecoveryItem;
  }

  public int getMaxStubRecoveryItem() {
    return m_maxStubRecoveryItem;
  }

  public void setTimeBtwRecalls(int m_timeBtwRecalls) {
    this.m_timeBtwRecalls = m_timeBtwRecalls;
  }

  public int getTimeBtwRecalls() {
    return m_timeBtwRecalls;
  }

  public void setTimeToWaitBtwRecalls(int m_timeToWaitBtwRecalls) {
    this.m_timeToWaitBtwRecalls = m_timeToWaitBtwRecalls;
  }

  public int getTimeToWaitBtwRecalls() {
    return m_timeToWaitBtwRecalls;
  }

  public void manageSiteAction() {
    ManageSiteDialog siteDlg = new ManageSiteDialog(getContext(), this);
  }
  
  /**
   * Does nothing here. update calls it after a successful 2051 item for NAS agents with NAS SRM
   * enabled, so subclasses override it.
   */
  public void modifyNasCredsAction() {
	  
  }
  
  /**
   * Read in update to decide whether NAS credential handling runs. It defaults to false.
   */
  private boolean enabledNASSRM;
  
  public void setEnabledNASSRM(boolean enabledNASSRM) {
	this.enabledNASSRM = enabledNASSRM;
  }
  
  public boolean isEnabledNASSRM() {
	return enabledNASSRM;
  }
  
}
