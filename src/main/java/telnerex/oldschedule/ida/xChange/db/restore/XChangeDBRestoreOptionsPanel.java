/*
 * Panel that collects where a database restore goes and turns that choice into a restore request
 * or a restore task. Construction reads paths and options from the shared RestoreOptionsArgument,
 * fills the client combo, lays out the job details and the same-client or other-client choice, and
 * records a default destination in arg. updateRestoreOptionsWithUserInput must run before
 * performAction or createRestoreTask, because only it sets dstClientId and destClientAppId and ORs
 * the destination bits into rstOptions.option. Both later methods copy rstOptions and arg into a
 * BrowseRequestHeaderItem or a RestoreTaskItem, using the same source-versus-destination rules.
 */
package telnerex.oldschedule.ida.xChange.db.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.FileSystemRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class XChangeDBRestoreOptionsPanel extends FileSystemRestoreOptionsPanel {

  /**
   * Option bits are accumulated on this object and read back when the header and the task are
   * built.
   */
  protected RestoreOptionsItem rstOptions;
  protected Vector srcPaths;
  protected Vector filterPathStrings;
  protected JScrollPane jsp;

  protected SComboBox selectClientCMB = null;
  protected JSLabel selectClientLb = new JSLabel(XChangeStringBank.Select_a_Client.getI18n());
  
  protected JCheckBox noLossCB = new JCheckBox(StringBank.NO_LOSS_RESTORE_1.getI18n());
  protected JRadioButton restoreDifferentClientRB = new JRadioButton(StringBank.RESTORE_TO_DIFFERENT_CLIENT_1.getI18n());
  protected JRadioButton restoreSameClientRB = new JRadioButton(StringBank.RESTORE_ORIGINAL_CLIENT_1.getI18n());
  
	protected XChangeDBRestoreOptionDialog parentDialog;

	public XChangeDBRestoreOptionsPanel(RestoreOptionsArgument arg, PDialog parent){
    this(arg, parent, false);
  }
  
  public XChangeDBRestoreOptionsPanel(RestoreOptionsArgument arg, PDialog parent, boolean isBrowseForRestore){
  	super(arg, parent, isBrowseForRestore);
		// Any other PDialog type throws ClassCastException here, before initialize() runs.
		parentDialog = (XChangeDBRestoreOptionDialog)parent;
    initialize();
  }

	
	protected void convertToStringPath() {
	  
	}
	
	
	/**
	 * Order matters: jsp must exist before initJobDetailsPanel adds the text area to it, and the
	 * combo must exist before initRestoreInfoPanel lays it out and attaches a listener to it;
	 * selectClient() then records the default destination.
	 */
	protected void initialize(){    
	  srcPaths = arg.getSrcPaths();
	  filterPathStrings = arg.getFilterPaths(); 
	  
	  rstOptions = arg.getRestoreOptionsItem();

		jsp = new JScrollPane();
		
		JPanel topPanel = new JPanel();
	  topPanel.setLayout(new GridBagLayout());

		initJobDetailsPanel(topPanel);
    selectClientCMB = newSComboBox();
    

    initRestoreInfoPanel(topPanel);

    selectClient();
    
    checkAcrossMachineOption();
    // If the source client cannot be chosen, the panel falls back to another client; doClick fires
    // the item listeners, which enable the combo and store the selected client. When neither
    // option is available, the user only sees a message and the panel is still built.
    if (!this.restoreSameClientRB.isEnabled()){
    	
      if (restoreDifferentClientRB.isEnabled()){
        restoreDifferentClientRB.doClick();
      }else{	       
				String strMSG = XChangeStringBank.No_destination_machines_to_restore_to6.getI18n();
				Utilities.showInfoMessage(strMSG, StringBank.CANT_PERFORM_RESTORE_1.getI18n());
      }
    }

		setLayout(new BorderLayout());
		add(topPanel, BorderLayout.NORTH);
  }

  protected void initPanel(){

  }
  
  
	/**
	 * Only the first source path that starts with DSA is checked; if the combo is empty at that
	 * point, restoring to another client is disabled. A null path list or an already disabled
	 * option makes this a no-op.
	 */
	protected void checkAcrossMachineOption(){
		if(srcPaths == null) return;
		
    if (!restoreDifferentClientRB.isEnabled()){
      return;
    }    
		for (int i=0; i<srcPaths.size(); i++){
		  if (srcPaths.elementAt(i).toString().indexOf("DSA")==0){
	  	  if (selectClientCMB.getItemCount() == 0){
			    restoreDifferentClientRB.setEnabled(false);
	  	  }
			  return;
		  } 
    }
	}
	
  protected void initJobDetailsPanel(JPanel panel){
    Utils.addRow(panel, null, new JSLabel(XChangeStringBank.Job_Details7.getI18n()), true);
		JTextArea jti = new JTextArea();
		jti.setEnabled(false);
		
		String s = getJobDis();
		jti.setText(s);
		jsp.getViewport().add(jti);
		jsp.setPreferredSize(new Dimension(280, 120));
		Utils.addRow(panel,null, jsp, true, 20);
  }  

  /**
   * noLossCB is usable only when refTime is 0; the listeners below keep that rule when the radio
   * buttons change.
   */
  protected void initRestoreInfoPanel(JPanel rp){
    Utils.addRow(rp, null, noLossCB);
    if (rstOptions.refTime != 0){
      noLossCB.setEnabled(false);
    }

    Utils.addRow(rp, null, restoreSameClientRB);
    Utils.addRow(rp, null, restoreDifferentClientRB);
    Utils.addRow(rp, selectClientLb, selectClientCMB);
        
        
    ButtonGroup bg = new ButtonGroup();
    bg.add(restoreDifferentClientRB);
    bg.add(restoreSameClientRB);
        
    ClientsNode clientsNode = ClientsNode.instance(getContext());
    CommNetTreeNode tn = clientsNode.getTreeNodeOfAppIdItem(new CvEntity(rstOptions));
    // This can override the enabling of the same-client option done in newSComboBox.
    if (tn!=null && tn.isMarkedForDelete()){
        restoreSameClientRB.setEnabled(false);
    }
        
    // Both radio listeners run the same logic and read only restoreDifferentClientRB, so when the
    // ButtonGroup flips the selection and both fire, they end in the same state. Choosing another
    // client clears and disables noLossCB.
    restoreSameClientRB.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent evt){
        selectClientLb.setEnabled(restoreDifferentClientRB.isSelected());
        selectClientCMB.setEnabled(restoreDifferentClientRB.isSelected());
        if(restoreDifferentClientRB.isSelected()){
          noLossCB.setSelected(false);
          noLossCB.setEnabled(false);
        }else{
          if (rstOptions.refTime == 0){
            noLossCB.setEnabled(true);
          }
        }
        selectClient();
      }
    });
        
    restoreDifferentClientRB.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent evt){
        selectClientLb.setEnabled(restoreDifferentClientRB.isSelected());
        selectClientCMB.setEnabled(restoreDifferentClientRB.isSelected());
        if(restoreDifferentClientRB.isSelected()){
          noLossCB.setSelected(false);
          noLossCB.setEnabled(false);
        }else{
          if (rstOptions.refTime == 0){
            noLossCB.setEnabled(true);
          }
        }
        selectClient();
      }
    });
        
    // Only SELECTED events are handled, so one change of selection updates the destination once
    // instead of also on the DESELECTED event.
    selectClientCMB.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent evt){
        if (evt.getStateChange()==ItemEvent.SELECTED){
          selectClient();
        }
      }
    });

      // Initial state: same client chosen and combo disabled; setSelected runs after the listeners
      // are attached, so they may fire here as well.
      selectClientLb.setEnabled(false);
      selectClientCMB.setEnabled(false);
      restoreSameClientRB.setSelected(true);
  }

  /**
   * Writes the destination client into arg: the source client's node when the same client is
   * chosen, otherwise whatever the combo currently holds.
   */
  private void selectClient(){
    if (restoreSameClientRB.isSelected()){
      arg.setM_destinationClient((ClientNode)ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId));
    }else {
        ClientNode clientNode = (ClientNode)selectClientCMB.getSelectedItem();
        arg.setM_destinationClient(clientNode);
    }
  }
  
  /**
   * Builds the read-only job text. The first source path goes on the Source Paths line, and each
   * further path gets its own line after two tabs and two spaces; for example, paths A, B, C give
   * ": A", then "\t\t  B" and "\t\t  C".
   */
  protected String getJobDis(){
		String str = StringBank.JOB_TYPE_1.getI18n() + '\t' + ": "+StringBank.RESTORE.getI18n();

		ClientsNode clientsNode = ClientsNode.instance(getContext());
    CommNetTreeNode cn = clientsNode.getChildOfId(rstOptions.srcClientId);
		String clientName = StringBank.SOURCE_CLIENT_1.getI18n() + '\t' + ": "+cn.toString();
		
		CommNetTreeNode an = cn.getChildOfId(rstOptions.appTypeId);
		String appTypeName = StringBank.IDATAAGENT.getI18n() + '\t' + ": "+ an.toString();
		
		String pathList = StringBank.SOURCE_PATHS_1.getI18n() + '\t' + ": ";
		if (srcPaths.size() > 0 ){
			pathList += srcPaths.elementAt(0).toString(); 
		}

		String otherlist = "";
		if (srcPaths.size() > 1 ){
			for (int i=1; i<srcPaths.size(); i++){
				otherlist += "\t\t  " +srcPaths.elementAt(i).toString() + "\n";
			}
		}		
		return str + "\n"
				+ clientName + "\n"
				+ appTypeName + "\n"
				+ pathList + "\n"
				+ otherlist; 	
  }
  
	/**
	 * The same-client option starts disabled and is enabled only if the source client appears in
	 * the restore client list; that entry is removed, so the combo lists other clients only. An
	 * empty remainder disables the other-client option. flag is 4 for search-and-retrieve,
	 * otherwise 0.
	 */
	protected SComboBox newSComboBox(){
    restoreSameClientRB.setEnabled(false);
	  Integer flag = new Integer(0);
	  if (arg.isSearchAndRetrieve()){
	    flag = 4;
	  }
	  Vector v = ClientsNode.instance(getContext()).getRestoreClients(rstOptions.appTypeId, rstOptions.srcClientId, flag);
	  for (int i=0; i<v.size(); i++){
	    CommNetTreeNode cn = (CommNetTreeNode)v.elementAt(i);
	    if( cn.getId() == rstOptions.srcClientId){
	      // Breaking right after remove keeps the loop index valid, and only the first match is
	      // removed.
	      v.remove(i);
	      restoreSameClientRB.setEnabled(true);
	      break;
	    }
	  }
    if (v.size() == 0){
      restoreDifferentClientRB.setEnabled(false);
    }
	  SComboBox scb = new SComboBox(v);
	  scb.setPreferredSize(new Dimension(260, 26));
		return scb;
	}
	
	protected int dstClientId;
	private int destClientAppId;
  /**
   * Performs no checks, so every input is accepted.
   */
  public boolean isUserInputValid(){
    return true;
  }
  
  /**
   * dstClientId starts from getDstClientId(), and -1 falls back to the source client. Picking
   * another client overrides it: for example, source 3 and combo client 5 give dstClientId 5 and
   * that client's restore app type, while restoring to the source client sets bit 0x200 instead. A
   * checked noLossCB adds 0x8000, and app types 27 and 31 add bit 2. Bits are only ORed here and
   * never cleared, so repeated calls keep the earlier bits.
   */
  public void updateRestoreOptionsWithUserInput(){
    int clientid = getDstClientId();
    if (clientid == -1){
      clientid = rstOptions.srcClientId;
    }
    dstClientId = clientid;
    
  	if(noLossCB.isSelected()){
  		rstOptions.option = rstOptions.option | 0x8000L;
  	}
  
    ClientNode cn;
    if (restoreDifferentClientRB.isSelected()){
      cn = (ClientNode)selectClientCMB.getSelectedItem();
      arg.setM_destinationClient(cn);
      if (cn.getId()!= rstOptions.srcClientId){
        dstClientId = cn.getId();
        destClientAppId = cn.getRestoreAppTypeId();
      }else{
        rstOptions.option = rstOptions.option | 0x200L;  
      }
    }else{
      rstOptions.option = rstOptions.option | 0x200L;
    }

    if(rstOptions.appTypeId == 27
        || rstOptions.appTypeId ==  31){
      rstOptions.option = rstOptions.option | 2L;  
    }
  }

  protected Vector getSourcePaths(){
    return srcPaths;
  }
  
  /**
   * Sends the restore: the progress dialog is tied to dstClientId and carries the encryption pass,
   * and the request copies paths, filters, copy precedence and priority settings, with empty NT
   * credentials and a stream count of -1. Always returns true.
   */
  public boolean performAction(){
    
    // set the run-post-on-failure bit, or clear it
    if (arg.isRunPostWhenFail()){
      rstOptions.option = rstOptions.option | 0x1000000000L;
    }else{
      // OR followed by XOR always leaves the bit cleared: the bit is set first and then flipped
      // off, whatever its earlier value.
      rstOptions.option = rstOptions.option | 0x1000000000L;
      rstOptions.option = rstOptions.option ^ 0x1000000000L; 
    }
    

    
    ProgressDialog progressDlg = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),                               StringBank.SEARCHING_FOR_FILES.getI18n(),
                                                                                          false, dstClientId);

    RestoreAdditionalField reserved = new RestoreAdditionalField();
    reserved.encrytionPass = arg.getEncryptionPass();
    progressDlg.setRestoreAdditionalField(reserved);
    
    
    RestoreBrowseRequest request = new RestoreBrowseRequest(getContext(), createBrowseRequestHeaderItem());
    
  	request.setSrcPath(getSourcePaths());
  	request.setFilterPaths(filterPathStrings);
  	request.setNTUserId(UTF8String.emptyString);
  	request.setNTUserPassword(UTF8String.emptyString);
  	request.setCopyId(rstOptions.copyPrecedence);
  	request.setRestoreStreamCount( -1);
    request.setUseDefaultPriority(arg.isM_useDefaultPriority());
  	request.setNewPriority(arg.getM_newPriority());
  	request.setUseExactIndex(rstOptions.useExactIndex);
  	request.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
    request.setAlertId(arg.getAlertId());
  	
  	
    request.send(progressDlg);
 
    return true;
  }
  
  /**
   * The destination-path check tests the source client's version, while the later extended options
   * test the destination's; both also need app type 53 and getDstClientId() equal to the source
   * ID.
   */
  protected BrowseRequestHeaderItem createBrowseRequestHeaderItem(){
    BrowseRequestHeaderItem head = new BrowseRequestHeaderItem();
  
    head.sourceClientId = rstOptions.srcClientId;
    head.destClientId = dstClientId;
    
    /**
     * if source version is 8.0 or later, we allow user specifying an override destination path for restore,
     * but only when restoring back to the source client
     */
    if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(rstOptions.srcClientId) && arg.getAppTypeId() == 53
        && arg.getSrcClientID() == getDstClientId()){   
        head.destPath = arg.getDestinationPath();       
    }else{
      head.destPath = UTF8String.emptyString;
    }
    
    head.option = rstOptions.option;
    
    head.refTime = rstOptions.refTime;
    head.appTypeId = rstOptions.appTypeId;
  
    head.instanceId = rstOptions.instanceId;
    head.backupSetId = rstOptions.backupSetId;
    head.fromTime = rstOptions.fromTime;
    head.preserveOrStripLevel =  0;
    
    head.setPreItem(arg.getPreItem());
    head.setPostItem(arg.getPostItem());
    
    head.setPrePostUser(arg.getM_prepostUser());
    head.setPrePostPassword(arg.getM_prepostPassword());
      
    head.destClientAppId = destClientAppId;
    head.setRenameFileObject(arg.getRenameFileObject());    
    head.setMediaAgentId(arg.getMediaAgent());
    head.setDrivePoolId(arg.getDrivePoolID());
    head.setLibrary(arg.getLibraryID());
    
    head.setExtendedOption(42, arg.isOnePassRestore());
    
    head.setDescription(arg.getDescription());
    
    //For Xchange Database, set the specific options
    if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(dstClientId) && arg.getAppTypeId() == 53){
      if (arg.getSrcClientID() == getDstClientId()){
        // Options 54 and 68 are both set when databases and logs are restored together; otherwise
        // each follows its own flag.
        head.setExtendedOption(54, arg.isRestoringLogsSeperately() || arg.isRestoringDBsAndLogs());
        head.setExtendedOption(68, arg.isRestoringLogsInCycle() || arg.isRestoringDBsAndLogs());
      }
    }  
    head.setExtendedOption(64, arg.isRevert());
    if(GUIMessage.isSnapBackupSupported(arg.getAppTypeId()))
    {
      head.setSnapProxyHost(arg.getSnapProxyHost());
    }
    
    return head;
  }
  
  /**
   * Nulls every non-primitive field declared by the runtime class through reflection; an exception
   * ends the loop silently, and the superclass cleanup still runs afterwards.
   */
  public void collectGarbage() {
    System.out.println("Disposing .............................." + this.getClass());
    try {
      Field[] fields = this.getClass().getDeclaredFields();
      for (int i = 0; i < fields.length; i++) {
        if (!fields[i].getType().isPrimitive()) {
          fields[i].set(this, null);
        }
      }
    } catch (Exception e) {
    }
    
    super.collectGarbage();
  }
  
  /**
   * Builds the task counterpart of the browse header, with the same destination-path and
   * extended-option rules; the destination node is looked up by dstClientId as set by
   * updateRestoreOptionsWithUserInput.
   */
  public RestoreTaskItem createRestoreTask(){
    
    // set the run-post-on-failure bit, or clear it
    if (arg.isRunPostWhenFail()){
      rstOptions.option = rstOptions.option | 0x1000000000L;
    }else{
      // Same set-then-flip clearing as in performAction.
      rstOptions.option = rstOptions.option | 0x1000000000L;
      rstOptions.option = rstOptions.option ^ 0x1000000000L; 
    }
    
    CommNetTreeNode cn = ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId);
    IdNameItem srcclient = cn.getIdNameItem(); 

    CommNetTreeNode an = cn.getChildOfId(rstOptions.appTypeId);       
    IdNameItem srcApptype = an.getIdNameItem();
    
    CommNetTreeNode dcn = ClientsNode.instance(getContext()).getChildOfId(dstClientId);
    IdNameItem destclientItem =  dcn.getIdNameItem();
    
    String destPath = UTF8String.emptyString;
    if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(rstOptions.srcClientId) && arg.getAppTypeId() == 53 ) {
      if (arg.getSrcClientID() == getDstClientId()){
        destPath = arg.getDestinationPath();
      }
    }
  
    RestoreTaskItem taskItem = new RestoreTaskItem(rstOptions.option, srcclient,
                    new IdNameItem(rstOptions.backupSetId, StringBank.NOT_APPLICABLE.getI18n()), 
                    destclientItem, 
                    rstOptions.refTime, 
                    rstOptions.fromTime, 
                    srcApptype, 
                    new IdNameItem(rstOptions.instanceId, StringBank.NOT_APPLICABLE.getI18n()),
                    0,
                    destPath,
                    getSourcePaths(), 
                    filterPathStrings, null, null
                    );

    taskItem.setCopyId(rstOptions.copyPrecedence);
    taskItem.setPreItem(arg.getPreItem());
    taskItem.setPostItem(arg.getPostItem());
    
    taskItem.setPrePostUser(arg.getM_prepostUser());
    taskItem.setPrePostPassword(arg.getM_prepostPassword());
      
    taskItem.destClientAppId = destClientAppId;
    taskItem.setRenameFileObject(arg.getRenameFileObject());
    taskItem.setUseDefaultPriority(arg.isM_useDefaultPriority());
    taskItem.setNewPriority(arg.getM_newPriority());
    taskItem.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
    taskItem.setAlertId(arg.getAlertId());
    taskItem.setEncryptionPass(arg.getEncryptionPass());

    taskItem.setExtendedOption(42, arg.isOnePassRestore());

   //For Xchange Database, set the specific options
    if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(dstClientId) && arg.getAppTypeId() == 53){
      if (arg.getSrcClientID() == getDstClientId()){
        taskItem.setExtendedOption(54, arg.isRestoringLogsSeperately() || arg.isRestoringDBsAndLogs());
        taskItem.setExtendedOption(68, arg.isRestoringLogsInCycle() || arg.isRestoringDBsAndLogs());
      }
    }

    taskItem.setExtendedOption(64, arg.isRevert());
    if(GUIMessage.isSnapBackupSupported(arg.getAppTypeId()))
    {
      taskItem.setSnapProxyHost(arg.getSnapProxyHost());
    }
    return taskItem;
  }
	
  /**
   * Ignores isAppendHTML and always returns the not-set text.
   */
  public String getOptionsSummmary(boolean isAppendHTML){
    String s = StringBank.SUMMARY_NOT_SET.getI18n();
  
    return s;
  }

}
