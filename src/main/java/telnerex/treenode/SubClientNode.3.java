package telnerex.treenode;
import telnerex.client.ClientNode;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.components.ValidSnaps;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.PipelineObserverNew;
import telnerex.frame.BaseFrame;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.ida.idas.vmw.VSACommonUtils;
import telnerex.ida.recdir.NodeLocatorUtility;
import telnerex.msgs.App.CONTENT_TYPE;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.EntityItem;
import telnerex.msgs.App.Get3DFSShareReq;
import telnerex.msgs.App.Get3DFSShareResp;
import telnerex.msgs.App.GetSubclientListReq;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.PrePostSelection;
import telnerex.msgs.App.SnapCopyInfo;
import telnerex.msgs.App.StorageDevice;
import telnerex.msgs.App.SubClientCommonProp;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.SubclientContent;
import telnerex.msgs.App.TDFSSPType;
import telnerex.msgs.App.WindowsSubclientProp;
import telnerex.msgs.BlockReplication.GetBlockReplicationInfoResp;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.AbstractGUIServer;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.schedule.externaldataprocessor.ExternalDataProcessorAction;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class SubClientNode extends CommNetTreeNode implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName
{

  private boolean isTurboSubClient;
  private Boolean isVssSelected = null;
  private Boolean isSystemStateSubClient = null;
  int retentionTime;
  int retentionCycle;
  Vector copyRetention;
  public String password = UTF8String.emptyString;
  protected IdNameItem m_userNameItem = new IdNameItem(0, "");
  protected String m_prepostPassword = UTF8String.emptyString;

  public static final String DELETE_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR = TreenodeStringBank.treenode_SubClientNode_key7.getI18n() + "\n" + TreenodeStringBank.treenode_SubClientNode_key8.getI18n();
  public static final String BACKUP_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR = TreenodeStringBank.treenode_SubClientNode_key9.getI18n() + "\n" + TreenodeStringBank.treenode_SubClientNode_key10.getI18n();

  public CommNetTreeNode getApplicationNode()
  {
    return findApplicationNode(this);
  }

  private ApplicationNode findApplicationNode(CommNetTreeNode node)
  {
    if (node instanceof ApplicationNode)
    {
      return (ApplicationNode) node;
    }
    else
    {
      // Walks up the parents recursively; returns null if no ancestor is an ApplicationNode.
      CommNetTreeNode parentNode = node.getParentNode();
      if (parentNode != null)
      {
        return findApplicationNode(parentNode);
      }
      else
      {
        return null;
      }
    }
  }

  public int getDefaultOption()
  {
    // Builds the option bits for the backup dialog. With system state on, VSS adds only 0x1000,
    // while non-VSS adds 0x601000. Index creation adds 16 by plain addition, which is the same as
    // OR since no earlier value sets that bit. For example, system state without VSS plus indexing
    // gives 0x601010.
    int defaultOpt = 0;
    if (getBackupSystemState() == 1)
    {
      if (isVssSelected())
      {
        defaultOpt |= 0x1000;
      }
      else
      {
        defaultOpt |= 0x601000;
      }
    }
    if (getCreatIndex())
    {
      defaultOpt += 16;
    }
    return defaultOpt;
  }

  protected void extDataProcessorAction()
  {
    ExternalDataProcessorAction edpa = new ExternalDataProcessorAction(this);
    edpa.actionPerformed(null);
  }

  protected void backupAction()
  {
    // Backups are refused for a subclient with a snapshot volume unit, before any dialog is built.
    if (getSnapshotVolumeUnitId() > 0)
    {
      Utilities.showErrorMessage(Utilities.getActiveWindow(), BACKUP_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR);
      return;
    }
    String m_BodyName;
    if(GUIMessage.isDMA(getAppId()))
    {
      m_BodyName = TreenodeStringBank.Archive_Options_for_Subclient7.getI18n() + " " + this.toString();
    }
    else
    {
      m_BodyName = StringBank.BACKUP_OPTIONS_3.getI18n() + " " + this.toString();
    }
    // The content-index title is checked last, so for such app types it replaces the archive or
    // backup title.
    if (GUIMessage.isContentIndexAppType(getAppId()))
    {
      m_BodyName = TreenodeStringBank.Content_Index_Options_for_SubClient7.getI18n() + " " + this.toString();
    }
    int choice_Opt = getDefaultOption();

    IdNameItem flags = new IdNameItem(0, UTF8String.emptyString);
    // System-state backups also set bit 0x20000000 and flag id 2 on top of the bits from
    // getDefaultOption.
    if (getBackupSystemState() == 1)
    {
      flags.setId(2);
      choice_Opt |= 0x20000000;
    }
    int siloId = getArchiveGroupCopyItem().getId();

    BackupTypeOptionDialog dlg = new BackupTypeOptionDialog(getContext(), m_BodyName, choice_Opt, new IdNameItem(getClientId(), getClientName()), new IdNameItem(getAppId(), getAppTypeName()), getDefaultInstanceId(), new IdNameItem(getBackupSetId(), getBackupSetName()), getIdNameItem(), flags,isVssSelected(),siloId);
    dlg.setDefault(isDefault());
    TreeNode parent = getParent();
    if(parent instanceof BackupSetNode)
    {
        // A nonzero silo id switches the on-demand setting to the silo variant.
        if(siloId!=0)
            dlg.setSiloOnDemand(((BackupSetNode)parent).isOnDemand(),siloId);
        else
            dlg.setOnDemand(((BackupSetNode)parent).isOnDemand());

    }
    if (isSystemStateSubClient())
    {
      int appId = getAppId();
      int backupOptionsEnabled;

      // These four app ids get option mask 32769 (0x8001); all other system-state subclients get
      // only bit 1. The backup type is forced to 1 in both cases.
      if (appId == 33
              || appId == 42
              || appId == 43
              || appId == 34)
      {
        backupOptionsEnabled = 32769;
      }
      else
      {
        backupOptionsEnabled = 1;
      }
      dlg.setBackOptionsEnabled(backupOptionsEnabled);
      dlg.setBackupTypeSelected(1);
    }

    // When snap is enabled, this mask overrides the system-state mask set above.
    if(isSnapOptionEnabled()) {
        dlg.setBackOptionsEnabled(7);
    }

    dlg.setVisible(true);
  }

  public boolean getLock()
  {
    boolean status = false;
    ClientNode clientNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId());
    status = clientNode.lockClient();
    if (status)
    {
      lock.setLockHandle(clientNode.getLockHandle());
    }
    return status;
  }

  @Override
  public void cancelLock()
  {
    AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
    if (server != null)
    {
      server.cancelLock(this);
    }
  }

  protected int confirmNetworkShareDeletion()
  {
      String subclNameStr = this.toString();
      int userChoice = 0;
      SubClientEntity subClientEntity = new SubClientEntity();
      subClientEntity.setClientId(this.getClientId());
      subClientEntity.setApplicationId(this.getAppId());
      subClientEntity.setBackupsetId(this.getBackupSetId());
      subClientEntity.setBackupsetName(this.getBackupSetName());
      subClientEntity.setSubclientId(this.getIdNameItem().getId());
      subClientEntity.setSubclientName(this.getIdNameItem().getName());
      subClientEntity.set_type_(EntityType.SUBCLIENT_ENTITY);

      Get3DFSShareReq getShareReq = new Get3DFSShareReq();
      getShareReq.setOpType(TDFSSPType.Get3DFSSharesForSubClientId);
      getShareReq.setSubclient(subClientEntity);

      try
      {
          XMLServerObject xmlServer = XMLServerObject.getInstance(getContext());
          Object resObj = xmlServer.requestServer(getShareReq);
          if (resObj instanceof Get3DFSShareResp)
          {
              Get3DFSShareResp getShareResp = (Get3DFSShareResp) resObj;
              if (getShareResp.getErrorResp().getErrorCode() != 0)
              {
                  Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
                  // Returning 0 here and on the other failure paths is read by the caller as the
                  // dialog's choice, so a lookup failure has the same effect as whatever option
                  // value 0 denotes.
                  return userChoice;
              }

              // With no shares attached there is nothing extra to confirm, so the user is not
              // asked again.
              if (getShareResp.getTdfsShares().size() == 0)
              {
                  return userChoice;
              }
              else
              {
                  String yesNoMessage = MessageFormat.format(TreenodeStringBank.treenode_SubClientNode_key14.getI18n(), getShareResp.getTdfsShares().size(), subclNameStr);
                  userChoice = Utilities.showYesNoMessage(yesNoMessage, StringBank.CONFIRM_DELETE.getI18n(), JOptionPane.QUESTION_MESSAGE);
              }
          }
          else
          {
              Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
          }
      }
      catch (Exception ex)
      {
          Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
      }

      return userChoice;
  }

  protected void deleteAction()
  {
    // A subclient with a snapshot volume unit is refused only while the server still reports its
    // SVU subclient; this check comes before the default-subclient check and the lock.
    if (getSnapshotVolumeUnitId()>0)
    {
      int svuId = getSnapshotVolumeUnitId();
      int mgmgtClientId = getClientId();
      int appId = getAppId();
      int subclientId = getIdNameItem().getId();

      boolean exists = NodeLocatorUtility.svuSubclientExists(getContext(), mgmgtClientId, svuId, appId, subclientId);
      if (exists)
      {
        String message = DELETE_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR;
        Utilities.showErrorMessage(Utilities.getActiveWindow(), message);
        return;
      }
    }
    
    // The default subclient is never deleted, and no message is shown.
    if (this.isDefault())
    {
      return;
    }
    // The client lock must be held before any confirmation dialog appears; if it cannot be taken
    // the delete is abandoned silently.
    boolean status = getLock();
    if (status == false)
    {
      return;
    }
    if (isSystemStateSubClient())
    {
    	Utilities.showWarningMessage(TreenodeStringBank.treenode_SubClientNode_key13.getI18n());
    }
    int choosen = JOptionPane.YES_OPTION;
    String subclNameStr = this.toString();
    ValidSnaps vsnap = new ValidSnaps();
    if (vsnap.isValidSnapsAvail(this.Id))
    {
      choosen = vsnap.showConfirmationDialog(subclNameStr);
    }
    else
    {
      choosen = Utilities.showYesNoMessage(MessageFormat.format(TreenodeStringBank.treenode_SubClientNode_key6.getI18n(), subclNameStr), StringBank.CONFIRM_DELETE.getI18n(), JOptionPane.QUESTION_MESSAGE);
    }

    // The share check runs only after the first Yes. Its result replaces choosen, so an empty
    // share list, a failed lookup or a server error all yield 0 and cancel the delete unless 0
    // equals YES_OPTION.
    if (choosen == JOptionPane.YES_OPTION && is3dfsShareSupported())
    {
        choosen = confirmNetworkShareDeletion();
    }

    if (choosen == JOptionPane.YES_OPTION)
    {
      if(isTurboSubClient()) {
        String warnMsg = StringBank.Turbo_Subclient_Deletion_Warning.getI18n();
        String subclientName =this.toString() ;
        String inputString = StringBank.Turbo_Subclient_Deletion_Confirmation.getI18n();
        String msg = MessageFormat.format(warnMsg, subclientName, inputString);
        String inputData = UTF8String.emptyString;
        // Loops until the typed text matches the confirmation string, ignoring case and
        // surrounding spaces. Cancelling the dialog returns null and aborts the delete; a wrong
        // entry shows an error and resets the input so the prompt is shown again.
        while (inputData.length() == 0) {
          inputData = Utilities.showInputDialog(getContext(), BaseFrame.instance(), msg, StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(), JOptionPane.PLAIN_MESSAGE, 0);
          if (inputData == null) {
            return;
          }
          if (inputData.length() != 0 && inputData.trim().equalsIgnoreCase(inputString)) {
            Object[] obj = {"Delete Confirmed by user : " + inputData};
            Logger.instance().println(obj);
            mDeleteAction();
            // The matched input is non-empty, so continue ends the loop after the single delete.
            continue;
          }
          Utilities.showErrorMessage(ComponentsStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
          inputData = UTF8String.emptyString;
        }
      }
      else if (isVmwareBLockLevelReplicationSetOnSubclient()) {
        boolean performDelete = true;
        if (isBlockReplicationRunOnce()) {
          int choice = Utilities.showYesNoMessage(TreenodeStringBank.treenode_Subclient_Block_Replication_Delete_Warning.getI18n(), StringBank.CONFIRM_DELETE.getI18n(), JOptionPane.QUESTION_MESSAGE);
          // Only an explicit No cancels; closing the dialog, or any other answer, still deletes.
          performDelete = (choice != JOptionPane.NO_OPTION);
        }
        if (performDelete) {
          mDeleteAction();
        }
      }
      else mDeleteAction();
    }
  }

  private boolean isBlockReplicationRunOnce() {
    boolean isRun = false;
    GetBlockReplicationInfoResp getBlrResp = VSACommonUtils.getExistingBLRPairs(getClientId(), getAppId(), getIdNameItem().getId());
    // A non-empty site list from the existing replication pairs is taken to mean replication has
    // already run for this subclient.
    if (getBlrResp != null && getBlrResp.getSiteInfo() != null && getBlrResp.getSiteInfo().size() > 0)
      isRun = true;
    return isRun;
  }

  public void send(SetSubClientNode dlg)
  {
    // A null dialog means the edit was abandoned, so the lock taken for it is released and nothing
    // is sent.
    if (dlg == null)
    {
      AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
      server.cancelLock(this);
      return;
    }
    AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
    // The begin and end calls bracket the send. If dlg.send() throws, setSubClientEnd is skipped.
    server.setSubClientBegin(this, this);
    dlg.setTimeStamp(getTimeStamp());
    dlg.setVsBackupType(getVsBackupType());
    dlg.setVsDiskLevelSnap(getVsDiskLevelSnap());
    dlg.setTransportMode(getTransportMode());
    dlg.setVmSnapFlags(getVmSnapFlags());
    dlg.setVMArchivingRules(getVMArchivingRules());

    dlg.setEnableStubbing(isEnableStubbing());

    dlg.setVirtualServerSubclientProp(getVirtualServerSubclientProp());

    dlg.setSRMDCFlag(getSRMDCFlag());

    dlg.setVmQuiesceUserName(getVmQuiesceUserName());
    dlg.setVmQuiesceUserPassword(getVmQuiesceUserPassword());

    // SSH key and application credentials are copied only when SSH VSA is enabled; the same
    // condition applies in setSubclientProperties.
    if (Utilities.isSshVSAEnabled()) {
      dlg.setSshKeyDetails(getSshKeyDetails());
      dlg.setApplCreds(getApplCreds());
    }

    dlg.setSubClientTimeZone(getSubClientTimeZone());

    // check space in datastore
    dlg.setVmPerformDSFreespaceCheck(isVmPerformDSFreespaceCheckSet());
    dlg.setVmDSFreespaceRequired(getVmDSFreespaceRequired());

    dlg.setVMCBTEnabled(isVMCBTEnabled());

    //Get VSSnapInfo Object
    dlg.setVSSnapInfo(getVSSnapInfo());

    dlg.setIncludeRawDeviceMaps(isIncludeRawDeviceMapsSet());
    dlg.setIncludeIndependentDisks(isIncludeIndependentDisksSet());

    dlg.send();
    server.setSubClientEnd(this);
  }

  public Compression getCompressionValue(int networkCopyOption)
  {
    // Maps the stored numeric option to its enum; an unknown value falls back to OFF rather than
    // failing.
    for (Compression value : Compression.values())
    {
      if (value.getEnumValue() == networkCopyOption)
      {
        return value;
      }
    }
    return Compression.OFF;
  }

  private void setSubclientProperties(SubClientInfo subClientInfo, SetSubClientNode dlg)
  {
    // Sets the status bar progress before the request is built.
    RuntimeContext.instance().getStatusBar().setProgress(1);

    GetSubclientListReq grpLevelRequest = new GetSubclientListReq();
    ListOptions options = new ListOptions();
    options.setPropertyLevel(ListPropertyLevels.AllProperties);
    options.setAllEntities(true);

    grpLevelRequest.setFilteroptions(options);

    List<SubClientEntity> _tnlist = new ArrayList();

    SubClientEntity _tnlistx = new SubClientEntity();
    _tnlistx.setClientId(dlg.getClient());
    _tnlistx.setApplicationId(dlg.getAppType());
    _tnlistx.setInstanceId(dlg.getInstanceId());
    _tnlistx.setBackupsetId(dlg.getBackupSetId());

    _tnlistx.setCommCellId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());

    _tnlistx.setSubclientId(this.Id);
    _tnlist.add(_tnlistx);
    subClientInfo.setSubClientEntity(_tnlistx);

    SubClientCommonProp commonProperties = new SubClientCommonProp();

    // Windows properties are sent only when the OCS user name is longer than one character; a
    // null, empty or single-character name omits them entirely.
    if (getOcsUserName() != null && getOcsUserName().length() > 1)
    {
      WindowsSubclientProp winProperties = new WindowsSubclientProp();
      UserPassword userCredential = new UserPassword();
      userCredential.setUserName(getOcsUserName());
      winProperties.setOcsUserCredential(userCredential);
      winProperties.setEnableOCSBackup(isOcsEnabled());
      winProperties.setBackupSystemState(getBackupSystemState() != 0);
      winProperties.setBackupWorkstationDeletedFiles((getBkpDeletedFilesForWorkStationBackups() == 1) ? true : false);

      subClientInfo.setWindowsSubclientProp(winProperties);
    }
    commonProperties.setDescription(dlg.getDescription());
    commonProperties.setReadBuffersize(dlg.getBufferSize());

    SnapCopyInfo snapCopyInfo = new SnapCopyInfo();
    ClientEntity ent = new ClientEntity();
    ent.setClientId(this.getSnapToTapeProxyIdName().getId());
    ent.setClientName(this.getSnapToTapeProxyIdName().getName());
    snapCopyInfo.setSnapToTapeProxyToUse(ent);
    snapCopyInfo.setIsSnapBackupEnabled(isSnapToTapeProxyEnabled());

    // ssh
    if (Utilities.isSshVSAEnabled()) {
      snapCopyInfo.setSshKey(getSshKeyDetails());
      snapCopyInfo.setVmApplicationUser(getApplCreds());
    }

    commonProperties.setSnapCopyInfo(snapCopyInfo);

    DefaultMutableTreeNode m_content = dlg.getSubClientContentNode();

    // Assumes a fixed content tree: child 0 holds the data policy name, child 1 the log policy
    // name and child 2 the path nodes, each policy with its name in its first child. A different
    // shape throws at these casts or indexes.
    DefaultMutableTreeNode child = (DefaultMutableTreeNode) m_content.getChildAt(0);
    child = (DefaultMutableTreeNode) child.getChildAt(0);
    StoragePolicyEntity storagePolicy = new StoragePolicyEntity();
    storagePolicy.set_type_(EntityType.STORAGE_POLICY_ENTITY);
    storagePolicy.setStoragePolicyId(dlg.getArchiveData());
    storagePolicy.setStoragePolicyName((String) child.getUserObject());

    StorageDevice storageDevice = new StorageDevice();
    storageDevice.setDataBackupStoragePolicy(storagePolicy);

    child = (DefaultMutableTreeNode) m_content.getChildAt(1);
    child = (DefaultMutableTreeNode) child.getChildAt(0);
    StoragePolicyEntity stg2 = new StoragePolicyEntity();
    stg2.set_type_(EntityType.STORAGE_POLICY_ENTITY);
    stg2.setStoragePolicyId(dlg.getArchiveIndex());
    stg2.setStoragePolicyName((String) child.getUserObject());
    storageDevice.setLogBackupStoragePolicy(stg2);

    PrePostSelection prePostCmds = new PrePostSelection();
    prePostCmds.setPreBackupCommand(dlg.getPreBackup());
    prePostCmds.setPostBackupCommand(dlg.getPostBackup());
    prePostCmds.setPreSNAPCommand(dlg.getPreSnap());
    prePostCmds.setPostSNAPCommand(dlg.getPostSnap());
    commonProperties.setPrepostProcess(prePostCmds);

    commonProperties.setSoftwareCompressionDestination(dlg.getSingleInstancingWhere());

    storageDevice.setNetworkAgents(dlg.getNetworkAgents());
    storageDevice.setThrottleNetworkBandwidth(dlg.getNetworkThrottle());
    storageDevice.setSoftwareCompression(getCompressionValue(dlg.getCompressionWhere()));

    commonProperties.setStorageDevice(storageDevice);

    commonProperties.setUseCSSettingForGlobalFilters(dlg.getGlobalFilterStateItem() == 1);

    //set the content
    List<SubclientContent> contentList = new ArrayList();
    SubclientContent content = new SubclientContent();
    contentList.add(content);
    content.setType(CONTENT_TYPE.CV_CONTENT);

    List<EntityItem> contentEntities = new ArrayList();
    content.setContentName(contentEntities);
    child = (DefaultMutableTreeNode) m_content.getChildAt(2);
    for (Enumeration pathenum = child.children(); pathenum.hasMoreElements();)
    {
      DefaultMutableTreeNode pathNode = (DefaultMutableTreeNode) pathenum.nextElement();

      EntityItem entityItem = new EntityItem();
      // Every path node must hold a StringPath, otherwise the cast throws.
      entityItem.setName(((StringPath) pathNode.getUserObject()).getPath());
      contentEntities.add(entityItem);
    }

    dlg.getLocalContent();
    dlg.getContent();
    commonProperties.setSubClientPropertiesFlag(getSubClientPropertiesFlags());
    subClientInfo.setCommonProperties(commonProperties);
  }

  public int getClientId()
  {
    return getEntity().getClientId();
  }

  public String getClientName()
  {
    return getEntity().getClientIdNameItem().getName();
  }

  public String getAppTypeName()
  {
    return getEntity().getAppTypeIdNameItem().getName();
  }

  /**
   * @return application id
   */
  public int getAppId()
  {
    return getEntity().getApplicationId();
  }

  @Override
  public int getInstanceId() {
    return getDefaultInstanceId();
  }

  int m_instanceId = 0;

  /**
   * Returns the instance id, asking the server and waiting for its answer when it is not known yet.
   */
  synchronized public int getDefaultInstanceId()
  {
    TreeNode pNode = getParent();
    if(pNode instanceof BackupSetNode)
    {
    	return getEntity().getInstanceId();
    }
    if(getEntity().getApplicationId() == 64)
    	return getEntity().getInstanceId();
    if (m_instanceId != 0)
    {
      return m_instanceId;
    }
    AbstractGUIServer server = CommCellRuntimeContext.instance(getContext()).getGUIServer();
    server.getInstance(0, 0, getClientId(), getAppId(), this);

    try
    {
      // Blocks until another thread calls notify on this node, presumably once the server's
      // getInstance answer has set m_instanceId; the method is synchronized so that wait() holds
      // this node's monitor, otherwise it throws IllegalMonitorStateException. If the wait is
      // interrupted, the exception is printed and the current m_instanceId, possibly still 0, is
      // returned.
      this.wait();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return m_instanceId;
  }

  @Override
  public int getBackupSetId()
  {
    return getEntity().getBackupsetId();
  }

  public String getBackupSetName()
  {
    return getEntity().getBackupSetIdNameItem().getName();
  }

  public void setCopyRetention(Vector copyRetention)
  {
    this.copyRetention = copyRetention;
  }

  public Vector getCopyRetention()
  {
    return this.copyRetention;
  }

  public void setRetentionCycle(int retentionCycle)
  {
    this.retentionCycle = retentionCycle;
  }

  public int getRetentionCycle()
  {
    return this.retentionCycle;
  }

  public void setRetentionTime(int retentionTime)
  {
    this.retentionTime = retentionTime;
  }

  public int getRetentionTime()
  {
    return this.retentionTime;
  }

  public void setUserNameItem(IdNameItem item)
  {
    m_userNameItem = item;
  }

  public IdNameItem getUserNameItem()
  {
    return m_userNameItem;
  }

  public void setPrePostPassword(String pwd)
  {
    m_prepostPassword = pwd;
  }

  public String getPrePostPassword()
  {
    return m_prepostPassword;
  }

  private boolean isEnableStubbing;
}
