/*
 * Shows a dialog that creates or edits one credential record, with a General tab and a Security
 * tab. Both tabs work on the same record in dataFromTable. On OK, the data is validated and the
 * general fields are written back. If the Security tab reported a change, every association's
 * permissions are replaced by one fixed permission. The record is then sent as an add or an update
 * request, chosen by isEditing. The dialog closes and isOkPressed becomes true only when that
 * request does not fail.
 */
package telnerex.controlpanel;

import telnerex.commcell.SecurityPanelXML;
import telnerex.commcell.security.SecurityPanelNew;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.AddCredentialRecordReq;
import telnerex.msgs.App.AddCredentialRecordResp;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.SecurityAssociationProperties;
import telnerex.msgs.App.UpdateCredentialRecordReq;
import telnerex.msgs.App.UpdateCredentialRecordResp;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.PermissionEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class UserCredentialsInfoDialog extends PDialog implements SecurityPanelXML.IDataChangeNotifier{
	
	IContext context;
	/**
	 * Set true only after update succeeds, just before the dialog closes, so a caller can tell a
	 * save from a cancel.
	 */
	public boolean isOkPressed = false;
    private UserCredentialsInfoGeneralPanel userCredentialsInfoGeneralPanel = null; 
    private SecurityPanelNew securityPanelNew = null;
    /**
     * Shared with both tabs; updateData and saveChanges change its credentialRecordInfo, which
     * update then sends to the server.
     */
    public UserCredentialsManagerServiceProvider.CredentialsData dataFromTable = null;
    private boolean isEditing = false;
    /**
     * Set by notifyChange and never cleared; it alone decides whether the permission rewrite in
     * okButtonActionPerformed runs.
     */
    private boolean isSecurityModified = false;
	
	public UserCredentialsInfoDialog(JDialog owner, IContext context,UserCredentialsManagerServiceProvider.CredentialsData dataFromTable, boolean isEditing) {
		super(context, owner, true);
		this.context = context;
		this.dataFromTable = dataFromTable;
		this.isEditing = isEditing;
		
		// The tabs must exist before sizing, packing and showing.
		initUI();
		
		setSize(new Dimension(600, 550));
		setMinimumSize(new Dimension(600, 550));
		
		// Queued so the dialog is centred on the owner after layout has settled.
		SwingUtilities.invokeLater(
				new Runnable()
				{
					@Override
					public void run() {
						setLocationRelativeTo(owner);
					}
				});
		
		setTitle( isEditing ? StringBank.ModifyUserCredential.getI18n() : StringBank.CreateUserCredential.getI18n() );
		setVisible(true);
		this.pack();
	}
	
	private void initUI() {
		userCredentialsInfoGeneralPanel  = new UserCredentialsInfoGeneralPanel(context, dataFromTable, this.isEditing);
		tabbedPane.add( StringBank.GENERAL.getI18n(),  userCredentialsInfoGeneralPanel);
		
		// The Security tab is built for the logged-in user, named from the runtime context.
		GenericEntity currentUserEntity = new GenericEntity();
		currentUserEntity.setUserId(CommCellRuntimeContext.CURRENT_USER_ID);
		currentUserEntity.setUserName(CommCellRuntimeContext.instance(this.context).getUserName());
		currentUserEntity.set_type_(EntityType.USER_ENTITY);
		
		// Gets the record's own association list, so its edits apply to the record that update
		// sends.
		securityPanelNew = new SecurityPanelNew(getContext(), currentUserEntity, 
									dataFromTable.credentialRecordInfo.getSecurityAssociations(), null, this, true,null);
		tabbedPane.add( StringBank.SECURITY.getI18n(), securityPanelNew);
		
		// Filled only after both tabs are added.
		userCredentialsInfoGeneralPanel.populateGUI();
		
		// Registered last, so nothing before this point can set isSecurityModified.
		securityPanelNew.setChangeNotifier(this);
		
	}
	
	public void okButtonActionPerformed(ActionEvent evt)
    {
       
        // Invalid input returns here, leaves the dialog open and sends nothing.
        if(!isDataValid())
            return;
        
        userCredentialsInfoGeneralPanel.updateData();
        if(isSecurityModified == true)
        {
        	// Security edits are saved into the record first, then rewritten below.
        	securityPanelNew.saveChanges();
        	SecurityAssociationForEntityList list = dataFromTable.credentialRecordInfo.getSecurityAssociations(false);
        	
        	if ( list != null){
        		List<SecurityAssociationForEntity> _list = list.getAssociations(false);
        		
        		if ( _list != null){
	        		for ( SecurityAssociationForEntity entity  : _list){
	        			
	        			// Associations without properties are skipped and keep their permissions.
	        			SecurityAssociationProperties securityProperties = entity.getProperties(false);
	        			if ( securityProperties != null){
		        			List<PermissionEntity> permissionList = new ArrayList<PermissionEntity>();
		        			
			    			//replace the permissions with the User Credential permission only
			    			PermissionEntity pe = new PermissionEntity();
			    			// Every association gets the same single permission: id 218, named
			    			// "User Credential".
			    			pe.setPermissionId(218);
			    			pe.setPermissionName("User Credential");
			    			pe.set_type_(EntityType.PERMISSION_ENTITY);
			    			
			    			// The category permission is cleared so the new list is the only grant
			    			// left.
			    			securityProperties.setCategoryPermission(null);
			    			
			    			permissionList.add(pe);
			    			
			    			securityProperties.setPermissions(permissionList);
	        			}
	        			
	        		}
        		}
        	}
        	        	
        }
        
        
        if ( isEditing )
        {
        	// A failed request returns before isOkPressed is set, so the dialog stays open for
        	// another try.
        	if ( !update(false) )
        		return;
        }
        else if ( !update(true))
        	return;
        
        
        isOkPressed = true;
        super.okButtonActionPerformed(evt);
    }
    
    @SuppressWarnings("unchecked")
	private boolean update(boolean isNew)
    {
    	try{
    		
    		// The request below blocks the calling thread, so the progress bar and busy cursor are
    		// shown first.
    		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
            setBusyCursor();
            
    		Object req = isNew ? new AddCredentialRecordReq() : new UpdateCredentialRecordReq();
    		
    		// Add and update both take a list; here it always holds exactly this one record.
    		List<CredentialRecordInfo> _list = new ArrayList<CredentialRecordInfo>();
    		_list.add(dataFromTable.credentialRecordInfo);
    		
    		if ( isNew ) ((AddCredentialRecordReq)req).setCredentialRecordInfo(_list);
    		else ((UpdateCredentialRecordReq)req).setCredentialRecordInfo(_list);
    		
    		Object resp = XMLServerObject.getInstance(this.context).requestServer(req);
    		
    		if ( isNew ){
    			if ( resp != null &&
    					resp instanceof AddCredentialRecordResp)
    			{
    				AddCredentialRecordResp addResp = (AddCredentialRecordResp)resp;
    				// An error code other than zero shows the server's message and returns false.
    				// Any other response, or one of another type, falls through and returns true.
    				if (addResp.getError().getErrorCode() != 0 ){
    					JOptionPane.showMessageDialog(this, addResp.getError().getErrorMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
                    	return false;
    				}
    			}
    		}
    		else if ( resp != null &&
    						resp instanceof UpdateCredentialRecordResp)
    		{
    			UpdateCredentialRecordResp updateResp = (UpdateCredentialRecordResp)resp;
    			if (updateResp.getError().getErrorCode() != 0 ){
    				JOptionPane.showMessageDialog(this, updateResp.getError().getErrorMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
                	return false;
    			}
                
    		}
    			
    	}
    	catch (Exception ex)
    	{
    		
    		// Progress and cursor are reset here and again in finally; the message is queued with
    		// invokeLater and shown after this call returns.
    		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
            resetCursor();
    		
			ex.printStackTrace();
			SwingUtilities.invokeLater(
					new Runnable(){
					    public void run(){
					    	JOptionPane.showMessageDialog(UserCredentialsInfoDialog.this,ex.getMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
					    }
					});
			return false;
		}
    	finally{		
    		resetCursor();		
    		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
    	}
    	
    	return true;
    }
	
	/**
	 * Only the General tab is checked; Security tab content is never validated here.
	 */
	private boolean isDataValid()
    {
        
        if(userCredentialsInfoGeneralPanel.isDataValid() == false)
            return false;
        
        return true;
    }

	/**
	 * Any change report from the Security tab marks security as modified, whatever data it
	 * carries.
	 */
	@Override
	public void notifyChange(Object data) {
		isSecurityModified = true;
		
	}
}
