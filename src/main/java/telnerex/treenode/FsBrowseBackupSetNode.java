/*
 * Represents a backup set in a file system browse tree and turns browse results into child nodes:
 * drives at the root, UNC clients, and files, stubs and folders below. The copy constructor builds
 * the column headings from the source node's entity and cloud app type. handleItem sorts each
 * returned BrowseItem into a node kind, and items flagged unknown are queued. handleCDREnd and
 * handleUnknown then browse those items one at a time, and the unknownInfo field carries each
 * queued name into the next handled item. Instance and backup set ids are looked up through
 * DataService and cached in fields, and restore actions gather the source paths of checked
 * children.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.UnknownBrowseInfoHolder;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.dialog.RegistryRestoreDialog;
import telnerex.features.supersearch.Util;
import telnerex.ida.cloudConnector.CCBackupSetNode;
import telnerex.ida.cloudConnector.CCDummyInstanceNode;
import telnerex.ida.cloudConnector.CloudAppBackupsetNode;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.cloudConnector.CloudAppFactory;
import telnerex.ida.distributed.MongoDBShardBrowseNode;
import telnerex.ida.imagelevel.ImageFSBrowseDriveNode;
import telnerex.ida.unixfs.UnixBrowseFileNode;
import telnerex.ida.unixfs.UnixFsBrowseBackupSetNode;
import telnerex.msgs.App.CCAccountType;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.net.BrowseItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.SelfAppIdItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class FsBrowseBackupSetNode extends AbstractBrowseNode
{
  /**
   * Static, so one value is shared by every instance of this class.
   */
  static boolean deSelecting = false;
  /**
   * Copied from a BackupSetNode source in the copy constructor.
   */
  boolean onDemand = false;
  private boolean legalHold;
  /**
   * Queue of holders for items flagged unknown; handleItem creates it on first need and
   * handleUnknown removes from the front.
   */
  private Vector unknownChildren;
  /**
   * Holder of the unknown item being browsed now; while it is non-null, the next file, stub or
   * folder item is named from its string rather than the item's own name, and then it is cleared.
   */
  private UnknownBrowseInfoHolder unknownInfo;
  /**
   * Cache for getInstanceId; zero means not yet resolved.
   */
  private int instanceId;
  private boolean volumeBrowse;
  /**
   * Cache for getBackupSetId; it is set only when the lookup finds exactly one backup set, so zero
   * means not yet resolved.
   */
  private int cloudBackupSetId;
  /**
   * When false, handleItem does not add the "[System State]" drive at the root level.
   */
  private boolean isSystemStateAllowed = true;
  
  

  /**
   * Builds the drive node for a root-level item; for app type 106 the node is built from separate
   * item fields, with the size taken from getBrowseItemSize.
   */
  protected BrowseDriveNode newBrowseDriveNode(BrowseItem bi)
  {
    if ( getAppTypeId() == 106 ) // Image level
    {
      return new ImageFSBrowseDriveNode(getContext(), bi.getName(), getBrowseItemSize(bi), getType(bi),
        bi.getModificationTime(), false, bi.getBackupTime(), bi.getDisplayName());
    }

    return new BrowseDriveNode(getContext(), bi, getColumnNames());
  }

  /**
   * Builds a file node without attaching the browse item; the overload below attaches it.
   */
  protected BrowseFileNode newBrowseFileNode(String name, long size, String type, int modtime, boolean blankTime, int backtime)
  {
    return new BrowseFileNode(getContext(), name, size, type, modtime, backtime);
  }

  protected BrowseFileNode newBrowseFileNode(String name, long size, String type, int modtime, boolean blankTime, int backtime, BrowseItem bis)
  {
    BrowseFileNode bfn = new BrowseFileNode(getContext(), name, size, type, modtime, backtime);
    bfn.setBrowseItem(bis);
    return bfn;
  }

  /**
   * For cloud connector media types, the folder label is the user display name from the OneDrive
   * or Google metadata, chosen by isOneDriveClientBrowse, and falls back to the raw name when that
   * is null. Both branches attach the item.
   */
  protected CommNetBrowseTreeNode newBrowseDirNode(String name, long size, String type, int modtime, boolean blankTime, int backtime, BrowseItem bis)
  {
    BrowseDirNode node = null;
    if ( GUIMessage.isCloudConnectorMediaAppType(getAppTypeId()) )
    {
      String displayName = null;
      if(isOneDriveClientBrowse())
      {
        displayName = bis.getBrowseMetaData().getCloudconnectorData().getOneDriveData().getUserDisplayName(false);
      }
      else
      {
        displayName = bis.getBrowseMetaData().getCloudconnectorData().getGoogleData().getDriveMetadata().getUserDisplayName(false);
      }
      if (displayName == null)
      {
        displayName = name;
      }
      node = new BrowseDirNode(getContext(), name, size, type, modtime, backtime, displayName);
    }
    else
    {
      node = new BrowseDirNode(getContext(), name, size, type, modtime, backtime);
    }
    node.setBrowseItem(bis);
    return node;
  }

  /**
   * Variant without a browse item; handleItem uses it for folders named from unknownInfo and for
   * deleted folders.
   */
  protected CommNetBrowseTreeNode newBrowseDirNode(String name, long size, String type, int modtime, boolean blankTime, int backtime)
  {
    CommNetBrowseTreeNode bdn = new BrowseDirNode(getContext(), name, size, type, modtime, backtime);
    return bdn;
  }

  public boolean isLegalHoldBackupSet()
  {
    return legalHold;
  }

  /**
   * Leaves columnNames and appId untouched, so getAppTypeId falls back to the parent's id.
   */
  public FsBrowseBackupSetNode(IContext context, String page, int userid)
  {
    super(context, page, userid);
  }

  /**
   * Entity of the source node; it stays null for the first two constructors.
   */
  CvEntity appId = null;
  CCAccountType provider;
  /**
   * Stays UNKNOWN unless the copy constructor finds a CCDummyInstanceNode or
   * CloudAppBackupsetNode.
   */
  CloudAppsInstanceType cloudAppType= CloudAppsInstanceType.UNKNOWN;
  public FsBrowseBackupSetNode(IContext context)
  {
    super(context);
  }

  /**
   * Copies the id and entity of an existing tree node, then builds the column headings. For
   * example, with application id 134 and a Salesforce cloud type, the columns are Selected,
   * optionally Status, and Name, with neither Size nor Type.
   */
  public FsBrowseBackupSetNode(CommNetTreeNode node)
  {
    super(node.getContext(), node.toString(), true);
    Id = node.getId();
    appId = node.getEntity();
    
    // Only BackupSetNode sources supply the on-demand and legal hold flags; others leave them
    // false.
    if(node instanceof BackupSetNode)
    {
      onDemand = ((BackupSetNode)node).isOnDemand();
      legalHold = ((BackupSetNode)node).isLegalHoldBKSet();
    }
    if (node instanceof CCBackupSetNode)
    {
    	provider = ((BackupSetNode) node).getBackupsetInfo().getCloudconnectorBackupSet().getProvider();
    }
    else if ( node instanceof CCDummyInstanceNode )
    {
      cloudAppType = ((CCDummyInstanceNode) node).getCloudInstanceType();
    }
    else if(node instanceof CloudAppBackupsetNode)
    {
      cloudAppType = ((CloudAppBackupsetNode)node).getInstanceInfo().getCloudAppsInstance().getInstanceType();
    }

    columnNames.addElement(telnerex.components.StringBank.SELECTED.getI18n());
    if ( appId != null && isSupportStatusColumn(appId.getApplicationId()) )
    {
      columnNames.addElement(telnerex.components.StringBank.STATUS.getI18n());
    }
    columnNames.addElement(telnerex.components.StringBank.NAME.getI18n());
    // To avoid size column for Salesforce
    if(! (appId != null && appId.getApplicationId() == 134 && cloudAppType == CloudAppsInstanceType.SALESFORCE) )
      columnNames.addElement(telnerex.components.StringBank.SIZE.getI18n());
    // The disk size and free space columns are added only for W2K file system types whose client
    // passes the ClientsUtil recency check.
    if (appId != null && GUIMessage.isW2KFileSystemAppType(appId.getApplicationId()))
    {
        ClientsUtil clientsUtil = ClientsUtil.getInstance(getContext());
        boolean is10OrMoreRecentClient = clientsUtil.is10OrMoreRecentClient(node.getClientNode().getId());
        if (is10OrMoreRecentClient)
        {
            columnNames.addElement(telnerex.components.StringBank.DISK_SIZE.getI18n());
            columnNames.addElement(telnerex.components.StringBank.FreeDiskSpace.getI18n());
        }
    }    
    // Type is added only when an entity exists, its id is not 106, and it is not the 134
    // Salesforce case.
    if ( (appId != null) && (appId.getApplicationId() != 106) && !(appId.getApplicationId() == 134 && cloudAppType == CloudAppsInstanceType.SALESFORCE) )
    	columnNames.addElement(telnerex.components.StringBank.TYPE.getI18n());
   
    // Row values restart with the node's string as their only entry.
    properties.removeAllElements();
    properties.addElement(node.toString());
  }
  
  /**
   * Uses the entity's application id when there is one; otherwise it takes the parent's id, which
   * requires the parent to be a CommNetTreeNode.
   */
  public int getAppTypeId()
  {
    if (appId != null)
    {
      return appId.getApplicationId();
    }
    return ((CommNetTreeNode) getParent()).getId();
  }

  /**
   * Writes the resolved backup set id into the shared entity as a side effect, which may trigger
   * the DataService lookup in getBackupSetId.
   */
  public CvEntity getAppId()
  {
    // The backup set id is written only when this node has an entity and its app type is a cloud
    // connector type.
    if (appId != null && GUIMessage.isCloudConnectorAppType(getAppTypeId()))
    {
      appId.setBackupsetId(getBackupSetId());
    }
    return appId;
  }

  /**
   * Without an entity and for app types without instance support, this queries the client's
   * instances and caches the id only when exactly one comes back. With two instances the result is
   * zero, and because zero is not cached as resolved, later calls query again.
   */
  public int getInstanceId()
  {
    if ( appId != null )
      return appId.getInstanceId();
    else
    {
      if ( !Utilities.isInstanceSupported(getContext(), getAppTypeId()) && instanceId == 0 )
      {
        SelfAppIdItem[] insts = DataService.getInstance(getContext()).getDataService().getInstances(getClientId(), getAppTypeId());
        if ((insts != null) && (insts.length == 1))
        {
          instanceId = insts[0].getInstanceId();
        }
        else
        {
          instanceId = 0;
        }
      }
    }
    return instanceId;
  }

  /**
   * Salesforce cloud connector sets use the node's own Id. App type 64 and other cloud connector
   * types use the cached id, or else query the backup sets and cache the id when exactly one
   * exists; zero or several give 0, which is not cached. All remaining types return Id.
   */
  public int getBackupSetId()
  {
    if(GUIMessage.isCloudConnectorAppType(getAppTypeId()) && CloudAppsInstanceType.SALESFORCE ==  CloudAppClientUtils.getCloudInstanceType(getContext(), getClientId(), getInstanceId()))
    {
      return Id;
    }
    if ((getAppTypeId() == 64 || GUIMessage.isCloudConnectorAppType(getAppTypeId())))
    {
      if (cloudBackupSetId != 0)
      {
        return cloudBackupSetId;
      }

      SelfAppIdItem[] backupsets = DataService.getInstance(getContext()).getDataService().getBackupSets(getClientId(), getAppTypeId(), getInstanceId());
      if ((backupsets != null) && (backupsets.length == 1))
      {
        cloudBackupSetId = backupsets[0].getBackupsetId();
        return cloudBackupSetId;
      }
      else
      {
        return 0;
      }
    }
    else
    {
      return Id;
    }
  }

  /**
   * Assumes the root is a ClientRootNode2 and hands the expansion to its browser.
   */
  public void expandNode()
  {
    ((ClientRootNode2)getRoot()).getBrowser().expandNode(this);
  }

  /**
   * Opens the registry restore dialog only when the warning prompt returns 0.
   */
  public void fullRestoreAction()
  {
    if (Utilities.showYesNoMessage(StringBank.YOU_HAVE_CHOSEN_WARNING.getI18n() + " ", telnerex.components.StringBank.WARNING.getI18n(), 3) == 0)
    {
      RegistryRestoreDialog cdr = new RegistryRestoreDialog(this);
      cdr.setVisible(true);
    }
  }

  /**
   * Returns null when the browse chart is on; otherwise three widths, the first narrow and the
   * other two equal.
   */
  public int[] getColumnSizeMap()
  {
    if (isEnableBrowseChart())
    {
      return null;
    }
    int[] csm = new int[3];
    csm[0] = 20;
    csm[1] = 280;
    csm[2] = 280;
    return csm;
  }

  /**
   * Cloud connector media sets use "/" for Salesforce and storage instances; everything else keeps
   * the inherited separator.
   */
  public String getSeparator()
  {
    if (GUIMessage.isCloudConnectorMediaAppType(getAppTypeId()) && (cloudAppType == CloudAppsInstanceType.SALESFORCE || CloudAppFactory.isCloudAppStorageInstance(cloudAppType)))
    {
      return "/";
    }
    return super.getSeparator();
  }
  
  /**
   * Starts from the separator, replaced by a fixed root for Salesforce, Google Drive or OneDrive,
   * then prefixes the start browse path unless it equals that root. For example, a OneDrive set
   * with start path \Docs gives \OneDrive\Docs, while a start path of \OneDrive is returned
   * unchanged.
   */
  public String getSourcePath()
  {
    String source = getSeparator();
    
    if ( GUIMessage.isCloudConnectorMediaAppType(getAppTypeId()) )
    {
      switch (cloudAppType)
      {
        case SALESFORCE :
          source = "/";
          break;
        case GOOGLE_DRIVE :
          source = "\\GDrive";
          break;
        case ONEDRIVE :
          source = "\\OneDrive";
          break;
        default :
          break;
      }
    }
    if ( startBrowsePath != null )
    {
      if (!startBrowsePath.equals(source) )
      {
        return source + startBrowsePath;
      }
      else
      {
        return startBrowsePath;
      }
    }
    return source;
  }


  /**
   * Ignores the start path and the cloud roots used by getSourcePath.
   */
  public String getDisplaySourcePath()
  {
    return getSeparator();
  }


  /**
   * The cluster database flag is true only when System State is checked and a checked Components
   * child holds a checked Cluster Database child.
   */
  public RestoreOptionsArgument getRestoreOptionsArgument()
  {
    RestoreOptionsArgument bra = super.getRestoreOptionsArgument();
    boolean systemStateBackedup = isSystemStateBackedup();

    bra.setSystemStateBackedup(systemStateBackedup);
    bra.setClusterDBBackedup( systemStateBackedup ? checkForBackupSet(getSystemStateNode(), "Components", "Cluster Database") : systemStateBackedup);

    return bra;
  }

  /**
   * Any non-zero tri-state counts, and the name must match "[System State]" exactly, including
   * case.
   */
  public boolean isSystemStateBackedup()
  {
    for (int i = 0; i < getRowCount(); i++)
    {
      CommNetBrowseTreeNode bdn = (CommNetBrowseTreeNode) getLogicalChildAt(i);
      if ((bdn.getTriState() != 0) && (bdn.toString().equals("[System State]")))
      {
        return true;
      }
    }
    return false;
  }


  /**
   * Same search as isSystemStateBackedup, but returns the node, or null when none is checked.
   */
  private CommNetBrowseTreeNode getSystemStateNode()
  {
    for (int i = 0; i < getRowCount(); i++)
    {
      CommNetBrowseTreeNode bdn = (CommNetBrowseTreeNode) getLogicalChildAt(i);
      if ((bdn.getTriState() != 0) && (bdn.toString().equals("[System State]")))
      {
        return bdn;
      }
    }
    return null;
  }

  /**
   * Walks down one path segment per level, comparing case-insensitively among checked logical
   * children and descending into the first child that matches. A null node gives false, and path
   * must hold at least one element. For example, ("Components", "Cluster Database") first matches
   * Components and then recurses with ("Cluster Database").
   */
  private boolean checkForBackupSet(CommNetBrowseTreeNode node, String ... path)
  {
    if (node != null)
    {
      Enumeration e = node.getLogicalChildren();
      while (e.hasMoreElements())
      {
        CommNetBrowseTreeNode bdn = (CommNetBrowseTreeNode) e.nextElement();
        if ((bdn.getTriState() != 0) && (bdn.toString().equalsIgnoreCase(path[0])) && (path.length == 1)) // Found the file at the appropriate level
        {
          return true;
        }
        else if ((bdn.getTriState() != 0) && (bdn.toString().equalsIgnoreCase(path[0])) && (path.length > 1))
        {
          String[] newpath = new String[path.length - 1];
          System.arraycopy(path, 1, newpath, 0, (path.length - 1));
          return checkForBackupSet(bdn, newpath);
        }
      }

    }
    return false;
  }

  /**
   * Rebuilds the columns, adding Size, Type and Modified, only when the path is non-null,
   * non-empty, not the bare separator and free of the fixed marker segment. In every other case
   * the existing columns stay.
   */
  public void setStartBrowsePath(String startBrowsePath)
  {
    this.startBrowsePath = startBrowsePath;
    if ((this.startBrowsePath != null) && (!this.startBrowsePath.isEmpty()) && (!this.startBrowsePath.equals(getSeparator())) && (!this.startBrowsePath.contains("{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\")))
    {
      columnNames.clear();
      columnNames.addElement(telnerex.components.StringBank.SELECTED.getI18n());
      if (isSupportStatusColumn(getAppTypeId()))
      {
        columnNames.addElement(telnerex.components.StringBank.STATUS.getI18n());
      }
      columnNames.addElement(telnerex.components.StringBank.NAME.getI18n());
      columnNames.addElement(telnerex.components.StringBank.SIZE.getI18n());
      columnNames.addElement(telnerex.components.StringBank.TYPE.getI18n());
      columnNames.addElement(telnerex.components.StringBank.MODIFIED.getI18n());
    }
  }

  public String getStartBrowsePath()
  {
    return startBrowsePath;
  }

  private String startBrowsePath = null;

  /**
   * Reference time comes from the root, keyed by this set's resolved backup set id.
   */
  public int getRefTime()
  {
    return((ClientRootNode2)getRoot()).getRefTime(getBackupSetId());
  }

  /**
   * Both full restore labels lead to the confirmation prompt; any other action goes to the parent
   * class.
   */
  public void menuAction(String actionString)
  {
    if (actionString.equals(StringBank.FULL_TREE_RESTORE_1.getI18n()) || actionString.equals(StringBank.FULL_IDA_RESTORE.getI18n()))
    {
      fullRestoreAction();
    }
    else
    {
      super.menuAction(actionString);
    }
  }


  /**
   * An unchecked set is toggled first, so a restore with nothing selected checks the set itself.
   * Each child with a non-zero tri-state adds its source path. A child in state 1 also causes
   * addSourcePaths on this node to fill the in-place list.
   */
  public RestoreOptionsArgument restoreAction()
  {
    if (triState == 0)
    {
      toggleRestoreCheck();
    }
    Vector<String> sourcePaths = new Vector<String>();
    Vector<String> inPlaceSourcePaths = new Vector<String>();

    boolean systemStateBackedup = false;
    for (int i = 0; i < getRowCount(); i++)
    {
      CommNetBrowseTreeNode bdn = (CommNetBrowseTreeNode) getLogicalChildAt(i);
      if (bdn.getTriState() != 0)
      {
        sourcePaths.addElement(bdn.getSourcePath());
        if (bdn.toString().equals("[System State]"))
        {
          systemStateBackedup = true;
        }
        if (bdn.getTriState() == 1)
        {
          addSourcePaths(inPlaceSourcePaths);
        }
      }
    }

    RestoreOptionsArgument bra = doNewRestore(sourcePaths, inPlaceSourcePaths);
    bra.setSystemStateBackedup(systemStateBackedup);
    return bra;
  }

  /**
   * The order of the flag checks matters. A deleted file also carries the file flag, and a deleted
   * stub the stub flag, so the deleted forms are tested first. UNC items are checked before the
   * root-level test, so they become UncClientNodes even at the root.
   */
  protected void handleItem(BrowseItem currentItem)
  {
    long rsize;
    String type = getType(currentItem);

    if (currentItem.getName().startsWith("UNC-NT_"))
    {
      StringPath namePath = StringPath.getStringPath(getAppTypeId(), currentItem.getName(), false);
      rsize = getBrowseItemSize(currentItem);
      String displayName = namePath.toString();
      // For app type 603, the first seven characters of the display string, the "UNC-NT_" prefix,
      // are replaced by two backslashes.
      if (getAppTypeId() == 603 && namePath.getPath().startsWith("UNC-NT_"))
      {
        displayName = "\\\\"+ namePath.toString().substring(7);
      }
      UncClientNode bn = new UncClientNode(getContext(), namePath, displayName, currentItem.getSize(), type, currentItem.getModificationTime());
      bn.setBrowseItem(currentItem);
      bn.setEnableBrowseChart(isEnableBrowseChart());
      add(bn);
    }
    else if (getSourcePath().equals(getSeparator()))
    {
      if (currentItem.getName().equals("[System State BCD]") || currentItem.getName().equalsIgnoreCase("MSG")) //No such pseudo dir. Not in usual backups
      {
        // These two names create no node.
        nnnnChild = null;
      }
      else
      {
        BrowseDriveNode bn = newBrowseDriveNode(currentItem);
        bn.setBrowseItem(currentItem);
        bn.setEnableBrowseChart(isEnableBrowseChart());
        // A non-empty indexing display name wins; otherwise the item's own display name is used.
        if ( (currentItem.getBrowseMetaData().getIndexing().getDisplayName(false) != null) && (!currentItem.getBrowseMetaData().getIndexing().getDisplayName(false).equals(""))  )
        {
          bn.setDisplayName(currentItem.getBrowseMetaData().getIndexing().getDisplayName());
        }
        else
        {
          bn.setDisplayName(currentItem.getDisplayName());
        }

        // Adds every drive except "[System State]", which is added only while isSystemStateAllowed
        // is true.
        if(!currentItem.getName().equals("[System State]") || currentItem.getName().equals("[System State]") && isSystemStateAllowed)
            add(bn);
      }
    }
    else if ((currentItem.getFlags().getDeleted()) && (currentItem.getFlags().getFile()))
    {
      // A name from a queued unknown item replaces the item's name once and is then cleared, so it
      // applies to only one node.
      if (unknownInfo != null)
      {
        addLogicalChildUnsorted(newBrowseFileNode(unknownInfo.string, currentItem.getSize(), "Deleted_File", currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
        unknownInfo = null;
      }
      else
      {
        addLogicalChildUnsorted(newBrowseFileNode(currentItem.getName(), currentItem.getSize(), "Deleted_File", currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
      }
    }
    else if ((currentItem.getFlags().getFile()))
    {
      if (unknownInfo != null)
      {
        addLogicalChildUnsorted(newBrowseFileNode(unknownInfo.string, currentItem.getSize(), StringBank.FILE.getI18n(), currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
        unknownInfo = null;
      }
      else
      {
        addLogicalChildUnsorted(newBrowseFileNode(currentItem.getName(), currentItem.getSize(), StringBank.FILE.getI18n(), currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
      }
    }
    else if ((currentItem.getFlags().getDeleted()) && (currentItem.getFlags().getStub()))
    {
      if (unknownInfo != null)
      {
        addLogicalChildUnsorted(newBrowseFileNode(unknownInfo.string, currentItem.getSize(), StringBank.DELETED_STUB.getI18n(), currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
        unknownInfo = null;
      }
      else
      {
        addLogicalChildUnsorted(newBrowseFileNode(currentItem.getName(), currentItem.getSize(), StringBank.DELETED_STUB.getI18n(), currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
      }
    }
    else if ((currentItem.getFlags().getStub()))
    {
      if (unknownInfo != null)
      {
        addLogicalChildUnsorted(newBrowseFileNode(unknownInfo.string, currentItem.getSize(), StringBank.STUB.getI18n(), currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
        unknownInfo = null;
      }
      else
      {
        addLogicalChildUnsorted(newBrowseFileNode(currentItem.getName(), currentItem.getSize(), StringBank.STUB.getI18n(), currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
      }
    }
    else if (currentItem.getFlags().getDirectory() || currentItem.getFlags().getMountPoint())
    {
      // The type text comes from getFolderNameBasedOnFileType, and folders are added without
      // sorting, as are files.
      if (unknownInfo != null)
      {
        addUnsorted(newBrowseDirNode(unknownInfo.string, currentItem.getSize(), getFolderNameBasedOnFileType(currentItem), currentItem.getModificationTime(), true, currentItem.getBackupTime()));
        unknownInfo = null;
      }
      else
      {
        addUnsorted(newBrowseDirNode(currentItem.getName(), currentItem.getSize(), getFolderNameBasedOnFileType(currentItem), currentItem.getModificationTime(), true, currentItem.getBackupTime(), currentItem));
      }
    }
    else if ((currentItem.getFlags().getDeleted()) && (currentItem.getFlags().getDirectory()))
    {
      if (unknownInfo != null)
      {
        addUnsorted(newBrowseDirNode(unknownInfo.string, currentItem.getSize(), "Deleted_Folder", currentItem.getModificationTime(), true, currentItem.getBackupTime()));
        unknownInfo = null;
      }
      else
      {
        addUnsorted(newBrowseDirNode(currentItem.getName(), currentItem.getSize(), "Deleted_Folder", currentItem.getModificationTime(), true, currentItem.getBackupTime()));
      }
    }
    else if (currentItem.getFlags().getUnknown())
    {
      // Unknown items are browsed one by one after the current browse ends
      if (unknownChildren == null)
      {
        unknownChildren = new Vector();
      }

      unknownChildren.addElement(new UnknownBrowseInfoHolder(currentItem.getName(), currentItem.getSize(), currentItem.getModificationTime()));
    }
  }

  // Indexed folder size when the browse chart is enabled, otherwise the item size
  private long getBrowseItemSize(BrowseItem item)
  {
      // Returns zero when the chart is on but the item has no metadata or indexing block.
      long rsize = 0L;

        if (isEnableBrowseChart())
        {
          if ( (item.getBrowseMetaData(false) == null) || (item.getBrowseMetaData().getIndexing(false) == null) )
          {
            rsize = 0;
          }
          else
          {
            rsize = item.getBrowseMetaData().getIndexing().getFolderSize();
          }
        }
        else
        {
          rsize = item.getSize();
        }
        return rsize;
  }

  /**
   * Anything without the file flag is labelled a drive.
   */
  private String getType(BrowseItem currentItem)
  {
    return (currentItem.getFlags().getFile() ? StringBank.FILE.getI18n() : StringBank.DRIVE.getI18n());
  }

  /**
   * With no unknown items queued, the children are sorted and the parent class finishes the
   * browse. Otherwise progress is reset and the next queued item is browsed. Row insertion is
   * announced in both cases whenever rows exist.
   */
  protected void handleCDREnd()
  {
    if ((unknownChildren == null) || (unknownChildren.size() == 0))
    {
      sortChildrens();
      super.handleCDREnd();
    }
    else
    {
      RuntimeContext.instance().setProgress(0);
      handleUnknown();
    }
    if (getRowCount() > 0)
    {
      fireTableRowsInserted(0, getRowCount());
    }
  }

  /**
   * Requires a non-empty queue. The browse path is the source path, a separator and the queued
   * name; with source path C: and separator \, the item foo is browsed as C:\foo.
   */
  protected void handleUnknown()
  {
    unknownInfo = (UnknownBrowseInfoHolder) unknownChildren.remove(0);
    String currentPath = getSourcePath() + getSeparator();
    dotBrowse(currentPath + unknownInfo.string);
  }

  /**
   * The chart view and erase mode give a single blank entry, end users get only Explore, and an EZ
   * operation root gives null. Otherwise the list is blank, restore all, find, and the entry
   * returned by Util.isCIFindMenu.
   */
  public String[] getPopupStrings()
  {
    if(isEnableBrowseChart())
    {
      return(new String[] {""});
    }
    else if(RuntimeContext.instance().isEndUserEnabled())
    {
       return(new String[]  { Utilities.EXPLORE });
    }
    else
    {
      TreeNode treeNode = getRoot();
      if ( treeNode instanceof CommNetTreeNode && ((CommNetTreeNode)treeNode).isEZOperation() )
      {
        return null;
      }
      if ((treeNode != null) && (treeNode instanceof ClientRootNode2) && (((ClientRootNode2) treeNode).isEraseBackupData()))
      {
        return(new String[] {""});
      }
      else
      {
        ArrayList stringList = new ArrayList();
        stringList.add("");
        stringList.add(StringBank.RESTORE_ALL_SELECTED.getI18n());
        stringList.add(StringBank.FIND.getI18n());
        stringList.add(Util.isCIFindMenu(this));
        String[] strings = new String[stringList.size()];
        stringList.toArray(strings);
        return (strings);
      }
    }
  }

  public String getDefaultString()
  {
    return(Utilities.EXPLORE);
  }

  private boolean isEraseDataNode()
  {
    return(getClientRootNode2().isEraseBackupData());
  }

  /**
   * Erase mode and end-user mode use the plain backup set icon.
   */
  public Icon getTreeIcon()
  {
    if(isEraseDataNode() || RuntimeContext.instance().isEndUserEnabled())
    {
      return(ImageManager.getInstance().getIcon("backupSetNodeIcon"));
    }
    else
    {
      return(super.getTreeIcon());
    }
  }

  /**
   * Checking is disabled in erase mode and end-user mode.
   */
  public void toggleRestoreCheck()
  {
    if(isEraseDataNode() || RuntimeContext.instance().isEndUserEnabled())
    {
      return;
    }
    else
    {
      super.toggleRestoreCheck();
    }
  }

  /**
   * After the parent recomputes the state, these modes turn state 2 into state 1.
   */
  public void notifyFromChild()
  {
    super.notifyFromChild();
    if(isEraseDataNode() || RuntimeContext.instance().isEndUserEnabled())
    {
      if(triState == 2)
      {
        triState = 1;
      }
    }
  }

  /**
   * For application id 134, the backup set id is written into the entity before it is returned.
   */
  public CvEntity getEntity()
  {
    if(getAppTypeId() == 134)
      appId.setBackupsetId(getBackupSetId());
    return appId;
  }

  /**
   * Clears the headings and, when status is supported, inserts the status value at index 1 of
   * properties, after the entry set in the copy constructor.
   */
  public void revalidateColumnsAndValues()
  {
    columnNames.clear();
    if ( isSupportStatusColumn(getAppTypeId()) )
    {
       properties.add(1, FileOrFolderStatus.getFileOrFolderStatus(getFailedIemSeverity()));
    }
  }

  /**
   * After adding, UNC client and drive children refresh their own columns.
   */
  public void add(CommNetBrowseTreeNode child)
  {
    super.add(child);
    if (child instanceof UncClientNode)
    {
      ((UncClientNode) child).revalidateColumnsAndValues();
    }
    if (child instanceof BrowseDriveNode)
    {
      ((BrowseDriveNode) child).revalidateColumnsAndValues();
    }
  }

  /**
   * Only the first matching instanceof branch runs. Drive, directory and Unix backup set children
   * refresh their columns, and file children fill their flags.
   */
  public void addLogicalChildUnsorted(CommNetBrowseTreeNode child)
  {
    super.addLogicalChildUnsorted(child);
    if (child instanceof BrowseDriveNode)
    {
      ((BrowseDriveNode) child).revalidateColumnsAndValues();
    }
    else if (child instanceof BrowseFileNode)
    {
      ((BrowseFileNode) child).populateFlags();
    }
    else if(child instanceof UnixFsBrowseBackupSetNode)
    {
      ((UnixFsBrowseBackupSetNode)child).revalidateColumnsAndValues();
    }
    else if(child instanceof UnixBrowseFileNode)
    {
      ((UnixBrowseFileNode)child).populateFlags();
    }
    else if ( child instanceof BrowseDirNode )
    {
      ((BrowseDirNode) child).revalidateColumnsAndValues();
    }
  }

  public void addLogicalChild(CommNetBrowseTreeNode child)
  {
    super.addLogicalChild(child);
    // MongoDB shard children are added without any column or flag refresh.
    if(child instanceof MongoDBShardBrowseNode){
      return;
    }
    if (child instanceof BrowseDriveNode)
    {
      ((BrowseDriveNode) child).revalidateColumnsAndValues();
    }
    else if (child instanceof BrowseFileNode)
    {
      ((BrowseFileNode) child).populateFlags();
    }
    else if(child instanceof UnixFsBrowseBackupSetNode)
    {
      ((UnixFsBrowseBackupSetNode)child).revalidateColumnsAndValues();
    }
    else if(child instanceof UnixBrowseFileNode)
    {
      ((UnixBrowseFileNode)child).populateFlags();
    }
    else if ( child instanceof BrowseDirNode )
    {
      ((BrowseDirNode) child).revalidateColumnsAndValues();
    }
  }

  /**
   * Same refresh as addLogicalChildUnsorted, after the parent's unsorted add.
   */
  public void addUnsorted(CommNetBrowseTreeNode child)
  {
    super.addUnsorted(child);
    if (child instanceof BrowseDriveNode)
    {
      ((BrowseDriveNode) child).revalidateColumnsAndValues();
    }
    else if (child instanceof BrowseFileNode)
    {
      ((BrowseFileNode) child).populateFlags();
    }
       else if(child instanceof UnixFsBrowseBackupSetNode)
    {
      ((UnixFsBrowseBackupSetNode)child).revalidateColumnsAndValues();
    }
    else if(child instanceof UnixBrowseFileNode)
    {
      ((UnixBrowseFileNode)child).populateFlags();
    }
    else if ( child instanceof BrowseDirNode )
    {
      ((BrowseDirNode) child).revalidateColumnsAndValues();
    }
  }

  /**
   * Only stored and returned in this class.
   */
  public void setVolumeBrowse(boolean volBrowse)
  {
    this.volumeBrowse = volBrowse;
  }
  public boolean isVolumeBrowse()
  {
    return this.volumeBrowse;
  }
  /**
   * Selects the OneDrive metadata over the Google metadata in newBrowseDirNode.
   */
  public boolean isOneDriveClientBrowse()
  {
    return ( 134 == getAppTypeId() &&
             CloudAppsInstanceType.ONEDRIVE == cloudAppType);
  }

  public void setIsSystemStateAllowed(boolean isSystemStateAllowed)
  {
      this.isSystemStateAllowed = isSystemStateAllowed;
  }
  public boolean isSystemStateAllowed()
  {
    return isSystemStateAllowed;
  }

}
