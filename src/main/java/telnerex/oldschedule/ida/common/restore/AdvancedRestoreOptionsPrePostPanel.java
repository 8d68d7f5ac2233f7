/*
 * Edits the pre-restore and post-restore commands, the option to run the post command for all
 * attempts, and an optional impersonation user for a restore. The constructor finds the
 * destination client from the SQL restore task or from the pre/post interface; it disables both
 * browse buttons when that id is not positive. Each Browse button records which field it serves in
 * retListModel and opens a ClientBrowseDialog with this panel as its BrowseString, and setSrcPath
 * puts the chosen value into that field. isUserInputValid runs validatePrePost, and
 * updateUserInput writes every value to both the SetPrePostInterface and the argument.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.ImpersonationPanel;
import telnerex.components.SetPrePostInterface;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

////////////////////////////////////////////////////////////////////////////
//
// AdvancedRestoreOptionsPrePostPanel
//
////////////////////////////////////////////////////////////////////////////

/**
 * This panel is to display the pre-post restore process information.
 *
 */
public class AdvancedRestoreOptionsPrePostPanel extends JPanel implements BrowseString, ActionListener {
    /**
     * Supplies the initial commands, user, password and tasks, and receives the edited values.
     */
    private RestoreOptionsArgument arg;
    /**
     * Localized once, when the class loads, and reused in the labels and browse titles.
     */
    public static final String PRERESTORE = CommonStringBank.PreRestore_Process.getI18n();
    public static final String POSTRESTORE = CommonStringBank.PostRestore_Process.getI18n() ;
    public static final String RUN_POST_RESTORE_ALWAYS = CommonStringBank.Run_PostRestore_Process_for_all_attempts6.getI18n() ;
    /**
     * Values for retListModel that pick which text field setSrcPath fills.
     */
    public static final int PRE_RESTORE = 0 ;
    public static final int POST_RESTORE = 1 ;
    ImpersonationPanel m_impersonationPanel = null;
    /**
     * An id of 0 means no impersonation user; validatePrePost and okButtonActionPerformed both
     * test for it.
     */
    IdNameItem m_userNameItem = new IdNameItem(0,"");	// default, no user
	/**
	 * Destination client id, resolved again in browseAction and okButtonActionPerformed from the
	 * same sources.
	 */
	int dstClientId = 0;
	/**
	 * Stays 0 when no destination client is found; it then decides the text field type and the
	 * fallback browse app type.
	 */
	int restoreAppTypeId = 0;
	/**
	 * App type used to decide whether impersonation is supported; an Oracle restore task replaces
	 * it with its client browse app type id.
	 */
	int m_appTypeId = 0;

	protected JSLabel preLb = new JSLabel(PRERESTORE + ":");  
    protected FSTextField preTextField = null ;  
    protected JButton preBt = new Utilities.NonDefaultButton(StringBank.BROWSE.getI18n()) ;
    
    protected JSLabel postLb = new JSLabel(POSTRESTORE + ":");  
    protected FSTextField postTextField = null ;  
    protected JButton postBt = new Utilities.NonDefaultButton(StringBank.BROWSE.getI18n()) ;
    
    /**
     * Set by preAction or postAction before the browse dialog opens, so the later setSrcPath call
     * knows its target.
     */
    private int retListModel = PRE_RESTORE ;
    
    protected JCheckBox runPost = new JCheckBox (RUN_POST_RESTORE_ALWAYS);
	private SetPrePostInterface setPrePostInterface; 
  
    /**
     * A null value is ignored; any value of retListModel other than PRE_RESTORE fills the post
     * field.
     */
    public void setSrcPath(Object selectedValue) {
        if (selectedValue == null) return ;
        switch(retListModel) {
            case PRE_RESTORE : 
                this.preTextField.setText(selectedValue.toString());
                break;
            default :  // POST_RESTORE
                this.postTextField.setText(selectedValue.toString());
                break;
        } 
    }
    
    private void preAction() {
        retListModel = PRE_RESTORE ;
        browseAction(MessageFormat.format(CommonStringBank.Browse_for_10012.getI18n(),
                new Object[] { PRERESTORE })) ;
    }
    
    private void postAction() {
        retListModel = POST_RESTORE ;
        browseAction(MessageFormat.format(CommonStringBank.Browse_for_10012.getI18n(),
                new Object[] { POSTRESTORE })) ;
    }
    
    /**
     * Opens a client browse dialog on the destination client with this panel as the receiver of
     * the chosen path.
     */
    private void browseAction(String title) {
        ClientNode clientNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(dstClientId);

		// If restoreAppTypeId is positive it is used; otherwise the client's file system app id is
		// used, and a client reporting 0 gives 1.
		int fsAppTypeId = restoreAppTypeId;
		if (restoreAppTypeId <= 0)
			fsAppTypeId = getClientsFileSystemId(clientNode);

		// With duplicate enabled, the client id and node are looked up again, but fsAppTypeId
		// stays the value computed from the earlier node.
		if (arg.isDuplicateCBEnabled()) 
	    {
			if (arg.getSqlRestoreTask() != null)
				dstClientId = arg.getSqlRestoreTask().getDstClientId();
			else
				dstClientId = setPrePostInterface.getPrimaryClientId();
	        clientNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(dstClientId);
        }
        ClientBrowseDialog browseObj = new ClientBrowseDialog(false,this,clientNode,
					0,1025,
					0,0,title,false, fsAppTypeId);
        browseObj.setVisible(true);  
    }

	private IContext getContext() {
        return CommCellAware.OLD_SCHEDULE ;
    }

	/**
	 * A non-positive file system app id falls back to 1.
	 */
	private int getClientsFileSystemId(ClientNode cn) {        
		int fileSystemId = cn.getFileSysAppId() ;
		if (fileSystemId <= 0)      
			fileSystemId = 1;
		
        return fileSystemId;
    }
    
	/**
	 * The order matters: the client id must be known before restoreAppTypeId, which picks the
	 * FSTextField type. The text fields must exist before they are filled and before initPanel
	 * lays them out.
	 */
	public AdvancedRestoreOptionsPrePostPanel(RestoreOptionsArgument arg)  {
		this.arg = arg;
		m_appTypeId = this.arg.getAppTypeId();
        if (arg.getOracleRstTask() != null) {
            m_appTypeId = this.arg.getOracleRstTask().getClientBrowseAppTypeId();
        }
		setPrePostInterface = this.arg.getPrePostInterface();
		if (this.arg.getM_prepostUser() != null) {
			m_userNameItem = this.arg.getM_prepostUser();
		}

		if (arg.getSqlRestoreTask() != null)
			dstClientId = arg.getSqlRestoreTask().getDstClientId();
		else
			dstClientId = setPrePostInterface.getPrimaryClientId();

		// Without a destination client, browsing is disabled and restoreAppTypeId stays 0.
		if(dstClientId<=0) {
			this.preBt.setEnabled(false);   
			this.postBt.setEnabled(false);
		}
		else {
			ClientNode clientNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(this.dstClientId);
			this.restoreAppTypeId = clientNode.getRestoreAppTypeId();
		}

		this.preTextField = FSTextField.getTextField(this.restoreAppTypeId) ; 
        this.postTextField = FSTextField.getTextField(this.restoreAppTypeId) ;
				
		if (this.arg.getPreItem() != null) 
			this.preTextField.setText(this.arg.getPreItem().toString());
		if (this.arg.getPostItem() != null) 
			this.postTextField.setText(this.arg.getPostItem().toString());
		// The checkbox starts from the interface's run-when-fail flag, not from the argument.
		this.runPost.setSelected(setPrePostInterface.getRunPostWhenFail());
		this.m_impersonationPanel = new ImpersonationPanel(m_userNameItem, this.arg.getM_prepostPassword());
		initPanel();
    }    
  
	
	/**
	 * Adds rows in order: pre label, pre field with Browse, post label, post field with Browse,
	 * the checkbox, and the impersonation panel only when supported.
	 */
	private void initPanel() {			
		m_impersonationPanel.setBorder(new TitledBorder(CommonStringBank.Pre26Post_Impersonation.getI18n()));		
        preLb.setDisplayedMnemonic('P');
        preLb.setLabelFor(preTextField);
        preBt.setMnemonic('B');

        postLb.setDisplayedMnemonic('O');
        postLb.setLabelFor(postTextField);
        postBt.setMnemonic('R');
        preBt.addActionListener(this);
        postBt.addActionListener(this);

        runPost.setMnemonic('U');
        
        JPanel panel = new JPanel(new GridBagLayout()) ;
       
        this.setLayout(new BorderLayout());
        add(panel, BorderLayout.NORTH);
        
		preTextField.setPreferredSize(new Dimension(167, 25)) ;
		preTextField.setMinimumSize(new Dimension(167, 25)) ;
        // The post field takes the pre field's sizes, so both fields stay the same width.
        postTextField.setPreferredSize(preTextField.getPreferredSize()) ;
		postTextField.setMinimumSize(preTextField.getMinimumSize()) ;
		preBt.setMinimumSize(preBt.getPreferredSize()) ; 
      
	    Utils.addRowNoFillLeftAligned(panel, null, preLb);
	    Utils.addRowNoFillLeftAligned(panel, preTextField, preBt);   
	    Utils.addRowNoFillLeftAligned(panel, null, postLb);
	    Utils.addRowNoFillLeftAligned(panel, postTextField, postBt);
	    Utils.addRowNoFillLeftAligned(panel, null, runPost);

	    if (Utilities.isPrePostImpersonationSupported(m_appTypeId)) {
		    Utils.addRowNoFillLeftAligned(panel, null, m_impersonationPanel);
	    }
    }
    
    public void actionPerformed(ActionEvent e) {
    	if (e.getSource() == this.preBt) {       		
            this.preAction() ;
        } else if (e.getSource() == this.postBt) {
            this.postAction() ;
        }
    }

	/**
	 * Passes when impersonation is unsupported or both commands are blank after trimming. With a
	 * command set, user id 0 fails with an error, user id 2 defers to the impersonation panel's
	 * name check, and any other id passes.
	 */
	public boolean validatePrePost(){
		if (!Utilities.isPrePostImpersonationSupported(m_appTypeId)) {
			return true;
		}
		
		IdNameItem impUser = m_impersonationPanel.getUserIdNameItem();
		String preScript = this.preTextField.getText().trim();
		String postScript = this.postTextField.getText().trim();

		if ((preScript.length() == 0) && (postScript.length() == 0))
			return true;
	
		if (impUser.getId() == 0) {
			Utilities.showErrorMessage(CommonStringBank.dialog_RestorePrePostDialog_key8.getI18n());
			return false;
		}
		
		if (impUser.getId() == 2) {
			return m_impersonationPanel.checkForNameValidity();
		}
        return true; 
   }

	/**
	 * Affects only the impersonation panel; the command fields and buttons are unchanged.
	 */
	public void enableOrDisablePrePost(boolean bAllow) {
		m_impersonationPanel.enableOrDisablePrePost(bAllow);
		m_impersonationPanel.setEnabled(bAllow);
	}

	/**
	 * Each command is trimmed; a non-empty one is stored with the destination client id in both
	 * the interface and the argument, and a blank one clears both.
	 */
	public void okButtonActionPerformed() {
		String preScript = this.preTextField.getText().trim();
        if(preScript.length() > 0) {
			if(arg.getSqlRestoreTask()!=null)
				dstClientId = arg.getSqlRestoreTask().getDstClientId();
			else
				dstClientId = setPrePostInterface.getPrimaryClientId();

	    	IdNameItem precmd = new IdNameItem(dstClientId , preScript) ;
            setPrePostInterface.setPreItem(precmd) ;
			arg.setPreItem(precmd);
        }
        else {
			setPrePostInterface.setPreItem(null) ;
			arg.setPreItem(null);
		}      
                  
        String postScript = this.postTextField.getText().trim();
        if(postScript.length() > 0) {    
			if(arg.getSqlRestoreTask()!=null)
				dstClientId = arg.getSqlRestoreTask().getDstClientId();
			else
				dstClientId = setPrePostInterface.getPrimaryClientId();

			IdNameItem postcmd = new IdNameItem(dstClientId , postScript) ;
            setPrePostInterface.setPostItem(postcmd);
            // The run-for-all-attempts flag is stored only with a post command; a blank post
            // command sets it to false.
            setPrePostInterface.setRunPostWhenFail(this.runPost.isSelected()) ;
			arg.setPostItem(postcmd);
			arg.setRunPostWhenFail(this.runPost.isSelected());
            
        }
        else {
			setPrePostInterface.setPostItem(null);
            setPrePostInterface.setRunPostWhenFail(false);
			arg.setPostItem(null);
			arg.setRunPostWhenFail(false);
		}

    	// Pre-post user's info
		IdNameItem device = m_impersonationPanel.getUserIdNameItem();
		String password = m_impersonationPanel.getUserPassword();

		// User id 0 clears both the user and the password; any other id stores the user and the
		// password.
		if (device.getId() == 0) {
			setPrePostInterface.setPrePostUser(null);
			setPrePostInterface.setPrePostPassword(null);

			arg.setM_prepostUser(null);
			arg.setM_prepostPassword(null);
		}
		else {	
			setPrePostInterface.setPrePostUser(device);
			arg.setM_prepostUser(device);

			// When the password equals this fixed literal, UTF8String.emptyString is stored in its
			// place.
			if(password.equals("CVS123Sys41")){
				setPrePostInterface.setPrePostPassword(UTF8String.emptyString);
				arg.setM_prepostPassword(UTF8String.emptyString);
			}
			else{
				setPrePostInterface.setPrePostPassword(password);
				arg.setM_prepostPassword(password);
			}
		}
	}	

	/**
	 * Always focuses the pre field; the tab index is not used.
	 */
	public void setFirstFocusForTab(int destTabIndex){
		if (this.preTextField != null)
			this.preTextField.requestFocus();
	}

	public boolean isUserInputValid()
	{
		return validatePrePost() ;
	}
	
	/**
	 * After the values are written, the same interface object is also set on the argument.
	 */
	public void updateUserInput()
	{
		okButtonActionPerformed();
		arg.setPrPostInterface(setPrePostInterface);
	}
	
    /**
     * Uses reflection to set every non-primitive field declared by the runtime class to null. Any
     * exception ends the loop and is ignored.
     */
    public void collectGarbage(){
        System.out.println("Disposing .............................." + getClass());
        try {
            // get the fields for the object
            Field[] fields = getClass().getDeclaredFields();
            for(int i=0;i<fields.length;i++) {
                if (!fields[i].getType().isPrimitive())
                    fields[i].set(this,null);
            }
        }catch(Exception e){
        }
    }
}
