/*
 * Serves as the tree node for one replication application under a client. It loads the
 * application's subclients from the server, builds a child node for each one, and answers the
 * menus and dialogs that act on them. Loading is a chain of server requests with this node as the
 * observer: update receives the instance reply, then asks for the backup set, then for the
 * subclients. The subclient items are parsed into ReplicationSubClientData objects. A cached
 * client volume set is filled before the subclients are requested, and the parser, the
 * mutual-exclusion checks and the stale check all share it; it is rebuilt in the background once
 * the list ends. Names of subclients marked for deletion are kept so that a new subclient cannot
 * reuse them.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.components.ReplicationAppTableData;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.dialog.ReplicationDataProtectionJobHistoryFilterDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.recdir.ApplicationTypeData;
import telnerex.ida.recdir.RDClientUserDefinedApps;
import telnerex.net.CvGuiCommError;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.GetIsEchoviewEnablerInstalled;
import telnerex.net.IdNameItem;
import telnerex.net.MessageLogger;
import telnerex.snrconfig.net.EnumClientApps;
import telnerex.snrconfig.net.EnumEchoviewAppliances;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.CommNetTreeNode;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;

/**
 * Every logical child is expected to be a ReplicationSubClientNode; several methods cast each
 * child to that type without checking.
 */
public class ReplicationApplicationNode extends ApplicationNode
{
  private static final String MICROSOFT_SQL = SnrconfigStringBank.Microsoft_SQL.getI18n();
  private static final String MICROSOFT_EXCHANGE = SnrconfigStringBank.Microsoft_Exchange.getI18n();

  /**
   * Set from the instance reply in update and zero until then. newData and the backup set and
   * subclient requests read it, so it must be set before they run.
   */
  int instanceId = 0;
  int backupSetId = 0;
  /**
   * Holds the names (through toString) of subclients whose control state item was nonzero. They
   * get no child node but still block the name in isSubclientNameConflict. This class only adds to
   * it.
   */
  Vector markForDeleteName = new Vector();

  /**
   * Cached volume set for the client. It is null until loaded, and null again after
   * clearVolumeCache or when the loaded set was empty.
   */
  private ReplicationClientVolumes clientVolumes = null;
  /**
   * Built in loadChildrenInNewThread. The volume item parser looks up numeric app ids in it, so it
   * must exist before the subclient reply arrives.
   */
  private RDClientUserDefinedApps clientUserDefinedApps = null;

  /**
   * Column names are built after the id and properties are set. An OSSV node named "QR Agent" has
   * its user object replaced with "OSSV", so it shows that label instead.
   */
  public ReplicationApplicationNode(IContext context, String name, int id)
  {
    super(context, name);
    Id = id;
    updateProperties();

    createColumnNames();
    this.setAllowsChildren(false);
    if(OSSVMigrationUtil.isOSSVNode(this) && "QR Agent".equals(name)) {
    	 super.setUserObject("OSSV");
    }
  }

  /**
   * Rebuilds the two column headers: subclient name, then a policy label that reads OSSV or QR
   * depending on the node kind.
   */
  protected void createColumnNames()
  {
    columnNames.clear();
    columnNames.addElement(StringBank.SUBCLIENT_NAME.getI18n());
    if(OSSVMigrationUtil.isOSSVNode(this)) {
    	columnNames.addElement(OSSVStringBank.OSSV_Policy.getI18n());
    }
    else {
    	columnNames.addElement(OSSVMigrationUtil.getQRPolicyString());
    }
  }

  /**
   * Returns true, after showing an error, when the name is already taken; names are compared
   * case-insensitively. When renaming, pass the subclient's own item so its own row is skipped by
   * id; pass null for a new subclient so every row counts. Example: an existing "Data" and the new
   * name "data" conflict.
   */
  public boolean isSubclientNameConflict(String subclientName, IdNameItem subclientNameItem)
  {
    // Names pending deletion are checked first, because they have no child rows to compare
    // against.
    if (hasMarkedForDeleteName(subclientName))
    {
      Utilities.showErrorMessage(StringBank.A_SUBCLIENT_2.getI18n());
      return true;
    }
    for (int i = 0; i < getRowCount(); i++)
    {
      CommNetTreeNode node = getLogicalChildAt(i);
      if ((subclientNameItem == null) || (subclientNameItem.getId() != node.getId()))
      {
        if (node.toString().equalsIgnoreCase(subclientName))
        {
          Utilities.showErrorMessage(StringBank.A_SUBCLIENT_2.getI18n());
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Matches case-insensitively against the pending-deletion names, and returns false when that
   * list is empty.
   */
  public boolean hasMarkedForDeleteName(String name)
  {
    for (int i = 0; i < this.markForDeleteName.size(); i++)
    {
      if (this.markForDeleteName.elementAt(i).toString().equalsIgnoreCase(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Opens the job history filter for this application on a shared pool thread; the three trailing
   * zeros are passed as given.
   */
  public void viewBackupHistoryAction()
  {
    Runnable r = new Runnable()
    {
      public void run()
      {
       (new ReplicationDataProtectionJobHistoryFilterDialog(ReplicationApplicationNode.this,getClientID(),ReplicationApplicationNode.this.Id,0,0,0)).setVisible(true);
      }
    };
    ThreadPoolManager.runJobInSharedInstance(r);
  }

  /**
   * Loads the children first so every subclient is compared. Returns true only when no other
   * subclient with incrementals enabled holds the volume.
   */
  public boolean checkMutualExclusive(int subclientId, IdNameItem vol)
  {
    populate();
    if (isVolumeExclusive(subclientId, vol)) {
      return true;
    }
    MessageFormat.format(SnrconfigStringBank.snrconfig_ReplicationApplicationNode_key27.getI18n(), new Object[] { vol });

    SnrconfigStringBank.Cannot_Add_This_Volume.getI18n();
    return false;
  }

  /**
   * Applies the same check to every volume of an application and returns false at the first volume
   * another subclient holds. An empty volume list returns true.
   */
  public boolean checkMutualExclusive(int subclientId, ReplicationAppVolumes appVolumes)
  {
    populate();

    for (int i = 0; i < appVolumes.getVolumes().size(); i++) {
      if (!isVolumeExclusive(subclientId, (IdNameItem)appVolumes.getVolumes().elementAt(i)))
      {
        MessageFormat.format(SnrconfigStringBank.snrconfig_ReplicationApplicationNode_key28.getI18n(), new Object[] { appVolumes.getApplication() });

        SnrconfigStringBank.Cannot_Add_This_Volume.getI18n();
        return false;
      }
    }
    return true;
  }

  /**
   * An application id of 50 gets the Unix property dialog; any other id gets the default one.
   */
  protected JDialog newApplicationPropertyDialog(ApplicationNode node, boolean newApp)
  {
    if (node.getId() == 50)
      return new UnixReplicationApplicationPropertyDialog(node, newApp);
    return new ReplicationApplicationPropertyDialog(node, newApp);
  }

  /**
   * Skips the subclient being edited (matching id) and any subclient with incrementals disabled,
   * since those never block a volume. Any remaining subclient whose data reports the volume as not
   * exclusive makes this false.
   */
  private boolean isVolumeExclusive(int subclientId, IdNameItem vol)
  {
    for (int i = 0; i < getRowCount(); i++)
    {
      ReplicationSubClientNode subclientNode = (ReplicationSubClientNode)getLogicalChildAt(i);
      if (subclientNode.getId() != subclientId)
      {
        ReplicationSubClientData data = subclientNode.getSubclientData();
        if ((!data.isDisableIncrementals()) && (!data.isVolumeExclusive(vol))) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Enumerates the client's applications under a busy cursor. When the call reports failure,
   * whatever it added is dropped and an empty list is returned.
   */
  public List getApps()
  {
    List apps = new ArrayList();
    Utilities.setBusyCursor();
    boolean status = EnumClientApps.getClientApps(getContext(), getClient().getId(), apps);
    Utilities.resetBusyCursor();
    if (!status)
      apps = new ArrayList();
    return apps;
  }

  /**
   * User entries matched by id against APP_EXCHANGE and APP_SQL in getAppUsersForWindows. It may
   * stay null, in which case no row gets a user.
   */
  private Vector appUsers = null;
  public void setAppUsers(Vector appUsers) { this.appUsers = appUsers;
  }

  private String m_exchangeServerName = "";

  public void setExchangeServerName(String m_exchangeServerName) {
    this.m_exchangeServerName = m_exchangeServerName;
  }

  /**
   * The ids 15 and 16 are matched against the ids in appUsers. Their names are localized once,
   * when the class loads.
   */
  public static final IdNameItem APP_EXCHANGE = new IdNameItem(15, MICROSOFT_EXCHANGE);
  public static final IdNameItem APP_SQL = new IdNameItem(16, MICROSOFT_SQL);

  /**
   * Returns one row for each of the two applications, Exchange first, then SQL. The Exchange row
   * also gets the stored server name. Each row takes the user of the first appUsers entry with the
   * same id, or none. Example: appUsers [(16, "sa")] gives an Exchange row with no user and a SQL
   * row with user "sa".
   */
  public Vector getAppUsersForWindows() {
    Vector ret = new Vector();

    Vector macros = new Vector();
    macros.addElement(APP_EXCHANGE);
    macros.addElement(APP_SQL);

    for (int i = 0; i < macros.size(); i++) {
      IdNameItem macro = (IdNameItem)macros.elementAt(i);
      ReplicationAppTableData data = new ReplicationAppTableData();
      data.app = macro;
      // Comparing by identity works here because the list holds the shared static instances.
      if (macro == APP_EXCHANGE) {
        data.serverName = this.m_exchangeServerName;
      }
      if (this.appUsers != null) {
        for (int j = 0; j < this.appUsers.size(); j++) {
          IdNameItem au = (IdNameItem)this.appUsers.elementAt(j);
          if (au.getId() == macro.getId()) {
            data.user = au.getName();
            break;
          }
        }
      }

      ret.addElement(data);
    }

    return ret;
  }

  /**
   * Always returns an empty list, so applications other than 47 get no user rows.
   */
  public Vector getAppUsersForUnix() {
    Vector ret = new Vector();

    return ret;
  }

  /**
   * Application id 47 gets the Windows rows; any other id gets the empty Unix list.
   */
  public Vector getAppUsers() {
    Vector ret = null;
    if (getId() == 47)
      ret = getAppUsersForWindows();
    else
      ret = getAppUsersForUnix();
    return ret;
  }

  /**
   * Rebuilds the volume cache from the server but carries over the volumes whose parameters were
   * edited locally, so a refresh does not drop unsaved edits. The cache is swapped under the lock
   * of getVolumes and clearVolumeCache, so it is never swapped mid-read; the volumes are read before
   * it, as their reply comes through the thread that takes that lock for the node's list replies
   * (a list loaded again meanwhile waited for it, and the volumes for the list).
   */
  public ReplicationClientVolumes regetVolumes() {
    ReplicationClientVolumes volumes = new ReplicationClientVolumes(getContext(), getClient());
    synchronized (this) {
    List volumesWithModifiedParamsList = null;
    // On the first load there is no earlier set, so no edits are carried over.
    if (this.clientVolumes != null) {
      volumesWithModifiedParamsList = this.clientVolumes.getVolumesWithModifiedParamsList();
    }
    this.clientVolumes = volumes;
    if (volumesWithModifiedParamsList != null)
    {
      this.clientVolumes.createVolumesWithModifiedParamsStructures(volumesWithModifiedParamsList);
    }

    return this.clientVolumes;
    }
  }

  /**
   * Loads the volumes on the first call. An empty set is not cached: null is returned, and the
   * next call asks the server again. newAction treats null as a client with no volumes.
   */
  public synchronized ReplicationClientVolumes getVolumes() {
    if (this.clientVolumes == null) {
      this.clientVolumes = new ReplicationClientVolumes(getContext(), getClient());
      if (this.clientVolumes.size() == 0) {
        this.clientVolumes = null;
      }
    }
    return this.clientVolumes;
  }

  /**
   * Starts a plain thread rather than a pool job. The busy cursor is reset in finally, even if
   * loading throws.
   */
  public void getVolumesInNewThread() {
    Thread thread = new Thread() {
      public void run() {
        BaseFrame.instance().setBusyCursor();
        try {
          ReplicationApplicationNode.this.getVolumes();
        }
        finally
        {
          BaseFrame.instance().resetCursor();
        }
      }
    };
    thread.start();
  }

  /**
   * Drops the cache so that the next getVolumes reloads it from the server.
   */
  public synchronized void clearVolumeCache()
  {
    this.clientVolumes = null;
  }

  /**
   * Does nothing when no volumes are cached. Otherwise it passes discardChanges to save, together
   * with a list that save fills with error texts, and then shows that list.
   */
  public void refreshVolumes(boolean discardChanges)
  {
    if (this.clientVolumes != null) {
      ArrayList errMsgs = new ArrayList();
      this.clientVolumes.save(discardChanges, errMsgs);
      Utilities.showErrorMessage(BaseFrame.instance(), errMsgs);
    }
  }

  /**
   * Builds a fresh, uncached volume set with the extra flag false; the cache is left untouched.
   */
  public ReplicationClientVolumes getAllVolumes() {
    return new ReplicationClientVolumes(getContext(), getClient(), false);
  }

  /**
   * The parent node is the client. Its item supplies the client id used in every server call in
   * this class.
   */
  public IdNameItem getClient()
  {
    return ((CommNetTreeNode)getParent()).getIdNameItem();
  }

  public void setInstanceId(int instanceId)
  {
    this.instanceId = instanceId;
  }

  public int getInstanceId() {
    return this.instanceId;
  }

  public void setBackupSetId(int backupSetId) {
    this.backupSetId = backupSetId;
  }

  public int getBackupSetId() {
    return this.backupSetId;
  }

  /**
   * Asks from the loading thread, so populate waits for the subclient list's end (releaseLock) as
   * for other nodes (asked from a thread of its own, the load had not asked yet when populate
   * looked: two reloads, a new subclient's save reply and the auto refresh, both listed it).
   */
  public void loadChildren()
  {
    loadChildrenInNewThread();
  }

  /**
   * Despite its name, this runs on the calling thread. Volumes and user-defined apps are loaded
   * first because parsing volume items in the subclient reply reads both. The instance request
   * then starts the reply chain handled in update: instance, then backup set, then subclients.
   */
  public void loadChildrenInNewThread()
  {
    getVolumes();

    this.clientUserDefinedApps = new RDClientUserDefinedApps(getContext(), getClient().getId());

    CommCellRuntimeContext.instance(getContext()).getGUIServer().getInstance(0, 0, getClient().getId(), this.Id, this);
  }

  /**
   * Runs when the instance reply ends. The backup set request needs the instance id that was just
   * stored.
   */
  private void afterGetInstanceId()
  {
    CommCellRuntimeContext.instance(getContext()).getGUIServer().getBackupSetList(0, 0, getClient().getId(), this.Id, this.instanceId, this);
  }

  private void afterGetBackupSetId()
  {
    // Sends the subclient request with the flag value passed as given; its reply arrives with
    // subtype 1011.
    CommCellRuntimeContext.instance(getContext()).getGUIServer().getSubClients(0, 536870912, getClient().getId(), this.Id, this.instanceId, this.backupSetId, this);
  }

  /**
   * Dispatches server replies by subtype: 1008 goes to extractParams, 1009 to 1011 form the load
   * chain, and 1024 carries response items. Within the chain, type 9 messages carry items and type
   * 8 moves on to the next step, so the chain relies on the items arriving before the type 8
   * message. Unknown subtypes go to the superclass.
   */
  public void update(Observable o, Object arg) {
    GUIMessageIterator msgIter = (GUIMessageIterator)arg;
    if (msgIter.getSubType() == 1008) {
      extractParams(o, arg);
      return;
    }if (msgIter.getSubType() == 1009) {
      switch (msgIter.getType()) {
      case 8:
        afterGetInstanceId();
        break;
      case 9:
        try {
          int noOfItems = msgIter.getNoOfItems();

          Object[] msg = { "noOfItems=" + noOfItems };
          Logger.instance().println(msg);

          while (msgIter.next())
          {
            int type = msgIter.getItemType();
            int size = msgIter.getItemSize();
            Object[] msgType = { "GUIMessage.INSTANCE_RETURN type=" + type + "; size=" + size };

            Logger.instance().println(msgType);
            // Keeps the id of the last 2011 item. readInt consumed four bytes, so the rest of the
            // item is skipped with size - 4 to reach the next item.
            if (type == 2011)
            {
              int inId = msgIter.readInt();
              msgIter.skip(size - 4);
              setInstanceId(inId);
            }
            else {
              // Other items are skipped whole so the iterator stays aligned on item boundaries.
              msgIter.skip(size);
            }
          }
        }
        catch (IOException ex)
        {
          Logger.instance().println(new Object[] { ex });
        }
      }
    }
    else if (msgIter.getSubType() == 1010) {
      switch (msgIter.getType()) {
      case 8:
        afterGetBackupSetId();
        break;
      case 9:
        try {
          int noOfItems = msgIter.getNoOfItems();

          Object[] msg = { "noOfItems=" + noOfItems };
          Logger.instance().println(msg);

          while (msgIter.next())
          {
            int type = msgIter.getItemType();
            int size = msgIter.getItemSize();
            Object[] msgType = { "GUIMessage.BACKUP_SET_RETURN type=" + type + "; size=" + size };

            Logger.instance().println(msgType);
            // Same layout as the instance reply: the last 2012 item gives the backup set id.
            if (type == 2012)
            {
              int bsId = msgIter.readInt();
              msgIter.skip(size - 4);
              setBackupSetId(bsId);
            }
            else {
              msgIter.skip(size);
            }
          }
        }
        catch (IOException ex)
        {
          Logger.instance().println(new Object[] { ex });
        }
      }
    }
    else if (msgIter.getSubType() == 1011)
    {
      switch (msgIter.getType()) {
      case 8:
        // End of the subclient list. Children are sorted and explorers are notified before
        // releaseLock lets a waiting populate continue. The stale check then runs in the
        // background, because it reloads the volumes.
        sortChildren();

        notifyAllExplorers(-1);
        releaseLock();
        RuntimeContext.instance().getStatusBar().setProgress(0);
        checkStaleAndFillCapacity();
        break;
      case 9:
        try {
          int noOfItems = msgIter.getNoOfItems();

          Object[] msg = { "noOfItems=" + noOfItems };
          Logger.instance().println(msg);

          // One data object is filled item by item until an end item (2052) closes it.
          // departmentItem and isMarkForDelete hold state between the items of the subclient being
          // read.
          ReplicationSubClientData data = newData();
          data.contents = new Vector();
          boolean isMarkForDelete = false;

          IdIdNameItem departmentItem = null;

          // Counts the items handled, for the progress bar only.
          int index = 0;
          while (msgIter.next())
          {
            int type = msgIter.getItemType();
            int size = msgIter.getItemSize();
            Object[] msg1 = { "Received type=" + type + "; size=" + size };
            Logger.instance().println(msg1);
            // End of one subclient. A subclient with a nonzero control state is only recorded by
            // name in markForDeleteName, which is what hasMarkedForDeleteName checks; otherwise a
            // node is built. Either way a fresh data object is started.
            if (type == 2052) {
              Object[] msg2 = { "END_ITEM" };
              Logger.instance().println(msg2);
              msgIter.skip(size);

              if (isMarkForDelete)
              {
                this.markForDeleteName.addElement(data.subclient.toString());
                data = newData();
              }
              else {
                ReplicationSubClientNode subclientNode = new ReplicationSubClientNode(data);

                // The generic enabler scripts need the client, which the items themselves do not
                // carry.
                data.getGenericEnablerScriptsData().setClient(getClient());

                // The subclient takes this node's current timestamp, which a 15978 item sets.
                subclientNode.setTimeStamp(getTimeStamp());
                data.setReplicationSubClientNode(subclientNode);

                subclientNode.setDepartment(departmentItem);
                departmentItem = null;

                Object[] msg3 = { "new ReplicationSubClient = " + data.toString() };
                Logger.instance().println(msg3);

                // Special users get no subclient children; their menu offers only browse.
                if (!GUIMessage.isSpecialUser())
                  addLogicalChild(subclientNode);
                data = newData();
              }

              isMarkForDelete = false;
            } else if (type == 1982) {
              departmentItem = msgIter.getIdIdNameItem();
              Object[] msg2 = { "BILLABLE_DEPARTMENT_ITEM  = ", departmentItem };
              Logger.instance().println(msg2);
            } else if (type == 2051) {
              IdNameItem item = msgIter.getIdNameItem();
              Object[] msg2 = { "RESPONSE_ITEM=" + type + "id=" + item.getId() + ", name=" + item.getName() };

              Logger.instance().println(msg2);
              // A response id of 0 reports a failure, and its name is shown as the error text; a
              // refresh follows either way.
              if (item.getId() == 0) {
                Utilities.showErrorMessage(item.getName());
              }
              gumRefresh();
            } else if (type == 2390) {
              IdNameItem item = msgIter.getIdNameItem();
              Object[] msg2 = { "SUB_CLIENT_PREIFIND_ITEM=" + type + ", id=" + item.getId() + ", name=" + item.getName() };

              Logger.instance().println(msg2);
              data.preScanProcess = new String(item.getName());
            }
            else if (type == 9061)
            {
              int encryptionType = msgIter.readInt();
              data.m_encryptionType = encryptionType;
              Object[] msg2 = { "FOUR_WAY_ENCRYPTION_FLAG=" + type + ", id=" + encryptionType };

              Logger.instance().println(msg2);
            } else if (type == 2391) {
              IdNameItem item = msgIter.getIdNameItem();
              Object[] msg2 = { "SUB_CLIENT_POSTIFIND_ITEM=" + type + ", id=" + item.getId() + ", name=" + item.getName() };

              Logger.instance().println(msg2);
              data.postScanProcess = new String(item.getName());
            } else if (type == 2392) {
              IdNameItem item = msgIter.getIdNameItem();
              Object[] msg2 = { "SUB_CLIENT_PREBACKUP_ITEM=" + type + ", id=" + item.getId() + ", name=" + item.getName() };

              Logger.instance().println(msg2);
              data.preBackupProcess = new String(item.getName());
            } else if (type == 2393) {
              IdNameItem item = msgIter.getIdNameItem();
              Object[] msg2 = { "SUB_CLIENT_POSTBACKUP_ITEM=" + type + ", id=" + item.getId() + ", name=" + item.getName() };

              Logger.instance().println(msg2);
              data.postBackupProcess = new String(item.getName());
            } else if (type == 4015) {
              data.numberOfDataStreams = msgIter.readInt();
              Object[] msg2 = { "SUB_CLIENT_BACKUP_STREAMS_SET_ITEM=" + data.numberOfDataStreams };

              Logger.instance().println(msg2);
            } else if (type == 5513) {
              IdNameItem item = msgIter.getDecryptedIdNameItem();
              data.setPrePostUser(item);

              Object[] msg2 = { "PRE_POST_USER_NAME_ITEM = " + type + ", id=" + item.getId() + ", name=" + item.getName() };

              Logger.instance().println(msg2);
            } else if (type == 11642) {
              data.replicationPolicy = msgIter.getIdNameItem();
              Object[] msg2 = { "REPLICATION_POLICY_ITEM=" + type + ", id=" + data.replicationPolicy.getId() + ", name=" + data.replicationPolicy.getName() };


              Logger.instance().println(msg2);
            } else if (type == 2013) {
              data.subclient = msgIter.getIdNameItem();
              Object[] msg2 = { "SUB_CLIENT_ITEM=" + type + ", id=" + data.subclient.getId() + ", name=" + data.subclient.getName() };

              Logger.instance().println(msg2);
            } else if (type == 11679) {
              // The item's id is the volume id. Its name is a tab-separated list of application
              // tokens, not a volume name.
              IdNameItem volItem = msgIter.getIdNameItem();
              Object[] msg2 = { "CVSNAP_VOLUME_ID_APP_NAMES_ITEM=" + type + ", id=" + volItem.getId() + ", name=" + volItem.getName() };

              Logger.instance().println(msg2);
              int volumeId = volItem.getId();
              String volumeName = new String(volItem.getName());

              ReplicationSubClientVolumeItem replicationSubClientVolumeItem = new ReplicationSubClientVolumeItem(getContext());

              // The volume's real item is taken from the cache when present. Otherwise a
              // blank-named item is used, and cSAFC fills in the name later if the volume is then
              // found.
              if (this.clientVolumes != null) {
                SNRVolume tempVolume = this.clientVolumes.getSNRVolume(new IdNameItem(volumeId, ""));

                if (tempVolume != null) {
                  replicationSubClientVolumeItem.volume = tempVolume.getIdNameItem();
                }
              }
              if (replicationSubClientVolumeItem.volume == null) {
                replicationSubClientVolumeItem.volume = new IdNameItem(volumeId, "");
              }

              // Numeric tokens are user-defined app ids looked up on the client; any other token
              // becomes an entry with id 0. Example: "12\tSQL" gives user-defined app 12, if it
              // exists, and (0, "SQL"). A token "-1" is treated as a name, because -1 is the
              // parse-failure value.
              StringTokenizer st = new StringTokenizer(volumeName, "\t");
              while (st.hasMoreTokens()) {
                String idStr = st.nextToken();
                int userDefinedAppId = getIntFromString(idStr);
                if (userDefinedAppId == -1) {
                  replicationSubClientVolumeItem.iDAs.add(new IdNameItem(0, idStr));
                }
                else {
                  ApplicationTypeData userDefinedApp = this.clientUserDefinedApps.getApp(userDefinedAppId);

                  if (userDefinedApp != null) {
                    replicationSubClientVolumeItem.addUserDefinedApp(userDefinedApp);
                  }
                  else
                  {
                    // An unknown app id is only logged and is left out of the volume item.
                    Object[] msg3 = { "ERROR: User defined app id=" + userDefinedAppId + " does not exist on client id " + this.clientUserDefinedApps.getClientId() };

                    Logger.instance().println(msg3);
                  }

                }

              }

              data.contents.add(replicationSubClientVolumeItem);
            }
            else
            {
              int itemId;
              if (type == 7501) {
                itemId = msgIter.readInt();
                Object[] msg2 = { "CONTROL_STATE_ITEM=" + type + ", id=" + itemId };

                Logger.instance().println(msg2);
                // Any nonzero control state marks the subclient for deletion when its end item
                // arrives.
                isMarkForDelete = itemId != 0;
              } else if (type == 9055) {
                long subClientPropertyFlags = msgIter.readLong();
                Object[] msg2 = { "SUBCLIENT_PROPERTIES_FLAGS_ITEM=" + type + ", id=0x" + Long.toHexString(subClientPropertyFlags) };

                Logger.instance().println(msg2);
                // Only the two bits shown are logged here; the full flag word is stored on the
                // data.
                Object[] msg3 = { "disableIncrementals=" + ((subClientPropertyFlags & 32L) != 0L) };
                Logger.instance().println(msg3);
                Object[] msg4 = { "allowMutilReader=" + ((subClientPropertyFlags & 0x80000) == 524288L) };

                Logger.instance().println(msg4);

                data.setSubClientPropertiesFlagsItem(subClientPropertyFlags);
              } else if (type == 4165) {
                int agents = msgIter.readInt();
                Object[] msg2 = { "NETWORK_AGENT_SET_ITEM = " + type + ", id=" + agents };

                Logger.instance().println(msg2);

                data.setNetworkAgents(agents);
              } else if (type == 15971) {
                data.setNetworkThrottle(msgIter.readInt());
              } else if (type == 4102)
              {
                itemId = msgIter.readInt();
                Object[] msg2 = { "COMPRESSION_WHERE_SET_ITEM = " + type + ", id=" + itemId };

                Logger.instance().println(msg2);

                data.setCompressionWhere(itemId);
              } else if (type == 15001) {
                IdNameItem item = msgIter.getIdNameItem();
                Object[] msg2 = { "SNAPSHOT_VOLUME_UNIT_NAME_ITEM=" + type + ", id=" + item.getId() + ", name=" + item.getName() };

                Logger.instance().println(msg2);

                data.setSnapshotVolumeUnit(item);
              } else if (type == 11662) {
                String createScriptPath = msgIter.getUTFString();
                Object[] msg2 = { "SNAP_HINT_ITEM=" + type + ", name=" + createScriptPath };

                Logger.instance().println(msg2);

                data.getGenericEnablerScriptsData().createScriptPath = createScriptPath;
              }
              else if (type == 11663) {
                String deleteScriptPath = msgIter.getUTFString();
                Object[] msg2 = { "UNSNAP_HINT_ITEM=" + type + ", name=" + deleteScriptPath };

                Logger.instance().println(msg2);

                data.getGenericEnablerScriptsData().deleteScriptPath = deleteScriptPath;
              }
              else if (type == 11778) {
                String recoveryScriptPath = msgIter.getUTFString();
                Object[] msg2 = { "QR_RECOVERY_SCRIPT_ITEM=" + type + ", name=" + recoveryScriptPath };

                Logger.instance().println(msg2);

                data.getGenericEnablerScriptsData().recoverScriptPath = recoveryScriptPath;
              }
              else if (type == 11770) {
                // The host id is read to consume the item and is only logged.
                int clientId = msgIter.readInt();
                Object[] msg2 = { "QR_ZIP_EXEC_HOST=" + type + ", id=" + clientId };

                Logger.instance().println(msg2);
              } else if (type == 11768) {
                IdNameItem user = msgIter.getDecryptedIdNameItem();
                Object[] msg2 = { "QR_SNAP_USER_ID_ITEM=" + type + ", id=" + user.getId() + ", name=" + user.getName() };

                Logger.instance().println(msg2);

                data.getGenericEnablerScriptsData().user = user;
              } else if (type == 11779) {
                IdNameItem client = msgIter.getIdNameItem();
                Object[] msg2 = { "QR_IMPORT_SNAP_DEFAULT_HOST_ITEM=" + type + ", id=" + client.getId() + ", name=" + client.getName() };

                Logger.instance().println(msg2);

                data.setDefaultImportHost(client);
              } 
              else if (type == 15978) {
                int timestamp = msgIter.readInt();
                Object[] msg2 = { "BACKUPSET_TIMESTAMP_ITEM=" + type + ", id=" + timestamp };

                Logger.instance().println(msg2);

                // Sets this node's own timestamp, not the subclient's; subclient nodes built after
                // it take this value.
                setTimeStamp(timestamp);
              } else if (type == 15971) {
                int bandwidth = msgIter.readInt();
                MessageLogger.logIdItem("NETWORK_BANDWIDTH_THROTTLING_ITEM", type, bandwidth);

                data.setNetworkThrottle(bandwidth);
              } else if (type == 2014) {
                IdNameItem item = msgIter.getIdNameItem();
                data.getNasStoragePolicyData().setStoragePolicyId(item.getId());
              } else if (type == 9445) {
                data.setBufferSize(msgIter.readInt());
              } else if (type == 2012) {
                IdNameItem item = msgIter.getIdNameItem();
                data.getNasStoragePolicyData().setBackupSet(item);
              } else {
                // Unknown items are skipped by size so that later items stay aligned.
                msgIter.skip(size);
                Object[] msg2 = { " Unreconized type = " + type };
                Logger.instance().println(msg2);
              }
            }

            // Computes the percentage done from the item count read up front. With 12 items, the
            // fourth item (index 3) shows 25.
            RuntimeContext.instance().getStatusBar().setProgress(100 * index / noOfItems);

            index++;
          }
        }
        catch (IOException ex)
        {
          Logger.instance().println(new Object[] { ex });
        }
      }
    }
    else if (msgIter.getSubType() == 1024) {
      msgIter.getNoOfItems();
      try {
        // Only 2051 response items are acted on here. An id of 0 shows the name as an error, and
        // the node then refreshes.
        while (msgIter.next()) {
          int type = msgIter.getItemType();
          int size = msgIter.getItemSize();
          Object[] msg = { "itemType=" + type + ", itemSize=" + size };
          Logger.instance().println(msg);
          IdNameItem item;
          if (type == 2051) {
            item = msgIter.getIdNameItem();
            Object[] msg2 = { "RESPONSE_RETURN=" + 1024 + ", id=" + item.getId() + ", name=" + item.getName() };

            Logger.instance().println(msg2);

            if (item.getId() == 0) {
              Utilities.showErrorMessage(item.getName());
            }

            gumRefresh();
          }
        }
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    } else {
      super.update(o, arg);
    }
  }

  /**
   * Runs cSAFC on a shared pool thread under a full busy cursor, once the subclient list has
   * loaded.
   */
  private void checkStaleAndFillCapacity()
  {
    Runnable r = new Runnable()
    {
      public void run()
      {
        BaseFrame.instance().setFullBusyCursor();
        ReplicationApplicationNode.this.cSAFC();
        BaseFrame.instance().resetFullBusyCursor();
      }
    };
    ThreadPoolManager.runJobInSharedInstance(r);
  }

  /**
   * Reloads the volumes, keeping local edits, then checks each volume item of each subclient
   * against the new set. A volume missing from the set marks both the item and its subclient
   * stale. A volume that is present gets its capacity and, when its name is blank, its name. If
   * any subclient is stale, one error is shown for all of them; stale flags are only set here,
   * never cleared.
   */
  private void cSAFC() {
    regetVolumes();
    boolean foundStale = false;
    for (int i = 0; i < getRowCount(); i++) {
      ReplicationSubClientNode subclientNode = (ReplicationSubClientNode)getLogicalChildAt(i);
      ReplicationSubClientData subclientData = subclientNode.getSubclientData();
      for (int j = 0; j < subclientData.contents.size(); j++) {
        ReplicationSubClientVolumeItem volItem = (ReplicationSubClientVolumeItem)subclientData.contents.elementAt(j);

        if (isAVolumeStale(volItem)) {
          volItem.setIsStale(true);
          subclientNode.setIsStale(true);
        }
        else {
          setVolumeCapacity(volItem);
          if (isVolumeNameBlank(volItem)) {
            setVolumeName(volItem);
          }
        }
      }
      if (subclientNode.isStale()) {
        foundStale = true;
      }
    }
    if (foundStale)
      forceHandleStale();
  }

  /**
   * Shows the invalid configuration error, then notifies explorers with code -2.
   */
  private void forceHandleStale()
  {
    Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_ReplicationApplicationNode_key13.getI18n(), SnrconfigStringBank.Invalid_Subclient_Configuration_Detected.getI18n());

    notifyAllExplorers(-2);
  }

  private boolean isAVolumeStale(ReplicationSubClientVolumeItem volItem) {
    // Looks the volume up in the cache by its item. This needs clientVolumes to be non-null, which
    // cSAFC ensures by reloading just before.
    SNRVolume dbVol = this.clientVolumes.getSNRVolume(volItem.volume);

    if (dbVol == null)
    {
      Object[] msg = { "Discovered a stale volume: " + volItem.toString() + ", id=" + volItem.volume.getId() + ", name=" + volItem.volume.getName() };

      Logger.instance().println(msg);
      return true;
    }

    return false;
  }

  /**
   * Null and empty names both count as blank.
   */
  private boolean isVolumeNameBlank(ReplicationSubClientVolumeItem volItem) {
    String volName = volItem.volume.getName();
    if ((volName == null) || (volName.length() == 0)) {
      return true;
    }

    return false;
  }

  /**
   * Renames the item in place, so the subclient data holding it sees the new name. It is only
   * called for volumes already found in the cache, so the lookup is not null.
   */
  private void setVolumeName(ReplicationSubClientVolumeItem volItem) {
    IdNameItem item = volItem.volume;
    item.setName(this.clientVolumes.getSNRVolume(item).getIdNameItem().getName());
  }

  /**
   * Also reached only for volumes found in the cache, so getSNRVolume returns a volume here.
   */
  private void setVolumeCapacity(ReplicationSubClientVolumeItem volItem) {
    volItem.setCapacity(this.clientVolumes.getSNRVolume(volItem.volume).getCapacity());
  }

  /**
   * Binds the data to the instance and backup set ids as they stand now, so the chain must have
   * set them before any subclient data is built.
   */
  private ReplicationSubClientData newData()
  {
    return new ReplicationSubClientData(getContext(), getClient(), getIdNameItem(), getInstanceId(), getBackupSetId());
  }

  /**
   * Creates a subclient. It is blocked when the client has the recovery director and this
   * application belongs to it. Otherwise it takes the creation lock, requires volumes, and
   * requires a matching replication policy; without one, the user is offered to create a policy
   * instead. The lock is released on every return path after it is taken.
   */
  public void newAction()
  {
    populate();
    if ((Utilities.isRecoveryDirectorInstalledOnClient((ClientNode)getParent())) && (GUIMessage.isRecoveryDirectorMemberIda(getId())))
    {
      Utilities.showErrorMessage(Utilities.getActiveWindow(), SUBCLIENT_CREATION_ERROR_FOR_RECOVERY_DIRECTOR);
    }
    else
    {
      int clientId = getClient().getId();
      int nodeId = getId();
      // The lock numbers are passed as given. Failing to get the lock only prints a warning and
      // returns.
      if (!getLock(2009, clientId, 2230, nodeId, 0, 0))
      {
        System.err.println("Warning: Unable to obtain lock for creating subclient: client=" + getParent() + ", app=" + toString());
        return;
      }
      if (getVolumes() == null) {
        Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_ReplicationApplicationNode_key16.getI18n());

        cancelLock();
        return;
      }
      boolean createPolicy = false;
      String msg = "";
      // Windows (id 47) needs a policy from the list that matches isDotNetBased; every other id
      // needs a Solaris-compatible policy. Example: a Windows server client with no dot-net
      // compatible policy sets createPolicy.
      if (getId() == 47)
      {
        if (!isDotNetBased())
        {
          if ((QrPoliciesCache.getInstance(getContext()).getWindowsExcludeDotNetCompatibleReplicationPolicyIdNames().size() == 0))
          {
            createPolicy = true;
            msg = OSSVMigrationUtil.getSubclientCreationErrorWin() + SnrconfigStringBank.Do_you_want_to_create_it_now9.getI18n();
          }
        }
        else if (QrPoliciesCache.getInstance(getContext()).getDotNetCompatibleReplicationPolicyIdNames().size() == 0)
        {
          createPolicy = true;
          msg = OSSVMigrationUtil.getSubclientCreationErrorWin() + SnrconfigStringBank.Do_you_want_to_create_it_now9.getI18n();
        }
      }
      else if (QrPoliciesCache.getInstance(getContext()).getSolarisCompatibleReplicationPolicyIdNames().size() == 0)
      {
        createPolicy = true;
        msg = OSSVMigrationUtil.getSubclientCreationErrorUnix() + SnrconfigStringBank.Do_you_want_to_create_it_now9.getI18n();
      }

      // Any SnapVault policy cancels the prompt, whatever the lists above held.
      if (createPolicy && QrPoliciesCache.getInstance(getContext()).getSnapVaultReplicationPolicyIdNames().size() > 0)
      {
        createPolicy = false;
      }

      if (createPolicy)
      {
        int result = Utilities.showYesNoMessage(msg, SnrconfigStringBank.Creating_Subclient.getI18n());

        // A result of 1 releases the lock and returns without creating anything.
        if (result == 1)
        {
          cancelLock(0);
          return;
        }

        // After the policy action the lock is released below; no subclient is created in this
        // pass.
        ReplicationPolicyMgr.getInstance(getContext()).newPolicyAction();
      }
      else {
        ReplicationSubClientData subClientData = newData();
        ReplicationSubClientNode subClientNode = new ReplicationSubClientNode(subClientData, this);

        subClientNode.setTimeStamp(getTimeStamp());
        // The new node shares the lock handle taken above, along with this node's timestamp.
        subClientNode.setLockHandle(getLockHandle());
        subClientData.setReplicationSubClientNode(subClientNode);

        // Loads the copy manager list before the dialog opens; the result is not kept here.
        CopyManagersMgr.getCopyManagerList(getContext(), false);

        ReplicationSubClientPropertyDialog propertyDialog = new ReplicationSubClientPropertyDialog(subClientNode, false, this, true);

        propertyDialog.setVisible(true);
      }
      cancelLock(0);
    }
  }

  protected void browseAction() {
    ReplicaBrowseByClient dlg = new ReplicaBrowseByClient(BaseFrame.instance(), getContext(), getClient().getId(), getId());

    dlg.setVisible(true);
  }

  public void menuAction(String menuCommand)
  {
    // Commands are matched by their localized labels, the same strings getPopupStrings builds.
    // Both QR and OSSV labels are accepted for volume creation and recovery, which open the backup
    // and restore histories.
    if (menuCommand.equals(Utilities.PROPERTIES)) {
      executePropertyActionInNewThread();
    }
    else if (menuCommand.equals(StringBank.NEW_SUBCLIENT.getI18n())) {
      executeNewActionInNewThread();
    }
    else if (menuCommand.equals(StringBank.BROWSE.getI18n())) {
      browseAction();
    }
    else if (menuCommand.equals(StringBank.QR_VOLUME_CREATION.getI18n()) || menuCommand.equals(OSSVStringBank.OSSV_Volume_Creation.getI18n())) {
      viewBackupHistoryAction();
    }
    else if (menuCommand.equals(StringBank.QR_VOLUME_RECOVERY_1.getI18n()) || menuCommand.equals(OSSVStringBank.OSSV_Volume_Recovery.getI18n())) {
      viewRestoreHistoryAction();
    }
    else if (menuCommand.equals(CONFIGURE_ECHOVIEW_APPLIANCES)) {
      configureEchoviewAppliancesAction();
    }
    else if (menuCommand.equals(MANAGE_ECHOVIEW_DEVICES)) {
      manageEchoviewDevicesAction();
    }
    else if (menuCommand.equals(VOLUME_EXPLORER)) {
      // Opens the volume explorer for this client with the host pane hidden.
      LaunchSNRAction instance = (LaunchSNRAction)LaunchSNRAction.getInstance(getContext());
      int id = getClient().getId();
      instance.setClientId(getContext(), id);
      instance.setShowHostPane(false);
      instance.actionPerformed(null);
    } else {
      super.menuAction(menuCommand);
    }
  }

  public static final String BROWSE = StringBank.BROWSE.getI18n();

  /**
   * Builds the context menu, in which the items between a label ending in "->" and the next "<-"
   * form one submenu. Special users get only browse. A node marked for deletion offers delete and
   * reconfigure in place of new subclient. The EchoView variants add the EchoView submenu when the
   * enabler is installed, which may ask the server once.
   */
  public String[] getPopupStrings() {
    String[] items;
    if (GUIMessage.isSpecialUser()) {
      items = new String[] { BROWSE };
      return items;
    }
    if (!isMarkedForDelete())
    {
      String[] defaultItems = { StringBank.ALL_TASKS.getI18n() + "->", BROWSE, Utilities.CLEANCLIENT, StringBank.NEW_SUBCLIENT.getI18n(), VOLUME_EXPLORER, Utilities.getOperationWindowsMenu(), "<-", StringBank.VIEW_1.getI18n() + "->", getVolumeCreationItemString(), getVolumeRecoveryItemString(), StringBank.VIEW_SCHEDULES.getI18n(), "<-", StringBank.PROPERTIES.getI18n() };

      String[] echoviewItems = { StringBank.ALL_TASKS.getI18n() + "->", BROWSE, StringBank.NEW_SUBCLIENT.getI18n(), Utilities.CLEANCLIENT, ECHOVIEW_CONFIGURATION + "->", getConfigureEchoviewAppliancesMenu(), getConfigureEchoviewDevicesMenu(), "<-", VOLUME_EXPLORER, Utilities.getOperationWindowsMenu(), "<-", StringBank.VIEW_1.getI18n() + "->", getVolumeCreationItemString(), getVolumeRecoveryItemString(), StringBank.VIEW_SCHEDULES.getI18n(), "<-", StringBank.PROPERTIES.getI18n() };

      items = isEchoviewEnablerInstalled() ? echoviewItems : defaultItems;
    }
    else {
      String[] defaultItems = { StringBank.ALL_TASKS.getI18n() + "->", BROWSE, StringBank.DELETE.getI18n(), Utilities.RECONFIGURE, VOLUME_EXPLORER, "<-", StringBank.VIEW_1.getI18n() + "->", getVolumeCreationItemString(), getVolumeRecoveryItemString(), "<-", StringBank.PROPERTIES.getI18n() };

      String[] echoviewItems = { StringBank.ALL_TASKS.getI18n() + "->", BROWSE, StringBank.DELETE.getI18n(), Utilities.RECONFIGURE, VOLUME_EXPLORER, ECHOVIEW_CONFIGURATION + "->", getConfigureEchoviewAppliancesMenu(), getConfigureEchoviewDevicesMenu(), "<-", StringBank.VIEW_1.getI18n() + "->", getVolumeCreationItemString(), getVolumeRecoveryItemString(), "<-", StringBank.PROPERTIES.getI18n() };

      items = isEchoviewEnablerInstalled() ? echoviewItems : defaultItems;
    }
    return items;
  }

  private String getVolumeRecoveryItemString()
  {
    // The label follows the node kind, and menuAction accepts both forms.
    if(OSSVMigrationUtil.isOSSVNode(this)) {
    	return OSSVStringBank.OSSV_Volume_Recovery.getI18n();
    }
    
    return StringBank.QR_VOLUME_RECOVERY_1.getI18n();
  }

  private String getVolumeCreationItemString()
  {
    if(OSSVMigrationUtil.isOSSVNode(this)) {
    	return OSSVStringBank.OSSV_Volume_Creation.getI18n();
    }
    
    return StringBank.QR_VOLUME_CREATION.getI18n();
  }

  public Icon getTreeIcon() {
    if (OSSVMigrationUtil.isOSSVNode(this))
      return ImageManager.getInstance().getIcon("appTypeNodeIcon");
    return super.getTreeIcon();
  }

  /**
   * Runs newAction on a shared pool thread, off the calling thread, since it may lock, load and
   * open dialogs.
   */
  public void executeNewActionInNewThread()
  {
    Runnable r = new Runnable()
    {
      public void run()
      {
        ReplicationApplicationNode.this.newAction();
      }
    };
    ThreadPoolManager.runJobInSharedInstance(r);
  }

  public void executePropertyActionInNewThread()
  {
    Runnable r = new Runnable()
    {
      public void run()
      {
        ReplicationApplicationNode.this.propertyAction();
      }
    };
    ThreadPoolManager.runJobInSharedInstance(r);
  }

  /**
   * Refreshes the node after the superclass's property action returns.
   */
  public void propertyAction()
  {
    super.propertyAction();
    refresh(null);
  }

  /**
   * Loads the appliance list under a full busy cursor, then hands it to the dialog.
   */
  private void configureEchoviewAppliancesAction()
  {
    Vector appliances = new Vector();
    BaseFrame.instance().setFullBusyCursor();
    EnumEchoviewAppliances.getAppliances(getContext(), appliances);
    BaseFrame.instance().resetFullBusyCursor();
    IdNameItem clientItem = getClient();
    ConfigureEchoviewAppliancesDialog dialog = new ConfigureEchoviewAppliancesDialog(BaseFrame.instance(), SnrconfigStringBank.Manage_EchoView_Appliances.getI18n(), appliances, clientItem, getContext());

    dialog.setVisible(true);
  }

  private void manageEchoviewDevicesAction()
  {
    int id = getClient().getId();
    ConfigureEchoviewDevicesDialog2 dialog = new ConfigureEchoviewDevicesDialog2(BaseFrame.instance(), SnrconfigStringBank.Configure_Echo_and_View_Devices.getI18n(), getContext(), id);

    dialog.setVisible(true);
  }

  /**
   * True when the parent client's OS type is a Windows server OS; newAction uses this to choose
   * the policy list.
   */
  public boolean isDotNetBased() {
    boolean ret = GUIMessage.isWindowsServerOS(((ClientNode)getParent()).getOSType());

    Object[] debug = { "isDotNet=" + ret };
    Logger.instance().println(debug);

    return ret;
  }

  /**
   * Null until first asked; after that it caches the server's answer for the life of the node.
   */
  private Boolean m_isEchoviewEnablerInstalled = null;

  private void setEchoviewEnablerInstalled()
  {
    try
    {
      boolean ret = GetIsEchoviewEnablerInstalled.isEchoviewEnablerInstalled(getContext(), getClientID());

      this.m_isEchoviewEnablerInstalled = new Boolean(ret);
    }
    catch (CvGuiCommError e) {
      // A communication error is cached as false, so the server is not asked again.
      e.printStackTrace();
      this.m_isEchoviewEnablerInstalled = Boolean.FALSE;
    }
  }

  private boolean isEchoviewEnablerInstalled() {
    if (this.m_isEchoviewEnablerInstalled == null) {
      setEchoviewEnablerInstalled();
    }
    return this.m_isEchoviewEnablerInstalled.booleanValue();
  }

  public static final String ECHOVIEW_CONFIGURATION = SnrconfigStringBank.EchoView_Configuration.getI18n();
  public static final String CONFIGURE_ECHOVIEW_APPLIANCES = SnrconfigStringBank.Manage_EchoView_Appliances.getI18n();

  public static final String MANAGE_ECHOVIEW_DEVICES = SnrconfigStringBank.Configure_Echo_and_View_Devices.getI18n();

  public static final String VOLUME_EXPLORER = StringBank.VOLUME_EXPLORER_1.getI18n();

  private String getConfigureEchoviewAppliancesMenu() {
    return CONFIGURE_ECHOVIEW_APPLIANCES;
  }

  private String getConfigureEchoviewDevicesMenu() {
    return MANAGE_ECHOVIEW_DEVICES;
  }

  /**
   * Returns -1 for any non-numeric token, so callers cannot tell it apart from a literal -1.
   */
  private static int getIntFromString(String str) {
    int integerValue = -1;
    try
    {
      integerValue = Integer.parseInt(str);
    }
    catch (NumberFormatException nfe) {
    }
    return integerValue;
  }
}
