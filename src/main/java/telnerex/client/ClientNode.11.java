package telnerex.client;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.DirSharePairItem;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.cte.util.UTF8String;
import telnerex.ida.NDS.NDSApplicationNode;
import telnerex.ida.SDM.ServerlessApplicationNode;
import telnerex.ida.activeDirectory.ADApplicationNode;
import telnerex.ida.dataclass.DataClassificationAppNode;
import telnerex.ida.db2.DB2ApplicationNode;
import telnerex.ida.edc.ExternalDataCollectorAppData;
import telnerex.ida.edc.ExternalDataCollectorAppNode;
import telnerex.ida.fasttrax.FastraxW2KXdbApplicationNode;
import telnerex.ida.fasttrax.FastraxXdbApplicationNode;
import telnerex.ida.filerepl.FileReplicationApplicationNode;
import telnerex.ida.fsdm.HSMApplicationNode;
import telnerex.ida.fsdm.ntap.NADMNode;
import telnerex.ida.groupwise.GWIDA;
import telnerex.ida.idas.vmw.VSApplicationNode;
import telnerex.ida.imagelevel.ImageFSApplicationNode;
import telnerex.ida.informix.InfApplicationNode;
import telnerex.ida.mySql.MySqlApplicationData;
import telnerex.ida.mySql.MySqlApplicationNode;
import telnerex.ida.nas.NasApplicationNode;
import telnerex.ida.netwareFS.NWApplicationNode;
import telnerex.ida.notes.db.NotesDBApplicationNode;
import telnerex.ida.notes.doc.NotesDocApplicationNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.postgresql.PostgreSQLApplicationData;
import telnerex.ida.postgresql.PostgreSQLApplicationNode;
import telnerex.ida.recdir.RecoveryDirectorApplicationNode;
import telnerex.ida.sap.SAPApplicationNode;
import telnerex.ida.sharepoint.SharePointApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.SqlApplicationNode;
import telnerex.ida.sql.SqlIDAObject;
import telnerex.ida.sql.W2KSqlApplicationNode;
import telnerex.ida.sybase.SybaseApplicationData;
import telnerex.ida.sybase.SybaseApplicationNode;
import telnerex.ida.timerfinder.TimeFinderW2KApplicationNode;
import telnerex.ida.unixfs.UnixApplicationNode;
import telnerex.ida.xChange.db.W2KXdbApplicationNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.mailbox.ExMbOnlineCIApplicationNode;
import telnerex.ida.xChange.mailbox.XmbApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.ida.xChange.pb.XPBApplicationNode;
import telnerex.msgs.EVGui.GenericXMLClientProperty;
import telnerex.net.AppPatchStatusItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdItem;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.SelfAppIdItem;
import telnerex.snrconfig.ReplicationApplicationNode;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.NewApplicationNode;
import telnerex.treenode.OnlineContIndApplicationNode;
import telnerex.treenode.TTApplicationNode;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Vector;

/**
 * Tree root node for one client. It applies property and application-type replies from the server
 * through ClientObserver. It also keeps per-client state such as patch settings, ports, web URLs
 * and online-search credentials.
 */
public class ClientNode
  extends CommNetTreeRootNode
  implements ObserverEx, ActivityStatusListener
{
  /**
   * Default SharePoint version. The application-type reply loop resets it to the same value before
   * it reads the items, so a reply without item 16075 always leaves it at 23.
   */
  private int sharePointVersion = 23;

  boolean failToAccess = false; // set when the server answers a properties request with response code 4
  private int snapBackupsMaInstalled;
  /**
   * Collects item 8060 entries in arrival order. Nothing shown clears it, so a second properties
   * reply appends to the earlier entries.
   */
  private final Vector<IdNameItem> updateAgentsCacheItem;

  private String exchangeMiningTool;   // Populated by EXCH_MINING_TOOL_PATH_ITEM

  private boolean needMoreConfig;

  private boolean enableOnlineSearching;
  private String url;
  private String username;
  private String password;
  private boolean containsSharepointDoc = false; // has the sharepoint document agent
  private boolean containsCDRAgent = false; // has the CDR agent
  int cacheSizeForImageIDA = -1;
  public String m_patchDownloadDirectory = UTF8String.emptyString;
  public int m_storePatchLocally = 1;

  private String clientOwners;

  public  String oldClientName = null;
  public  String oldHostName = null;
  public  String oldCsHostName = null;

  /**
   * Collects item 9245 entries in arrival order. As with updateAgentsCacheItem, nothing shown
   * clears it between replies.
   */
  private final Vector<AppPatchStatusItem> appPatchStatusItem;

  private int cvdPort;
  private int evmgrcPort;
  private String contentStoreMemberServer;
  private Client client;

  public static enum EndUserRestoreOperation
  {
    NONE,
    VIRTUAL_SERVER_DISCOVERED_CLIENTS,
    ;
  }

  /**
   * Receives replies from the GUI server and sends them by subtype. Subtype 1024 is a name-change
   * response, 1007 is client properties, and any other subtype is the list of application types
   * used to build the child nodes.
   */
  class ClientObserver
    implements ObserverEx
  {
    /**
     * Synchronized on the observer, so two replies for the same observer are never interleaved.
     * Each reply walks its items in order, and every branch must consume exactly itemSize bytes,
     * or the next item would be read at the wrong offset.
     */
    public synchronized void update(Observable subject, Object args)
    {
      GUIMessageIterator reply = (GUIMessageIterator) args;

      // Subtype 1024 carries the answer to a client rename request.
      if (reply.getSubType() == 1024)
      {
        switch (reply.getType())
        {
        case 9:
          try
          {
            while (reply.next())
            {
              int itemType = reply.getItemType();
              int itemSize = reply.getItemSize();

              Object rga[] = { "Item Type = " + itemType + " Size = " + itemSize };
              Logger.instance().println(rga);

              // Item 2051 is a 4-byte response id followed by UTF-8 text. For example, itemSize 20
              // leaves 16 bytes of text.
              if (itemType == 2051)
              {
                Object rgb[] = { "GUIMessage.RESPONSE_RETURN: type=" + itemType + ", size=" + itemSize };
                Logger.instance().println(rgb);

                Object rg2[] = null;

                int responseId = reply.readInt();
                byte[]data = new byte[itemSize-4];
                reply.readFully(data);
                String responseText= UTF8String.newString(data, 0, itemSize-4);

                Object rg4[] = { "responseId : " + responseId + "  responseText = " + responseText};
                Logger.instance().println(rg4);

                // Response id 0 is shown to the user as an error text.
                if (responseId == 0)
                {
                  Utilities.showErrorMessage(responseText);
                }
                else if (responseId == 14)
                {
                  Object rg3[] = { "Response Return for Client Name Change  : We will receive this response here only when remote client name update fails. We will send update DB if user agrees." };
                  Logger.instance().println(rg3);

                  int rs=0;
                  rs = Utilities.showYesNoMessage(ClientStringBank.dialog_ClientPropertyDialog_key26.getI18n(), StringBank.CONFIRM.getI18n());
                  // A nonzero answer from showYesNoMessage is treated as declining. The old names
                  // are restored and the saved copies are cleared, so a later rename starts clean.
                  if (rs!=0)
                  {
                    setClientName(getOldClientName());
                    setHostName(getOldHostName());
                    setClientCsHostName(getOldCsHostName());
                    oldClientName = null;
                    oldHostName = null;
                    oldCsHostName = null;
                  } else
                  {
                    // Sends only the names that really changed. An unchanged name is sent as an
                    // empty string. The CommServe host name is never sent for a NAS client. The
                    // old names must still be set here, because compareTo would throw on null.
                    CommCellRuntimeContext.instance(getContext()).getGUIServer().changeClientNames(getLockHandle(),
                                                                  getDomainId(), getId(),
                                                                  (getClientName().compareTo(getOldClientName()) != 0) ? getClientName() : new String(""),
                                                                  (getHostName().compareTo(getOldHostName()) != 0) ? getHostName() : new String(""),
                                                                  (!isNasClient() && getClientCsHostName().compareTo(getOldCsHostName()) != 0) ? getClientCsHostName() : new String(""),
                                                                  0, isNasClient(), this);
                  }
                }
                else
                {
                  Object regDef[] = { "Success received" };
                  Logger.instance().println(regDef);
                }
              }

              // Called after every item, not just after item 2051.
              gumRefresh();
            }
          }
          catch (IOException IOExc)
          {
            IOExc.printStackTrace();
          }
          break;

        default:
          break;
        }
      }

      else if (reply.getSubType() == 1007)
      {
        switch (reply.getType())
        {
        // Type 8 ends the request: the progress bar is reset and the lock taken for editing is
        // released.
        case 8:
          RuntimeContext.instance().getStatusBar().setProgress(0);
          releaseSelfLock();
          break;

        case 9:
          try
          {
            // Progress goes up by one step per item. For example, 4 items give 25, 50, 75 and 100.
            // If the count were 0 the loop would not run, so the division never happens.
            int items       = reply.getNoOfItems();
            int currentItem = 0;

            while (reply.next())
            {
              int     itemType = reply.getItemType();
              int     itemSize = reply.getItemSize();

              Object rga[] = { "GUIMessage.CLIENT_RETURN: type = ", itemType, "  size = ", itemSize };
              Logger.instance().println(rga);


              if (itemType == 7659)
              {
                byte []data = new byte[itemSize];
                reply.readFully(data);
                setDirPath(UTF8String.newString(data));
              }
              else if (itemType == 8578)
              {
                IdNameItem idNameItem = reply.getIdNameItem();

                Object dbgB[] = { "PATCH_STATUS_ITEM Id = ", idNameItem.getId(), ", Name = ", idNameItem.getName() };
                Logger.instance().println(dbgB);

                setPatchStatusItem(idNameItem);
              }
              // Job results user name.
              else if (itemType == 15940)
              {
                setJobResUserName(reply.getDecryptedUTFString());
              }
              // Job results threshold
              else if (itemType == 2607)
              {
                setJobResultsThreshold(reply.readInt());
              }
              // Client version string
              else if (itemType == 8510)
              {
                // The 4-byte number in front of the version text is skipped, and only the text is
                // kept.
                reply.skip(4);
                byte []data = new byte[itemSize-4];
                reply.readFully(data);
                String ver = UTF8String.newString(data);
                client.setVersion(ver);
              }

              else if (itemType == 9062)
              {
                int newVersionID = reply.readInt();

                Object rga2[] = { "VERSION_ID_ITEM = ", newVersionID };
                Logger.instance().println(rga2);

                setVersionID(newVersionID);
              }

              else if (itemType == 2051)
              {
                int responseId = reply.readInt();
                byte[]data = new byte[itemSize-4];
                reply.readFully(data);
                String responseText= UTF8String.newString(data);

                // Any response id other than 1 is an error. The lock is released and the text is
                // shown. Response id 4 also marks the client as not accessible.
                if (responseId != 1)
                {
                  if (responseId==4)
                  {
                     failToAccess=true;
                  }
                  releaseSelfLock();
                  RuntimeContext.instance().getStatusBar().setProgress(0);
                  Utilities.showErrorMessage(responseText);
                }
              }

              else if (itemType == 7172)
              {
                int encAccessFlag = reply.readInt();

                Object rgb2[] = { "CLIENT_ENC_RESTORE_ACCESS_ITEM=" + encAccessFlag };
                Logger.instance().println(rgb2);

                setEncryptRestoreAccess(encAccessFlag);
              }

              else if (itemType == 7173)
              {
                int encAccessFlag = reply.readInt();

                Object rgb2[] = { "CLIENT_ENC_DRTOOL_ACCESS_ITEM=" + encAccessFlag };
                Logger.instance().println(rgb2);

                setEncryptDrToolAccess(encAccessFlag);
              }

              else if (itemType == 7168)
              {
                int storePatchLocally = reply.readInt();

                Object rgb2[] = { "STORE_PATCH_LOCALLY_ITEM = " + storePatchLocally };
                Logger.instance().println(rgb2);

                setStorePatchLocally(storePatchLocally);
              }

              else if (itemType == 7164)
              {
                String strStorePatchLoction =  reply.getUTFString();

                Object rgb2[] = { "STORE_PATCH_LOCATION_ITEM = " + strStorePatchLoction };
                Logger.instance().println(rgb2);

                setPatchDownloadDirectory(strStorePatchLoction);
              }


              else if (itemType == 2370)
              {
                IdNameItem idNameItem = reply.getIdNameItem();
                // Only the entry with id 0 is taken as the default interface. Entries with other
                // ids are read and then dropped.
                if (idNameItem.getId() == 0)
                {
                  String ifName = idNameItem.getName();

                  Object rgb2[] = { "defaultInterface=", ifName };
                  Logger.instance().println(rgb2);

                  setDefaultInterface(ifName);
                }
              }

              else if (itemType == 8504)
              {
                // These cache settings come in the id field of an IdNameItem. The name is ignored.
                int cacheLowWaterMark = reply.getIdNameItem().getId();

                Object rgb2[] = { "cacheLowWaterMark=", cacheLowWaterMark };
                Logger.instance().println(rgb2);

                setCacheLowWaterMark(cacheLowWaterMark);
              }
              else if (itemType == 8505)
              {
                int cacheAgingThreshold = reply.getIdNameItem().getId();

                Object rgb2[] = { "cacheAgingThreshold=", cacheAgingThreshold };
                Logger.instance().println(rgb2);

                setCacheAgingThreshold(cacheAgingThreshold);
              }
              else if (itemType == 1982)
              {
                IdIdNameItem department = reply.getIdIdNameItem();

                Object rgb3[] = { "BILLABLE_DEPARTMENT_ITEM  = ", department };
                Logger.instance().println(rgb3);

                setDepartment(department);

              }
              else if(itemType == 7657)
              {
                IdNameItem idNameItem = reply.getIdNameItem();

                Object rgb4[] = { "PROXY_CLIENT_FOR_CONTENT_SEARCH_ITEM = " + idNameItem };
                Logger.instance().println(rgb4);

                setProxyContentIndexingClient(idNameItem);
              }
              else if (itemType == 9085)
              {

                String installDir = reply.getIdNameItem().toString();
                Object rgb4[] = { "CLIENT_QINETIX_INSTALL_DIR_ITEM=", installDir };
                Logger.instance().println(rgb4);

                setInstallDir(installDir);
              }
              else if (itemType == 9083)
              {
                String timeZone = reply.getIdNameItem().toString();
                Object rgb3[] = { "CLIENT_CS_TIMEZONE_ITEM=", timeZone };
                Logger.instance().println(rgb3);

                setTimeZoneStr(timeZone);
              }
              else if (itemType == 9084)
              {
                int clockSkew = reply.getIdNameItem().getId();
                Object rgb2[] = { "CLIENT_CS_CLOCKSKEW_ITEM="+clockSkew};
                Logger.instance().println(rgb2);

                setServerClockSkew(clockSkew);
              }
              else if (itemType == 2010)
              {
                String clientHostName = reply.getIdNameItem().toString();
                Object rgb4[] = { "clientHostName=", clientHostName };
                Logger.instance().println(rgb4);

                setHostName(clientHostName);
              }

              else if (itemType == 9088)
              {
                String clientCsHostName = reply.getIdNameItem().toString();
                Object rgb4[] = { "CLIENT_CS_HOSTNAME_ITEM= ", clientCsHostName };
                Logger.instance().println(rgb4);

                setClientCsHostName(clientCsHostName);
              }

              else if (itemType == 11790)
              {
                String cacheName = reply.getString();
                Object rgb2[] = { "CLIENT_PROP_ALT_CACHE_PART_ITEM=" +  itemType + ", name=" + cacheName };
                Logger.instance().println(rgb2);
                client.setAlternateCachePartition(cacheName);
              }

              else if (itemType == 9235)
              {
                IdNameItem idNameItem = reply.getIdNameItem();
                // Connected nodes are appended one per item, and the list is created the first
                // time one arrives.
                if (client.getConnectedNodes() == null)
                {
                  client.setConnectedNodes(new ArrayList<IdNameItem>());
                }
                client.getConnectedNodes().add(idNameItem);
              }

              else if (itemType == 9236)
              {
                IdNameItem idNameItem = reply.getIdNameItem();
                client.setActiveNode(idNameItem);
              }
              else if(itemType == 15944)
              {
                IdIdItem CipherAndKeyLenItem = new IdIdItem(0, 0);

                CipherAndKeyLenItem = reply.getIdIdItem();

                Object rgb2[] = { "CIPHER_AND_KEY_LENGTH_ITEM=" +  itemType + ", CipherType=" + CipherAndKeyLenItem.getFirstId() + ", KeyLength=" + CipherAndKeyLenItem.getSecondId() };
                Logger.instance().println(rgb2);

                setEncTypeKeyLen(CipherAndKeyLenItem);
              }
              else if( itemType == 15922)
              {
                    setEnableContentIndexing(reply.readInt());

                    Object rgb2[] = { "ENABLE_CONTENT_INDEXING_ITEM=" + getEnableContentIndexing() };
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 15907)
              {
                    client.setEnableSnapBackups(reply.readInt());

                    Object rgb2[] = { "EENABLE_SNAP_BACKUPS__ITEM=" + getEnableSnapBackups() };
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 16015)
              {
                    client.setFileLevelAnalytics(reply.readInt());

                    Object rgb2[] = { "ENABLE_FILE_LEVEL_ANALYTICS_ITEM=" + getFileLevelAnalytics() };
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 9349)
              {
                    snapBackupsMaInstalled = reply.readInt();

                    Object rgb2[] = { "SNAP_BACKUP_MA_INSTALLED_ITEM=" + getSnapBackupsMaInstalled()};
                    Logger.instance().println(rgb2);
              }
              else if( itemType == 15400)
              {
                    setLogFileLocation(reply.getUTFString());
              }
              else if( itemType == 15908)
              {
                    setExchangeMiningTool(reply.getString());

                    Object rgbA[] = { "EXCH_MINING_TOOL_PATH_ITEM= " + exchangeMiningTool };
                    Logger.instance().println(rgbA);
              }

              else if(itemType == 7940)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  // The id picks which URL is meant: 0 is compliance, 1 is end user, 2 is admin.
                  // Any other id is dropped.
                  if(idNameItem.getId() ==0)
                  {
                      setComplianceUrl( idNameItem.getName() );
                  }
                  else if(idNameItem.getId()== 1)
                  {
                      setEndUserUrl( idNameItem.getName() );
                  }
                  else if(idNameItem.getId()== 2)
                  {
                      setAdminUrl( idNameItem.getName() );
                  }

              }
              else if(itemType == 16025)
              {
                  String webUrl = reply.getUTFString();
                  setWebUrl( webUrl );
              }
              else if(itemType == 16024)
              {
                  String webClient = reply.getUTFString();
                  setWebClientForWebServer( webClient );
              }

              else if (itemType == 7941)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                        // A null item is replaced with id 0 and an empty name, so the setter
                        // always gets an object.
                        if( null == idNameItem )
                        {
                              idNameItem = new IdNameItem(0, "");
                        }
                  setWebServerId( idNameItem );
              }

              else if (itemType == 9249)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  setProxyForExchange(idNameItem);
              }
              else if (itemType == 9454)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  setGlobalZoneHost(idNameItem);
              }
              else if (itemType == 16008)
              {
                  int val = reply.readInt();
                  setCollectDelegateInfo(val);
              }
              else if (itemType == 16009)
              {
                  int val = reply.readInt();
                  setDoNotSingleinstanceEmail(val);
              }
              else if (itemType == 15915)
              {
                  setRetryOnNetworkError(reply.getIdIdIdItem());
              }
              else if (itemType == 9245)
              {
                  AppPatchStatusItem statusItem = reply.getAppPatchStatusItem();
                  appPatchStatusItem.addElement(statusItem);

                  Object rgb2[] = { "APPTYPE_PATCH_STATUS_ITEM" + "  = " + statusItem };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 8059)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  setCommserveCacheItem(idNameItem);
                  Object rgb2[] = { "UPDATE_AGENT_ID_ITEM" + "  = " + idNameItem };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 8060)
              {
                  IdNameItem idNameItem = reply.getIdNameItem();
                  updateAgentsCacheItem.addElement(idNameItem);
                  Object rgb2[] = { "UPDATE_AGENT_LIST_ITEM" + "  = " + idNameItem };
                  Logger.instance().println(rgb2);
              }
              else if(itemType == 7978)
              {
                  int nStatus = reply.readInt();
                  // Any nonzero value turns online searching on.
                  enableOnlineSearching = (0 != nStatus);
                  Object rgb2[] = { "ENABLE_ONLINE_SEARCHING_ITEM" + " = " + nStatus };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 7975)
              {
                  url = reply.getUTFString();
                  Object rgb2[] = { "URL = " + url };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 7976)
              {
                  username = reply.getUTFString();
                  Object rgb2[] = { "Username = " + username };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 7977)
              {
                  // The password is stored decrypted in this field, but it is not logged.
                  password = reply.getDecryptedUTFString();
                  // the password itself is not written to the log
                  Object rgb2[] = { "Password = ********" };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 10235)
              {
                  int nStatus = reply.readInt();
                  Object rgb2[] = { "IS_CLIENT_REMOTE_CACHE_ITEM = " + nStatus };
                  Logger.instance().println(rgb2);
              }
              else if(itemType == 9002)
              {
                  try
                  {
                      GenericXMLClientProperty type = (GenericXMLClientProperty) XMLDecoder.decode(reply.getUTFString());
                      // A null decode result is logged but still passed to the setter.
                      if(type == null)
                        Logger.instance().println(new Object[] {"Getting NullPointer Exception while Reading XML_ITEM for Client Node"});

                      setXmlClientProperty(type);
                  }
                  catch(Exception e)
                  {
                      Object rgb2[] = { "Getting " + e.toString() + " while reading XML_ITEM for Client Node" };
                      Logger.instance().println(rgb2);
                  }
              }
              else if (itemType == 16030)
              {
                  clientOwners = reply.getUTFString();
                  Object rgb2[] = { "CLIENT_OWNER_NAME_ITEM" + " = " + clientOwners };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 9193)
              {
                  cvdPort = reply.readInt();
                  Object rgb2[] = { "CVD_PORT_NUMBER" + " = " + cvdPort };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 9194)
              {
                  evmgrcPort = reply.readInt();
                  Object rgb2[] = { "EVMGRC_PORT_NUMBER" + " = " + evmgrcPort };
                  Logger.instance().println(rgb2);
              }
              else if (itemType == 16052)
              {
                  contentStoreMemberServer = reply.getUTFString();
                  Object rgb2[] = { "CONTENT_STORE_MEMBER_SERVER_ITEM" + " = " + contentStoreMemberServer };
                  Logger.instance().println(rgb2);
              }
              else
              { Object rgb2[] = { " is unknown type" };
                reply.skip(itemSize);
                Logger.instance().println(rgb2);
              }

              RuntimeContext.instance().getStatusBar().setProgress(100 * (++currentItem) / items);
            }
          }

          catch (IOException IOExc)
          {
            Object rga[] = { IOExc };
            Logger.instance().println(rga);
          }

          break;

        default:
          break;
        }
      }

      else
      {
        // Any other subtype is the list of application types. The items for one type come in a run
        // that ends with item 2052, and the values gathered in that run are used to build one
        // child node.
        Object appNode = null;

        switch (reply.getType())
        {
        // Type 8 releases the lock without touching the status bar.
        case 8: // release the lock
          releaseLockOnly();
          break;

        case 9:
        {
          // These defaults apply to every type in the reply. Only some of them are reset after
          // each end item (see the reset block after the node is built). The others carry over to
          // the next type unless that type sends them again.
          int appTypeId = -1;
          String appTypeName = UTF8String.emptyString;
          String appVersion = UTF8String.emptyString;
          int creationDate = 0;
          int doFullBackup = -1;
          int enableAutoDiscovery = -1;
          IdNameItem archiveGroup = null;
          IdIdItem checkForSubClients = null;
          IdIdItem scheduleNewDatabase = null;
          int priority = -1;
          int createIndexOnFull = -1;
          int createIndexWhenFail = -1;
          // The instance id starts at 3 when the reply does not send one.
          int instanceId = 3;
          int notesInstance = 0;
          int backupSetId = -1;
          boolean copyBackup = false;
          int activityStatus = 0;
          String siteAccount = UTF8String.emptyString;
          int exchangeServerId = 0;
          String serverName = UTF8String.emptyString;
          String profileName = UTF8String.emptyString;
          String mailboxName = UTF8String.emptyString;
          boolean contentAutoDiscoveryEnabled = false;
          boolean optimizeDataForSearch = false;
          boolean hostedExchange = false;
          ApplicationNode.OfflineMiningLicenseValue licenseStatus = ApplicationNode.OfflineMiningLicenseValue.EV_APP_LICENSE_NOT_CONSUMED;
          sharePointVersion = 23;
          int backupLevel = -1;
          boolean markedForDelete = false;
          String userName = UTF8String.emptyString;
          String treeName = UTF8String.emptyString;
          String pathnameSeparator = UTF8String.emptyString;
          IdNameItem userNamePrePostProcessCmd = new IdNameItem(0, "");
          Vector appUsers = new Vector();
          String exchangeServerName = "";
          int appTypePathnameOrder = 1;
          boolean autoDiscoverSQLInstanceFlag = false;
          int osId = 0;
          int debugLevel = 0;
          boolean networkTracing = false;
          boolean dataStatics = false;
          boolean useSnapShotWriter = false;
          boolean forceTopManagerRelease = false;
          boolean sqlDbsHostedRemotely = false;
          String indexBackupRestorePath = "";
          // The SQL VDI timeout starts at 50 when the reply does not send one.
          int vdiTimeOut = 50; //default val
          IdIdNameItem department = null;
          int qsnapMaxCacheSize = 0;
          int qsnapMinCacheSize = 0;
          String description = "";
          int maxConsumptionStubRecoveries = -1;
          boolean enableAutoDiscover = false;
          String metaFilePath = UTF8String.emptyString;
          boolean enable = false;
          int updateInterval = 0;
          boolean isConnected = false;
          int inactiveTime = 0;
          Vector taggingNames = null;
          String userNameAD = null;
          String domainNameAD = null;
          String msg0 = UTF8String.emptyString;
          String msg1 = UTF8String.emptyString;
          String msg2 = UTF8String.emptyString;
          IdNameItem sharePointDBVersion = new IdNameItem();
          IdNameItem exMbVersion = new IdNameItem();
          ArrayList dirSharePairs = new ArrayList();
          int recalToRecFolOAdd = 0;
          int recalToRecFolOWA  = 0;
          long sqlInstanceFlags = 0;
          // The stub retention starts at 365. Any value of 0 or more turns off keeping stubs for
          // SharePoint data-migrator types.
          int  stubRetentionTime = 365;
          int throttlingParameter = 0;
          String dcDBFileLoc = "";
          String changeJournalUserName = "";
          boolean generateExActivityLog = false;
          boolean overrideOptions = false;
          boolean useWindowsAuthentication = false;
          String mssqlUserName = "";
          boolean ocsEnabled = false;
          String dagName = null;
          boolean enableAgentForSRM = false;
          boolean instanceDiscovery = false;
          boolean srmdcEnabled = false;
          int agentPropertiesFlag = 0;
          int cachePruningInterval = -1;
          // The NDMP host type starts at 2 when the reply does not send one.
          int ndmpHostType = 2;
          String cifsPath = "";
          String proxyStubPath = "";
          int nasPort = 0;
          IdNameItem primaryClient = new IdNameItem(0, "");
          IdNameItem secondryClient = new IdNameItem(0, "");
          boolean bExchangeOnline = false;
          String exchangeOnlineProfileName = "";
          String siteAccount_only4onlineExchangeAgent = "";
          try
          {
            int     items       = reply.getNoOfItems();
            int     currentItem = 0;

            while (reply.next())
            {
              int itemType = reply.getItemType();
              int itemSize = reply.getItemSize();

              Object rga[] = { "Message Subtype: " + reply.getSubType() + " type = ", itemType, "  size = ", itemSize };
              Logger.instance().println(rga);

              // the end item closes the description of one application type: build its node
              if (itemType == 2052)
              {
                Object rgb2[] = { " End_Item" };
                Logger.instance().println(rgb2);
                reply.skip(4);

                Object rg3[] = { "clientName=" + getName() + "; appTypeId=" + appTypeId + "; appTypeName=" + appTypeName };
                Logger.instance().println(rg3);

                // XML-protocol types never get a node here. appNode stays null, so the shared
                // setters below are also skipped. The per-type values are still reset.
                if (!GUIMessage.isXMLProtocolIDA(appTypeId))
                {
                  // Admin-console database agents are skipped. continue jumps past both the reset
                  // block and the progress update, so their gathered values carry over into the
                  // next type.
                  if (Utilities.isAdminconsoleDbAgent(appTypeId))
                  {
                    continue;
                  }
                  // The order of these checks matters. Exact ids come before the GUIMessage group
                  // tests, so that an id which also falls in a group still gets its own node
                  // class.
                  if (appTypeId == 9)
                  {
                    appNode = new XdbApplicationNode(getContext(), appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XdbApplicationNode) appNode).setServerName(serverName);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((XdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((XdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((XdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((XdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((XdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((XdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((XdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XdbApplicationNode) appNode).setSRMDCEnabled(srmdcEnabled);
                    ((XdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((XdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 32)
                  {
                    // The SharePoint node is built, then cast to XdbApplicationNode. This only
                    // works if SharePointApplicationNode extends XdbApplicationNode.
                    appNode = new SharePointApplicationNode(getContext(), appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    add((XdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 27)
                  {
                    appNode = new FastraxXdbApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XdbApplicationNode) appNode).setServerName(serverName);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((XdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((XdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((XdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((XdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((XdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((XdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((XdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 31)
                  {
                    appNode = new FastraxW2KXdbApplicationNode(getContext(), appTypeId, appTypeName);
                    ((W2KXdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((W2KXdbApplicationNode) appNode).setServerName(serverName);
                    ((W2KXdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((W2KXdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((W2KXdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((W2KXdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((W2KXdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((W2KXdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((W2KXdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((W2KXdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((W2KXdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((W2KXdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((W2KXdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((W2KXdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 71)
                  {
                    // For this type the user name goes in as the site account.
                    appNode = GWIDA.createAppNode(getContext(), appTypeName);
                    ((XdbApplicationNode) appNode).setSiteAccount(userName);
                    ((XdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((XdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((XdbApplicationNode) appNode).setInstanceId(instanceId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 15)
                  {
                    appNode = new W2KXdbApplicationNode(getContext(), appTypeName);
                    ((W2KXdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((W2KXdbApplicationNode) appNode).setServerName(serverName);
                    ((W2KXdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((W2KXdbApplicationNode) appNode).setCopyBackup(copyBackup);
                    ((W2KXdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((W2KXdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((W2KXdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((W2KXdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((W2KXdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((W2KXdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((W2KXdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((W2KXdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((W2KXdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((W2KXdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((W2KXdbApplicationNode) appNode);
                  }
                  else if (appTypeId == 69)
                  {
                    // The client's entity is changed in place to describe this app type before the
                    // SharePoint V2 node is built from it.
                    CvEntity entity = getEntity();
                    entity.setInstanceId(instanceId);
                    entity.setBackupsetId(backupSetId);
                    entity.setApplicationId(appTypeId);
                    entity.setAppName(appTypeName);
                    appNode = new SharePointV2ApplicationNode(getContext(), entity, appTypeName, appTypeId);
                    ((SharePointV2ApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((SharePointV2ApplicationNode) appNode).setAdminGroupAccount(userName);
                    ((SharePointV2ApplicationNode) appNode).setServerName(serverName);
                    ((SharePointV2ApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((SharePointV2ApplicationNode) appNode).setSharePointDBVersion(sharePointDBVersion);
                    add((SharePointV2ApplicationNode) appNode);
                  }
                  else if (appTypeId == 58 || appTypeId == 66 || appTypeId == 83)
                  {
                    appNode = new HSMApplicationNode(getContext(), appTypeName, appTypeId, getId());
                    ((HSMApplicationNode) appNode).setServerName(serverName);
                    ((HSMApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((HSMApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((HSMApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    ((HSMApplicationNode) appNode).setUserName(userName);
                    ((HSMApplicationNode) appNode).setAdUserName(userNameAD);
                    ((HSMApplicationNode) appNode).setAdDomainName(domainNameAD);
                    add((HSMApplicationNode) appNode);
                  }
                  else if (appTypeId == 73)
                  {
                    appNode = new NADMNode(getContext(), appTypeName);
                    ((NADMNode) appNode).setServerName(serverName);
                    ((NADMNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NADMNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((NADMNode) appNode);
                  }
                  else if (appTypeId == 53)
                  {
                    appNode = new W2KXdbApplicationNode(getContext(), appTypeName, 53);
                    ((W2KXdbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((W2KXdbApplicationNode) appNode).setServerName(serverName);
                    ((W2KXdbApplicationNode) appNode).setBackupLevel(backupLevel);
                    ((W2KXdbApplicationNode) appNode).setBackupSetId(backupSetId);
                    ((W2KXdbApplicationNode) appNode).setInstanceId(instanceId);
                    ((W2KXdbApplicationNode) appNode).setXchangeVersion(sharePointDBVersion);
                    ((W2KXdbApplicationNode) appNode).setXchangeFlags(sqlInstanceFlags);
                    ((W2KXdbApplicationNode) appNode).setThrotllingParamter(throttlingParameter);
                    ((W2KXdbApplicationNode) appNode).setDcDBFileLoc(dcDBFileLoc);
                    ((W2KXdbApplicationNode) appNode).setGenerateExActivityLog(generateExActivityLog);
                    ((W2KXdbApplicationNode) appNode).setChangeJournalUserName(changeJournalUserName);
                    ((W2KXdbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((W2KXdbApplicationNode) appNode).setCopyBackup(copyBackup);
                    ((W2KXdbApplicationNode) appNode).setDagName(dagName);
                    ((W2KXdbApplicationNode) appNode).setExchangeServerId(exchangeServerId);
                    ((W2KXdbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((W2KXdbApplicationNode) appNode);
                  }
                  else if (GUIMessage.isSqlAppType(appTypeId))
                  {
                    Object sqlAppNode;

                    // Ids 16 and 70 get the W2K SQL node. Other SQL types get the plain node.
                    if (appTypeId != 16 && appTypeId != 70)
                    {
                      sqlAppNode = new SqlApplicationNode(getContext(), appTypeId, appTypeName);
                    }
                    else
                    {
                      sqlAppNode = new W2KSqlApplicationNode(getContext(), appTypeId, appTypeName);
                    }
                    ((SqlApplicationNode) sqlAppNode).setDefaultStore(archiveGroup);
                    ((SqlApplicationNode) sqlAppNode).setBackupOption(doFullBackup);
                    ((SqlApplicationNode) sqlAppNode).setAutoDiscover(enableAutoDiscovery);
                    ((SqlApplicationNode) sqlAppNode).setDiscoverSub(checkForSubClients);
                    ((SqlApplicationNode) sqlAppNode).setSchOption(scheduleNewDatabase);
                    ((SqlApplicationNode) sqlAppNode).setDebugLevel(debugLevel);
                    ((SqlApplicationNode) sqlAppNode).setDataStatics(dataStatics);
                    ((SqlApplicationNode) sqlAppNode).setNetworkTracing(networkTracing);
                    ((SqlApplicationNode) sqlAppNode).setUserNameItem(userNamePrePostProcessCmd);
                    ((SqlApplicationNode) sqlAppNode).setVdiTimeOut(vdiTimeOut);
                    appNode = sqlAppNode;

                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 81)
                  {
                    SqlIDAObject sqlIDAObject = new SqlIDAObject();

                    // The app id names this client and app type. The three empty items in the
                    // middle are left blank. The entity type is 3 for app-type level.
                    SelfAppIdItem appIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    appIdItem.setEntityType(3);
                    sqlIDAObject.m_appIdItem = appIdItem;
                    sqlIDAObject.m_version = new IdNameItem(0, appVersion);
                    sqlIDAObject.m_priority = new IdNameItem(priority, UTF8String.emptyString);
                    sqlIDAObject.m_activityStatus = new IdNameItem(activityStatus, UTF8String.emptyString);
                    // The installed date is a Unix time value. Its text is formatted here for
                    // display.
                    sqlIDAObject.m_installedDate = new IdNameItem(creationDate, TimeChooser.formatUnixTime(creationDate));
                    sqlIDAObject.m_checkForSubClients = checkForSubClients;
                    sqlIDAObject.m_defaultStoragePolicy = archiveGroup;
                    sqlIDAObject.m_dataStatics = dataStatics;
                    sqlIDAObject.m_doFullBackup = doFullBackup;
                    sqlIDAObject.m_enableAutoDiscovery = enableAutoDiscovery;
                    sqlIDAObject.m_scheduleNewDatabase = scheduleNewDatabase;
                    sqlIDAObject.m_debugLevel = debugLevel;
                    sqlIDAObject.m_networkTracing = networkTracing;
                    sqlIDAObject.m_vdiTimeOut = vdiTimeOut;
                    sqlIDAObject.m_userNameItem = userNamePrePostProcessCmd;
                    sqlIDAObject.m_department = department;
                    sqlIDAObject.m_markedForDelete = markedForDelete;
                    sqlIDAObject.useWindowsAuthentication = useWindowsAuthentication;
                    sqlIDAObject.overrideOptions = overrideOptions;
                    sqlIDAObject.userName = mssqlUserName;
                    sqlIDAObject.description = description;
                    sqlIDAObject.autoDiscoverSQLInstanceFlag = autoDiscoverSQLInstanceFlag;
                    sqlIDAObject.enableContentAutoDiscoveryAndShuffling = contentAutoDiscoveryEnabled;
                    CVSqlApplicationNode applicationNode = new CVSqlApplicationNode(getContext(), sqlIDAObject);
                    applicationNode.setMarkedForDelete(markedForDelete);
                    add(applicationNode);
                  }
                  else if (appTypeId == 67 || appTypeId == 68)
                  {
                    appNode = new XmbArchiverApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XmbArchiverApplicationNode) appNode).setServerName(serverName);
                    ((XmbArchiverApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XmbArchiverApplicationNode) appNode).setInstanceId(instanceId);
                    ((XmbArchiverApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((XmbArchiverApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((XmbArchiverApplicationNode) appNode).setProfileName(profileName);
                    ((XmbArchiverApplicationNode) appNode).setMailboxName(mailboxName);
                    ((XmbArchiverApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XmbArchiverApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((XmbArchiverApplicationNode) appNode).setHostedExchange(hostedExchange);
                    ((XmbArchiverApplicationNode) appNode).setEnableAgentForSRM(enableAgentForSRM);
                    // Profile and mailbox are cleared after use, so the next mailbox-type node
                    // does not inherit them.
                    profileName = UTF8String.emptyString;
                    mailboxName = UTF8String.emptyString;
                    ((XmbArchiverApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 8 || appTypeId == 14 || appTypeId == 54 || appTypeId == 137
                          || (GUIMessage.isDMA(appTypeId) && appTypeId != 82
                          && !GUIMessage.isSharePointDataMigratorIda(appTypeId)
                          && !GUIMessage.isNotesDocDataMigrator(appTypeId)))
                  {
                    appNode = new XmbApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XmbApplicationNode) appNode).setServerName(serverName);
                    ((XmbApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((XmbApplicationNode) appNode).setInstanceId(instanceId);
                    ((XmbApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((XmbApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((XmbApplicationNode) appNode).setProfileName(profileName);
                    ((XmbApplicationNode) appNode).setMailboxName(mailboxName);
                    ((XmbApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    ((XmbApplicationNode) appNode).getRestoreMsgs()[0] = msg0;
                    ((XmbApplicationNode) appNode).getRestoreMsgs()[1] = msg1;
                    ((XmbApplicationNode) appNode).getRestoreMsgs()[2] = msg2;
                    ((XmbApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    if (GUIMessage.isDMA(appTypeId)) {
                        ((XmbApplicationNode) appNode).setEnableAutoDiscover(enableAutoDiscover);
                    }
                    if (GUIMessage.isXchangeDataMigrator(appTypeId)) {
                       ((XmbApplicationNode) appNode).setRecalToRecFolOAdd(recalToRecFolOAdd);
                       ((XmbApplicationNode) appNode).setRecalToRecFolOWA(recalToRecFolOWA);
                    }
                    ((XmbApplicationNode) appNode).setOptimizeDataForSearchEnabled(optimizeDataForSearch);
                    ((XmbApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((XmbApplicationNode) appNode).setHostedExchange(hostedExchange);
                    ((XmbApplicationNode) appNode).setEnableAgentForSRM(enableAgentForSRM);
                    ((XmbApplicationNode) appNode).setExchangeVersion(sharePointDBVersion);
                    ((XmbApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    ((XmbApplicationNode) appNode).setExchangeServerId(exchangeServerId);
                    ((XmbApplicationNode) appNode).setExchangeOnline(bExchangeOnline);
                    ((XmbApplicationNode) appNode).setExchangeOnlineProfileName(exchangeOnlineProfileName);
                    ((XmbApplicationNode) appNode).setSiteOnlineAccount(siteAccount_only4onlineExchangeAgent);
                    ((XmbApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    profileName = UTF8String.emptyString;
                    mailboxName = UTF8String.emptyString;
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isNotesDb(appTypeId) || GUIMessage.isNotesDoc(appTypeId))
                  {
                    if (GUIMessage.isNotesDoc(appTypeId)) {
                        appNode = new NotesDocApplicationNode(getContext(), notesInstance, appTypeId, appTypeName);
                    } else {
                        appNode = new NotesDBApplicationNode(getContext(), notesInstance, appTypeId, appTypeName);
                    }
                    ((NotesDBApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NotesDBApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((NotesDBApplicationNode) appNode);
                    // The Notes instance is reset, so the next Notes type starts from 0.
                    notesInstance = 0;
                  }
                  else if (appTypeId == 25 || appTypeId == 76 || appTypeId == 40 || appTypeId == 87)
                  {
                    appNode = new TimeFinderW2KApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 104)
                  {
                    MySqlApplicationData data = new MySqlApplicationData();
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    data.setAppId(selfAppIdItem);
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    data.setIsUnixOS(isUnixOS());
                    appNode = new MySqlApplicationNode(getContext(), data);
                    ((ClientApplicationTypeNode) appNode).setDescription(description);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 125)
                  {
                    PostgreSQLApplicationData data = new PostgreSQLApplicationData();
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    data.setAppId(selfAppIdItem);
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    data.setIsUnixOS(isUnixOS());
                    appNode = new PostgreSQLApplicationNode(getContext(), data);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 127)
                  {
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    ExternalDataCollectorAppData data = new ExternalDataCollectorAppData(selfAppIdItem, isUnixOS());
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    appNode = new ExternalDataCollectorAppNode(getContext(), data);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 5 || appTypeId == 126)
                  {
                    SybaseApplicationData data = new SybaseApplicationData();
                    SelfAppIdItem selfAppIdItem = new SelfAppIdItem(
                            getContext(),
                            new IdNameItem(getId(), ClientNode.this.toString()),
                            new IdNameItem(appTypeId, appTypeName),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(0, UTF8String.emptyString),
                            new IdNameItem(appTypeId, appTypeName));
                    selfAppIdItem.setEntityType(3);
                    data.setAppId(selfAppIdItem);
                    data.setActivityControl(activityStatus);
                    data.setInstalledDate(creationDate);
                    data.setVersion(appVersion);
                    data.setIsUnixOS(isUnixOS());
                    appNode = new SybaseApplicationNode(getContext(), data);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isW2KFileSystemAppType(appTypeId) || appTypeId == 106 || appTypeId == 130)
                  {
                    if (appTypeId == 106) {
                        appNode = new VSApplicationNode(getContext(), appTypeName, appTypeId);
                    } else {
                        appNode = new TTApplicationNode(getContext(), appTypeName, appTypeId);
                    }
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setOCSEnabled(ocsEnabled);
                    ((ApplicationNode) appNode).setEnableAgentForSRM(enableAgentForSRM);
                    ((ApplicationNode) appNode).setSRMDCEnabled(srmdcEnabled);
                    ((ApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    ((ApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isObjStoreOrContentStore(appTypeId))
                  {
                    appNode = new UnixApplicationNode(getContext(), appTypeId, appTypeName);
                    ((UnixApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((UnixApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((UnixApplicationNode) appNode).setOCSEnabled(ocsEnabled);
                    ((UnixApplicationNode) appNode).setCachePruningTime(cachePruningInterval);
                    // For an edge-drive object store, the node may not have children.
                    if (Boolean.valueOf(client.isObjSrvEdgeDriveBased()))
                    {
                      ((UnixApplicationNode) appNode).setObjSrvEdgeDriveBased(true);
                      ((UnixApplicationNode) appNode).setAllowsChildren(false);
                    }
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 93)
                  {
                    appNode = new OnlineContIndApplicationNode(getContext(), appTypeName, appTypeId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 105)
                  {
                    appNode = new ExMbOnlineCIApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ExMbOnlineCIApplicationNode) appNode).setServerName(serverName);
                    ((ExMbOnlineCIApplicationNode) appNode).setSiteAccount(siteAccount);
                    ((ExMbOnlineCIApplicationNode) appNode).setInstanceId(instanceId);
                    ((ExMbOnlineCIApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ExMbOnlineCIApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ExMbOnlineCIApplicationNode) appNode).setProfileName(profileName);
                    ((ExMbOnlineCIApplicationNode) appNode).setMailboxName(mailboxName);
                    ((ExMbOnlineCIApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    ((ExMbOnlineCIApplicationNode) appNode).getRestoreMsgs()[0] = msg0;
                    ((ExMbOnlineCIApplicationNode) appNode).getRestoreMsgs()[1] = msg1;
                    ((ExMbOnlineCIApplicationNode) appNode).getRestoreMsgs()[2] = msg2;
                    ((ExMbOnlineCIApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((ExMbOnlineCIApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((ExMbOnlineCIApplicationNode) appNode).setHostedExchange(hostedExchange);
                    ((ExMbOnlineCIApplicationNode) appNode).setExchangeVersionIdNameItem(exMbVersion);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 24 || appTypeId == 48)
                  {
                    appNode = new ServerlessApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setUserNameItem(userNamePrePostProcessCmd);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isUnixAppType(appTypeId))
                  {
                    appNode = new UnixApplicationNode(getContext(), appTypeId, appTypeName);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 47)
                  {
                    appNode = new ReplicationApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ReplicationApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ReplicationApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ReplicationApplicationNode) appNode).setAppUsers(appUsers);
                    ((ReplicationApplicationNode) appNode).setExchangeServerName(exchangeServerName);
                    add((CommNetTreeNode) appNode);
                    ((ReplicationApplicationNode) appNode).getVolumesInNewThread();
                  }
                  else if (appTypeId == 50)
                  {
                    appNode = new ReplicationApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ReplicationApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ReplicationApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ReplicationApplicationNode) appNode).setAppUsers(appUsers);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                    ((ReplicationApplicationNode) appNode).getVolumesInNewThread();
                  }
                  else if (appTypeId == 72)
                  {
                    appNode = new RecoveryDirectorApplicationNode(getContext(), appTypeName, appTypeId);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isDB2AppType(appTypeId))
                  {
                    appNode = new DB2ApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setInstaneDiscovery(instanceDiscovery);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 91)
                  {
                    appNode = new ApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 1)
                  {
                    appNode = new ApplicationNode(getContext(), appTypeName);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ApplicationNode) appNode).setMaxStubRecoveryItem(maxConsumptionStubRecoveries);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isImageIDA(appTypeId))
                  {
                    appNode = new ImageFSApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ImageFSApplicationNode) appNode).setMaxCacheSize(cacheSizeForImageIDA);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 35 || appTypeId == 55 || appTypeId == 44
                          || GUIMessage.isSharePointDoc(appTypeId) || appTypeId == 82)
                  {
                    appNode = new XPBApplicationNode(getContext(), appTypeId, appTypeName);
                    ((XPBApplicationNode) appNode).setServerName(serverName);
                    ((XPBApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((XPBApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((XPBApplicationNode) appNode).setProfileName(profileName);
                    ((XPBApplicationNode) appNode).setMailboxName(mailboxName);
                    // The offline mining license is only set when this is not a pseudo SharePoint
                    // client.
                    if (!isPseudoSharePoint())
                    {
                      ((XPBApplicationNode) appNode).setOfflineMiningLicenseValue(licenseStatus);
                    }
                    ((XPBApplicationNode) appNode).getRestoreMsgs()[0] = msg0;
                    ((XPBApplicationNode) appNode).getRestoreMsgs()[1] = msg1;
                    ((XPBApplicationNode) appNode).getRestoreMsgs()[2] = msg2;
                    ((XPBApplicationNode) appNode).setRecalToRecFolOAdd(recalToRecFolOAdd);
                    ((XPBApplicationNode) appNode).setRecalToRecFolOWA(recalToRecFolOWA);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().setIndexPath(indexBackupRestorePath);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().setSqlHostedOnRemoteIIS(sqlDbsHostedRemotely);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().setLockDownRelease(forceTopManagerRelease);
                    ((XPBApplicationNode) appNode).getSharepointDBProperty().getSsoUser().setUserName(userName);
                    ((XPBApplicationNode) appNode).setNeedMoreConfig(needMoreConfig);
                    ((XPBApplicationNode) appNode).setContentAutoDiscoveryEnabled(contentAutoDiscoveryEnabled);
                    ((XPBApplicationNode) appNode).setSharepointVersion(sharePointVersion);
                    if (GUIMessage.isSharePointDataMigratorIda(appTypeId))
                    {
                      if (stubRetentionTime >= 0)
                      {
                        ((XPBApplicationNode) appNode).getStubRules().setPreserveStubs(false);
                      }
                      ((XPBApplicationNode) appNode).getStubRules().setPruneStubsAfterNumDays(stubRetentionTime);
                      ((XPBApplicationNode) appNode).getStubRules().setCreateNewIndexEveryNumOperations(100);
                      ((XPBApplicationNode) appNode).getStubRules().setDoNotCreateStub(false);
                    }
                    profileName = UTF8String.emptyString;
                    mailboxName = UTF8String.emptyString;
                    if (GUIMessage.isSharePointDoc(appTypeId))
                    {
                      containsSharepointDoc = true;
                    }
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isOracleAppType(appTypeId))
                  {
                    appNode = new OApplicationNode(getContext(), appTypeId, appTypeName);
                    ((OApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    ((OApplicationNode) appNode).setInstaneDiscovery(instanceDiscovery);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (79 == appTypeId)
                  {
                    appNode = new SAPApplicationNode(getContext(), appTypeId, appTypeName);
                    ((SAPApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isSapHANAGroup(appTypeId))
                  {
                    appNode = new OApplicationNode(getContext(), appTypeId, StringBank.SAP_HANA.getI18n());
                    ((OApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (61 == appTypeId)
                  {
                    // On clients at version 8.0 or later, this type shows as an Oracle node with
                    // the SAP-for-Oracle name. Older clients get the SAP node.
                    if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(getId())) {
                        appNode = new OApplicationNode(getContext(), appTypeId, ClientStringBank.SAP_for_Oracle.getI18n());
                        ((OApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                        add((CommNetTreeNode) appNode);
                    } else {
                        appNode = new SAPApplicationNode(getContext(), appTypeId, appTypeName);
                        ((SAPApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                        add((CommNetTreeNode) appNode);
                    }
                  }
                  else if (3 == appTypeId)
                  {
                    appNode = new InfApplicationNode(getContext(), appTypeId, appTypeName);
                    ((InfApplicationNode) appNode).setCurrentActivityStatus(activityStatus);
                    ((InfApplicationNode) appNode).setOracleClientBrowseAppTypeId(osId);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 13 || appTypeId == 88)
                  {
                    appNode = new NasApplicationNode(getContext(), appTypeName, appTypeId);
                    ((NasApplicationNode) appNode).setUserName(userName);
                    ((NasApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NasApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((NasApplicationNode) appNode).setNDMPHostType(ndmpHostType);
                    ((NasApplicationNode) appNode).setCifsPath(cifsPath);
                    ((NasApplicationNode) appNode).setProxyStubPath(proxyStubPath);
                    ((NasApplicationNode) appNode).setNasPort(nasPort);
                    ((NasApplicationNode) appNode).setPrimaryClientItem(primaryClient);
                    ((NasApplicationNode) appNode).setSecondaryClientItem(secondryClient);
                    ((NasApplicationNode) appNode).setAgentPropertiesFlag(agentPropertiesFlag);
                    ((NasApplicationNode) appNode).setClientHostName(getHostName());
                    add((CommNetTreeNode) appNode);
                  }
                  else if (GUIMessage.isNetwareOrLinuxOesFileSystem(appTypeId))
                  {
                    appNode = new NWApplicationNode(getContext(), appTypeId, appTypeName);
                    ((NWApplicationNode) appNode).setUserName(userName);
                    ((NWApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NWApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 10)
                  {
                    appNode = new NDSApplicationNode(getContext(), appTypeName);
                    ((NDSApplicationNode) appNode).setTreeName(treeName);
                    ((NDSApplicationNode) appNode).setUserName(userName);
                    ((NDSApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((NDSApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 41)
                  {
                    appNode = new ADApplicationNode(getContext(), appTypeName);
                    ((ADApplicationNode) appNode).setUserName(userName);
                    ((ADApplicationNode) appNode).setCreateIndexOnFull(createIndexOnFull);
                    ((ADApplicationNode) appNode).setCreateIndexWhenFail(createIndexWhenFail);
                    ((ADApplicationNode) appNode).setOfflineMiningLicenseValue(licenseStatus);
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 85)
                  {
                    DataClassificationAppNode dataClassNode = new DataClassificationAppNode(getContext(), appTypeId, appTypeName);
                    dataClassNode.setMetaFileLocation(metaFilePath);
                    dataClassNode.setIDAEnable(enable);
                    dataClassNode.setTagNames(taggingNames);
                    dataClassNode.setPriority(priority);
                    dataClassNode.setUpdateInterval(updateInterval);
                    dataClassNode.setConnectivity(isConnected);
                    dataClassNode.setUserInactivityTime(inactiveTime);
                    dataClassNode.setADUserName(userNameAD);
                    dataClassNode.setADDomainName(domainNameAD);
                    add(dataClassNode);
                    appNode = dataClassNode;
                  }
                  else if (GUIMessage.isFileReplicationOrWorkstationAgent(appTypeId))
                  {
                    appNode = new FileReplicationApplicationNode(getContext(), appTypeName, appTypeId);
                    if (markedForDelete) ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                    // Only id 84 marks the client as having the CDR agent.
                    if (appTypeId == 84)
                      containsCDRAgent = true;
                    add((CommNetTreeNode) appNode);
                  }
                  else if (appTypeId == 128)
                  {
                    appNode = new NewApplicationNode(getContext(), appTypeName, appTypeId);
                    ((ClientApplicationTypeNode) appNode).setInstalledDate(creationDate);
                    ((ClientApplicationTypeNode) appNode).setVersion(appVersion);
                    ((ClientApplicationTypeNode) appNode).setMarkedForDelete(markedForDelete);
                    add((CommNetTreeNode) appNode);
                  }
                }

                // These common settings apply to every node built from this run. Some of the
                // branches above were already given the same values, so these calls set them
                // again.
                if (appNode != null)
                {
                  ((ClientApplicationTypeNode) appNode).setVersion(appVersion);
                  ((ClientApplicationTypeNode) appNode).setInstalledDate(creationDate);
                  ((ClientApplicationTypeNode) appNode).setPriority(priority);
                  // Type 66 always uses "/" as separator, whatever value the reply sent.
                  if (appTypeId == 66)
                  {
                    ((ClientApplicationTypeNode) appNode).setSeparator("/");
                  }
                  else
                  {
                    ((ClientApplicationTypeNode) appNode).setSeparator(pathnameSeparator);
                  }
                  ((ClientApplicationTypeNode) appNode).setOrder(appTypePathnameOrder);
                  ((ClientApplicationTypeNode) appNode).setUserNameItem(userNamePrePostProcessCmd);
                  ((ClientApplicationTypeNode) appNode).setCurrentActivityStatus(activityStatus);
                  if (GUIMessage.isTitaniumAppType(appTypeId))
                  {
                    ((ClientApplicationTypeNode) appNode).setUseSnapShotWriter(useSnapShotWriter);
                  }
                  else
                  {
                    ((ClientApplicationTypeNode) appNode).setUseSnapShotWriter(false);   // not a Titanium app type
                  }
                  if (appTypeId == 69)
                  {
                    ((SharePointV2ApplicationNode) appNode).setForceTopManagerRelease(forceTopManagerRelease);
                    ((SharePointV2ApplicationNode) appNode).setSqlDbsHostedRemotely(sqlDbsHostedRemotely);
                    ((SharePointV2ApplicationNode) appNode).setIndexBackupRestorePath(indexBackupRestorePath);
                  }
                  if (markedForDelete)
                  {
                    ((ClientApplicationTypeNode) appNode).setMarkedForDelete(true);
                  }
                  ((ClientApplicationTypeNode) appNode).setDepartment(department);
                  ((ClientApplicationTypeNode) appNode).setQsnapMaxCacheSize(qsnapMaxCacheSize);
                  ((ClientApplicationTypeNode) appNode).setQsnapMinCacheSize(qsnapMinCacheSize);
                  ((ClientApplicationTypeNode) appNode).setDescription(description);
                  // The department, the snapshot-writer flag and the DMA auto-discover flag are
                  // cleared only when a node was built. After a skipped type they carry over to
                  // the next one.
                  department = null;
                  appNode = null;
                  enableAutoDiscover = false;
                  useSnapShotWriter = false;
                }

                // reset the per application type values before the next one
                appVersion = UTF8String.emptyString;
                creationDate = 0;
                createIndexOnFull = -1;
                createIndexWhenFail = -1;
                maxConsumptionStubRecoveries = -1;
                qsnapMaxCacheSize = 0;
                qsnapMinCacheSize = 0;
                description = "";
                ocsEnabled = false;
                agentPropertiesFlag = 0;
                autoDiscoverSQLInstanceFlag = false;
                msg0 = UTF8String.emptyString;
                msg1 = UTF8String.emptyString;
                msg2 = UTF8String.emptyString;
                sharePointDBVersion = new IdNameItem();
                exMbVersion = new IdNameItem();
              }
              else if (itemType == 15553)
              {
                sharePointDBVersion = reply.getIdNameItem();
                Object rgb2[] = { "E12_VERSION_ITEM = " + sharePointDBVersion };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 16044)
              {
                exMbVersion = reply.getIdNameItem();
                Object rgb2[] = { "EXCH_VERSION_ITEM = " + exMbVersion };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 15552)
              {
                sqlInstanceFlags = reply.readInt();
              }
              else if (itemType == 9262)
              {
                // The value is read as a signed int, widened to long and cast back to int, so it
                // is unchanged.
                throttlingParameter = (int) ((long) reply.readInt());
              }
              else if (itemType == 15498)
              {
                dcDBFileLoc = reply.getString();
              }
              else if (itemType == 9390)
              {
                changeJournalUserName = reply.getDecryptedUTFString();
              }
              else if (itemType == 9389)
              {
                generateExActivityLog = reply.readInt() != 0;
              }
              else if (itemType == 15498)
              {
                reply.getUTFString();
              }
              else if (itemType == 2160)
              {
                msg0 = reply.getString();
              }
              else if (itemType == 2161)
              {
                msg1 = reply.getString();
              }
              else if (itemType == 2162)
              {
                msg2 = reply.getString();
              }
              else if (itemType == 15975)
              {
                if (taggingNames == null) taggingNames = new Vector();
                taggingNames.add(reply.getString());
              }
              else if (itemType == 15976)
              {
                metaFilePath = reply.getString();
              }
              else if (itemType == 15977)
              {
                enable = reply.readInt() != 0;
              }
              else if (itemType == 15510)
              {
                isConnected = reply.readInt() != 0;
              }
              else if (itemType == 15511)
              {
                priority = reply.readInt();
              }
              else if (itemType == 15513)
              {
                inactiveTime = reply.readInt();
              }
              else if (itemType == 15512)
              {
                updateInterval = reply.readInt();
              }
              else if (itemType == 15514)
              {
                domainNameAD = reply.getString();
              }
              else if (itemType == 15515)
              {
                userNameAD = reply.getDecryptedUTFString();
              }
              else if (itemType == 15979)
              {
                enableAutoDiscover = (reply.readInt() > 0);
                Object rgb4[] = { "EXCH_AUTO_DISC_ENABLED_ITEM = " + enableAutoDiscover };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 1982)
              {
                department = reply.getIdIdNameItem();
                Object rgb3[] = { "BILLABLE_DEPARTMENT_ITEM  = ", department };
                Logger.instance().println(rgb3);
                setDepartment(department);
              }
              else if (itemType == 11791)
              {
                IdNameItem nameItem = reply.getIdNameItem();
                Object rgb2[] = { "QSNAP_MAX_CACHE_SIZE_ITEM=" + itemType + ", id=" + nameItem.getId() + ", name=" + nameItem.getName() };
                Logger.instance().println(rgb2);
                qsnapMaxCacheSize = nameItem.getId();
              }
              else if (itemType == 11797)
              {
                IdNameItem nameItem = reply.getIdNameItem();
                Object rgb2[] = { "QSNAP_MIN_CACHE_SIZE_ITEM=" + itemType + ", id=" + nameItem.getId() + ", name=" + nameItem.getName() };
                Logger.instance().println(rgb2);
                qsnapMinCacheSize = nameItem.getId();
              }
              else if (itemType == 2407)
              {
                description = reply.getUTFString();
              }
              else if (itemType == 9376)
              {
                autoDiscoverSQLInstanceFlag = reply.readInt() > 0;
              }
              else if (itemType == 2401)
              {
                byte[] data1 = new byte[itemSize];
                reply.readFully(data1);

                // The item is decrypted first. The first 4 bytes of the plain text are an id,
                // which is skipped, and the rest is the UTF-8 user name. The name itself is not
                // logged.
                byte[] d = SecureCryptor.instance().decrypt(data1);
                DataInputStream return_dis = new DataInputStream(new ByteArrayInputStream(d));
                return_dis.skip(4L);

                byte[] data = new byte[d.length - 4];
                return_dis.readFully(data);
                userName = UTF8String.newString(data);
                Object rgb2[] = { "USER_NAME_ITEM" };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 11687)
              {
                byte[] data1 = new byte[itemSize];
                reply.readFully(data1);

                byte[] d = SecureCryptor.instance().decrypt(data1);
                DataInputStream return_dis = new DataInputStream(new ByteArrayInputStream(d));
                int aCredId = return_dis.readInt();

                byte[] data = new byte[d.length - 4];
                return_dis.readFully(data);
                String acredName = UTF8String.newString(data);

                Object rgb2[] = { "APPTYPE_CREDENTIALS_ITEM=" + itemType + ", id=" + aCredId + ", name=" + acredName };
                Logger.instance().println(rgb2);

                appUsers.addElement(new IdNameItem(aCredId, acredName));
              }
              else if (itemType == 11701)
              {
                exchangeServerName = reply.getUTFString();
                Object rgb2[] = { "APPTYPE_EXCHANGE_SERVER_NAME_ITEM=" + itemType + ", name=" + exchangeServerName };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 5513)
              {
                byte[] data1 = new byte[itemSize];
                reply.readFully(data1);

                byte[] d = SecureCryptor.instance().decrypt(data1);
                DataInputStream return_dis = new DataInputStream(new ByteArrayInputStream(d));
                int id = return_dis.readInt();

                byte[] data = new byte[d.length - 4];
                return_dis.readFully(data);
                String name = UTF8String.newString(data);
                userNamePrePostProcessCmd = new IdNameItem(id, name);
                Object rgb2[] = { "PRE_POST_USER_NAME_ITEM = " + id };
                Logger.instance().println(rgb2);
                Object rgb3[] = { "PRE_POST_USER_NAME_ITEM = " + name };
                Logger.instance().println(rgb3);
              }
              else if (itemType == 7168)
              {
                m_storePatchLocally = reply.readInt();
                Object rgb2[] = { "STORE_PATCH_LOCALLY_ITEM = " + m_storePatchLocally };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 7164)
              {
                m_patchDownloadDirectory = reply.getUTFString();
                Object rgb2[] = { "STORE_PATCH_LOCATION_ITEM = " + m_patchDownloadDirectory };
                Logger.instance().println(rgb2);
              }
              else if (itemType == 5505)
              {
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                treeName = UTF8String.newString(data);
                Object rgb[] = { "NDS_TREENAME_ITEM" };
                Logger.instance().println(rgb);
              }
              else if (itemType == 15987)
              {
                maxConsumptionStubRecoveries = reply.readInt();
                Object rgb4[] = { "MAX_SIMULT_STUB_RECOVERIES_ITEM = " + maxConsumptionStubRecoveries };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5510)
              {
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                pathnameSeparator = UTF8String.newString(data);
                Object rgb4[] = { "APPTYPE_PATHNAME_SEPARATOR_ITEM =" + pathnameSeparator };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5512)
              {
                reply.skip(itemSize);
                Object rgb4[] = { "APPTYPE_PATHNAME_CASE_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 7441)
              {
                osId = reply.readInt();
                Object rgb4[] = { "APPTYPE_OS_ID_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5511)
              {
                appTypePathnameOrder = reply.readInt();
                Object rgb4[] = { "APPTYPE_PATHNAME_ORDER_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 7501)
              {
                if (reply.readInt() != 0)
                  markedForDelete = true;
                else
                  markedForDelete = false;
                Object rgb4[] = { "CONTROL_STATE_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2142)
              {
                notesInstance = reply.readInt();
                Object[] rgbI = { "NOTES_INSTANCE_ITEM=", notesInstance };
                Logger.instance().println(rgbI);
              }
              else if (itemType == 0)
              {
                int firstId = reply.readInt();
                int secondId = reply.readInt();
                scheduleNewDatabase = new IdIdItem(firstId, secondId);
                Object rgb4[] = { "SCHEDULE_NEW_DATABASE_FOR_BACKUP" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 0)
              {
                int firstId = reply.readInt();
                int secondId = reply.readInt();
                checkForSubClients = new IdIdItem(firstId, secondId);
                Object rgb4[] = { "CHECK_FOR_SUBCLIENTS" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 0)
              {
                doFullBackup = reply.readInt();
                Object rgb4[] = { "DO_FULL_BACKUP" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 0)
              {
                enableAutoDiscovery = reply.readInt();
                Object rgb4[] = { "ENABLE_AUTO_DISCOVERY" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9015)
              {
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                mailboxName = UTF8String.newString(data);
                Object rgb4[] = { "mailboxName=", mailboxName };
                Logger.instance().println(rgb4);
                Object rgb5[] = { "MAILBOX_NAME_ITEM" };
                Logger.instance().println(rgb5);
              }
              else if (itemType == 9013)
              {
                byte[] data = new byte[itemSize];
                reply.readFully(data);
                profileName = UTF8String.newString(data);
                Object rgb4[] = { "profileName=", profileName };
                Logger.instance().println(rgb4);
                Object rgb5[] = { "PROFILE_NAME_ITEM" };
                Logger.instance().println(rgb5);
              }
              else if (itemType == 6018)
              {
                // This item holds three ints in a row: debug level, the statistics flag and the
                // tracing flag.
                debugLevel = reply.readInt();
                dataStatics = reply.readInt() != 0;
                networkTracing = reply.readInt() != 0;
                Object rgb4[] = { "SQL_APPTYPE_DEBUG_PROPERTIES_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 6122)
              {
                vdiTimeOut = reply.readInt();
                Object rgb4[] = { "SQL_VDI_TIMEOUT = ", vdiTimeOut };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9018)
              {
                int writerFlag = reply.readInt();
                useSnapShotWriter = writerFlag != 0;
                Object rgb4[] = { "SNAPSHOT_WRITER_ITEM = " + writerFlag };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9063)
              {
                int releaseFlag = reply.readInt();
                Object rgb4[] = { "FORCE_LOCK_RELEASE_ITEM = " + releaseFlag };
                Logger.instance().println(rgb4);
                forceTopManagerRelease = releaseFlag == 1;
              }
              else if (itemType == 15986)
              {
                int remoteFlag = reply.readInt();
                Object rgb4[] = { "SQL_DBS_HOSTED_REMOTELY_ITEM = " + remoteFlag };
                Logger.instance().println(rgb4);
                sqlDbsHostedRemotely = remoteFlag == 1;
              }
              else if (itemType == 15982)
              {
                indexBackupRestorePath = reply.getUTFString();
                Object rgb4[] = { "INDEX_BACKUP_RESTORE_PATH_ITEM=" + itemType + ", name=" + indexBackupRestorePath };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 5516)
              {
                cacheSizeForImageIDA = reply.readInt();
                Object rgb4[] = { "APPTYPE_MAX_CACHESIZE_ITEM = " + cacheSizeForImageIDA };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16013)
              {
                contentAutoDiscoveryEnabled = reply.readInt() == 1;
                Object rgb4[] = { "AUTO_DISCOVER_CONTENT_ENABLED_ITEM = " + contentAutoDiscoveryEnabled };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16014)
              {
                optimizeDataForSearch = reply.readInt() == 1;
                Object rgb4[] = { "OPTIMIZE_DATA_FOR_SEARCH = " + optimizeDataForSearch };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16016)
              {
                enableAgentForSRM = reply.readInt() == 1;
              }
              else if (itemType == 9451)
              {
                int hostedFlag = reply.readInt();
                hostedExchange = hostedFlag == 1;
                Object rgb4[] = { "HOSTED_EXCHANGE_ITEM = " + hostedFlag };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2051)
              {
                Object rgb2[] = { "RESPONSE_ITEM" };
                Logger.instance().println(rgb2);
                int responseId = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String responseText = UTF8String.newString(data);
                if (responseId == 0)
                {
                  Utilities.showErrorMessage(responseText);
                }
                gumRefresh();
              }
              else if (itemType == 2230)
              {
                int id = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "appType Id = ", id };
                Logger.instance().println(rgb4);
                Object rgb5[] = { "appType Name = ", name };
                Logger.instance().println(rgb5);
                appTypeId = id;
                appTypeName = name;
              }
              else if (itemType == 2231)
              {
                int id = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                archiveGroup = new IdNameItem(id, name);
                Object rgb4[] = { "ARCHIVE_GROUP_ITEM id = " + id + " Name = " + name };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9012)
              {
                int id = reply.readInt();
                exchangeServerId = id;
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                serverName = name;
                Object rgb4[] = { "XDB_SERVER_NAME_ITEM id = " + id + " Name = " + name };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 10230)
              {
                licenseStatus = ApplicationNode.OfflineMiningLicenseValue.backendValueOf(reply.readInt());
              }
              else if (itemType == 16075)
              {
                int version = reply.readInt();
                sharePointVersion = version;
                Object rgb4[] = { "Sharepoint Version = ", sharePointVersion };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 8510)
              {
                reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String version = UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "Version = ", version };
                Logger.instance().println(rgb4);
                appVersion = version;
              }
              else if (itemType == 8511)
              {
                int installedDate = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "UnixInstalledDate = ", installedDate };
                Logger.instance().println(rgb4);
                creationDate = installedDate;
              }
              else if (itemType == 16001)
              {
                Object rgb4[] = { "DIRECTORY_SHARE_PAIR_ITEM" };
                Logger.instance().println(rgb4);
                String pair = reply.getString();
                // A pair is a directory and a share, split at the first U+0015 character. If that
                // character is missing, indexOf gives -1 and substring throws.
                int separatorIndex = pair.indexOf(new String(new char[] { '\u0015' }));
                String directory = pair.substring(0, separatorIndex);
                String share = pair.substring(separatorIndex + 1);
                dirSharePairs.add(new DirSharePairItem(directory, share));
              }
              else if (itemType == 8512)
              {
                // This item is a 4-byte value followed by text. The text is decoded and then
                // thrown away, so only the value is kept.
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "priority = ", value };
                Logger.instance().println(rgb4);
                priority = value;
              }
              else if (itemType == 8513)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "createIndexONFull = ", value };
                Logger.instance().println(rgb4);
                createIndexOnFull = value;
              }
              else if (itemType == 8514)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                Object rgb4[] = { "createIndexWhenFail = ", value };
                Logger.instance().println(rgb4);
                createIndexWhenFail = value;
              }
              else if (itemType == 8532)
              {
                siteAccount = reply.getDecryptedIdNameItem().getName();
                Object rgb4[] = { "SITE_ACCOUNT_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 8533)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                backupLevel = value;
                Object rgb4[] = { "BACKUP_LEVEL_ITEM" };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9446)
              {
                copyBackup = (reply.readInt() == 1);
              }
              else if (itemType == 15554)
              {
                dagName = reply.getUTFString();
                Object rgb4[] = { "DAG_NAME_ITEM = " + dagName };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2011)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                instanceId = value;
                Object rgb[] = { "INSTANCE_ITEM" };
                Logger.instance().println(rgb);
              }
              else if (itemType == 2012)
              {
                int value = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                UTF8String.newString(data, 0, itemSize - 4);
                backupSetId = value;
                Object rgb[] = { "BACKUP_SET_ITEM" };
                Logger.instance().println(rgb);
              }
              else if (itemType == 7460)
              {
                int id = reply.readInt();
                byte[] data = new byte[itemSize - 4];
                reply.readFully(data);
                String name = UTF8String.newString(data, 0, itemSize - 4);
                activityStatus = id;
                Object rgbT[] = { "ACTIVITY_ITEM=" + itemType + ", id=" + activityStatus + ", name=" + name };
                Logger.instance().println(rgbT);
              }
              else if (itemType == 2010)
              {
                String clientHostName = reply.getIdNameItem().toString();
                Object rgbT[] = { "clientHostName=", clientHostName };
                Logger.instance().println(rgbT);

                setHostName(clientHostName);
              }
              else if (itemType == 9058)
              {
                stubRetentionTime = reply.readInt();
                Object rgb4[] = { " Stub Retention time = " + stubRetentionTime };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9247)
              {
                recalToRecFolOAdd = reply.readInt();
                Object rgb4[] = { "EXCH_FORCE_RECALL_OUTLOOK_ADDIN_USER_ITEM= " + recalToRecFolOAdd };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9248)
              {
                recalToRecFolOWA = reply.readInt();
                Object rgb4[] = { "EXCH_FORCE_RECALL_OWA_USER_ITEM= " + recalToRecFolOWA };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16006)
              {
                overrideOptions = reply.readInt() != 0;
                Object rgb4[] = { "MSSQL_OVERRIDE_GLOBAL_AUTH_ITEM = " + overrideOptions };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16003)
              {
                useWindowsAuthentication = reply.readInt() != 0;
                Object rgb4[] = { "MSSQL_USE_WINDOWS_AUTH_ITEM = " + useWindowsAuthentication };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16004)
              {
                mssqlUserName = reply.getDecryptedUTFString();
                Object rgb4[] = { "MSSQL_USERNAME_ITEM = " + mssqlUserName };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9312)
              {
                ocsEnabled = reply.readInt() == 1;
                Object rgb4[] = { "ENABLE_OCS_BACKUP_ON_AGENT = " + ocsEnabled };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16016)
              {
                enableAgentForSRM = reply.readInt() == 1;
                Object rgb4[] = { "ENABLE_AGENT_FOR_SRM = " + enableAgentForSRM };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 9423)
              {
                instanceDiscovery = (reply.readInt() == 1);
                Object rgb4[] = { "ORACLE_INSTANCE_DISCOVERY = " + instanceDiscovery };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 13142)
              {
                instanceDiscovery = (reply.readInt() == 1);
                Object rgb4[] = { "DB2_INSTANCE_AND_DATABASE_DISCOVERY = " + instanceDiscovery };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 2234)
              {
                int status = reply.readInt();
                needMoreConfig = (status > 0);
                Object rgb0[] = { "NEEDS_MORE_CONFIG_ITEM = " + status };
                Logger.instance().println(rgb0);
              }
              else if (itemType == 9406)
              {
                int status = reply.readInt();
                srmdcEnabled = (status == 1);
                Object rgb0[] = { "SRM_INCLUDE_DATA_COLLECTION_ITEM = " + status };
                Logger.instance().println(rgb0);
              }
              else if (itemType == 9468)
              {
                agentPropertiesFlag = reply.readInt();
                Object rgb4[] = { "AGENT_PROPERTIES_FLAG = " + agentPropertiesFlag };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16032)
              {
                cachePruningInterval = reply.readInt();
                Object rgb4[] = { "CACHE_PRUNING_TIME_ITEM = " + cachePruningInterval };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 11064)
              {
                ndmpHostType = reply.readInt();
                Object rgb4[] = { "MM_NDMP_HOST_TYPE_ITEM = " + ndmpHostType };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9543)
              {
                cifsPath = reply.getString();
                Object rgb4[] = { "CELERA_CIFS_PATH_ITEM = " + cifsPath };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 10201)
              {
                proxyStubPath = reply.getString();
                Object rgb4[] = { "DM_PROXY_STUB_PATH_ITEM = " + proxyStubPath };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9542)
              {
                nasPort = reply.readInt();
                Object rgb4[] = { "CELERA_NAS_HTTP_PORT_ITEM = " + nasPort };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9540)
              {
                primaryClient = reply.getIdNameItem();
                Object rgb4[] = { "FPOLICY_PRIMARY_CLIENT_ITEM = " + primaryClient.getId() + ":" + primaryClient.getName() };
                Logger.instance().println(rgb4);
              }
              else if (reply.getItemType() == 9541)
              {
                secondryClient = reply.getIdNameItem();
                Object rgb4[] = { "FPOLICY_SECONDARY_CLIENT_ITEMM = " + secondryClient.getId() + ":" + secondryClient.getName() };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16076)
              {
                int status = reply.readInt();
                Object rgb4[] = { "EXCHANGE_ONLINE_ACCOUNT value = " + status };
                Logger.instance().println(rgb4);
                bExchangeOnline = (status == 1);
              }
              else if (itemType == 16106)
              {
                exchangeOnlineProfileName = reply.getString();
                Object rgb4[] = { "EXCHANGE_ONLINE_PROFILE_NAME_ITEM value = " + exchangeOnlineProfileName };
                Logger.instance().println(rgb4);
              }
              else if (itemType == 16087)
              {
                siteAccount_only4onlineExchangeAgent = reply.getDecryptedIdNameItem().getName();
                Object rgb[] = { "SITE_ONLINE_ACCOUNT_SET_ITEM:" + itemType };
                Logger.instance().println(rgb);
              }
              else
              {
                Object rgb[] = { "Unreconized type = ", itemType };
                Logger.instance().println(rgb);
                // An unknown item is skipped by its full size, so the items after it stay aligned.
                reply.skip(itemSize);
              }
              RuntimeContext.instance().getStatusBar().setProgress(100 * (++currentItem) / items);
            }
          }
          catch (IOException ioexc)
          {
            Object rga[] = { ioexc };
            Logger.instance().println(rga);
          }

          // After the whole reply has been handled, the progress bar is reset even if an
          // IOException ended the loop early.
          RuntimeContext.instance().getStatusBar().setProgress(0);
          break;
        }
        default:
          break;
        }
      }
    }
  }
}
