/*
 * Holds the types that credential dialogs share, plus one helper that fetches credential records
 * from the server. CredentialsData carries a table row's text fields and the CredentialRecordInfo
 * model that is sent to the server. populateData builds a GetCredentialRecordInfoReq and runs the
 * request on a SwingWorker. It then hands a good response to an IDataPopulator, which fills the
 * caller's form. Progress and busy cursor are switched on before the worker starts and reset when
 * its work ends.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.CredentialType;
import telnerex.msgs.App.GetCredentialRecordInfoReq;
import telnerex.msgs.App.GetCredentialRecordResp;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.PrePostImpersonationType;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class UserCredentialsManagerServiceProvider{
	
	public static interface IUserCredentialInfo{
		boolean isImpersonateUser( );
		void setImpersonateUser(boolean isImpersonate);
		Object getUserCredential( );
		void setUserCredential(Object userCredential);
		PrePostImpersonationType getPrePostImpersonationType( );
		void setPrePostImpersonationType(PrePostImpersonationType type);
		CredentialType getCredentialType( );
		void setCredentialType(CredentialType credentialType);
		 CredentialType[] getAddNewSupportedType();
		boolean isRendererRequiered();
		 CredentialType getDefaultCredentialType();
	}
	
	/**
	 * Gives null or false defaults for the add-new types, the renderer flag and the default type,
	 * so subclasses implement only the get/set pairs.
	 */
	public static abstract class AbstractUserCredentialInfo implements IUserCredentialInfo{
		@Override
		public CredentialType[] getAddNewSupportedType() {
			return null;
		}

		@Override
		public boolean isRendererRequiered() {
			return false;
		}

		@Override
		public CredentialType getDefaultCredentialType() {
			return null;
		}	}
	
	public static interface IDataPopulator{
		public void populateGUI(GetCredentialRecordResp resp, boolean isEdit);
	}
	
	public static class CredentialsData{
		/**
		 * account starts empty; every other field starts as null or false.
		 */
		public String account = "";
		public String description;
		public String type;
				
		public CredentialRecordInfo credentialRecordInfo; //the model of credential data sent to and received from the server
		
		public boolean isFromAddNew;
		
		public CredentialType[] addNewSupportedType;
		public CredentialType defaultSupportedType;
		
		/**
		 * The record is copied through its copy constructor, but both type fields refer to the
		 * same objects as before, and isFromAddNew stays false in the copy.
		 */
		public CredentialsData copy(){
			CredentialsData data = new CredentialsData();
			data.account = this.account;
			data.description = this.description;
			data.type = this.type;
			data.credentialRecordInfo = new CredentialRecordInfo(this.credentialRecordInfo);
			data.addNewSupportedType = this.addNewSupportedType;
			data.defaultSupportedType = this.defaultSupportedType;
			
			return data;
		}
		
		/**
		 * Unlike copy, the record itself is shared, so clearing the password below also clears it
		 * on from's record.
		 */
		public static void set(CredentialsData from,CredentialsData to){
			to.account = from.account;
			to.description = from.description;
			to.type = from.type;
			to.credentialRecordInfo = from.credentialRecordInfo;
			
			//the password is always cleared on the shared record
			to.credentialRecordInfo.getRecord().setPassword(null);
			
			to.addNewSupportedType = from.addNewSupportedType;
			to.defaultSupportedType = from.defaultSupportedType;
		}
	}
	
	/**
	 * credentialId above zero asks for one record and marks the result as an edit. recordType,
	 * when given, narrows the request by type. For example, id 0 with recordType null sends no
	 * record info at all.
	 */
	public static void populateData(BasicJDialog parent,IContext context,
			IDataPopulator iDataPopulator, ListPropertyLevels listPropertyLevels, int credentialId, CredentialType recordType){

		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);

		if (parent != null) parent.setBusyCursor();

		(new SwingWorker() {

			@Override
			public Object construct() {
				try {

					GetCredentialRecordInfoReq req = new GetCredentialRecordInfoReq();
					
					CredentialRecordInfo activeCredentialRecord = null;
					// Ids of zero or below set no id, so the request stays without a record unless
					// a type is given.
					if(credentialId > 0){
						activeCredentialRecord = new CredentialRecordInfo();
						activeCredentialRecord.getCredentialRecord().setCredentialId(credentialId);
						req.setCredentialRecordInfo(activeCredentialRecord);
					}
					
					if(recordType != null){
						if(activeCredentialRecord == null){
							activeCredentialRecord = new CredentialRecordInfo();
						}
						activeCredentialRecord.setRecordType(recordType);
					}
					
					// Covers the case where only recordType was given; when an id was set this
					// sets the same object again.
					if(activeCredentialRecord != null){
						req.setCredentialRecordInfo(activeCredentialRecord);
					}
					
					req.setPropertyLevel(listPropertyLevels);
					Object resp = XMLServerObject.getInstance(context).requestServer(req);

					// A response of any other type, or none, becomes null for finished.
					if (resp!=null && resp instanceof GetCredentialRecordResp)
						return (GetCredentialRecordResp) resp;
					else 
						return null;

				} catch (Exception ex) {
					// Reset happens here and again in finally; the error dialog is queued with
					// invokeLater, and null is returned below.
					RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false); 

					if (parent != null) parent.resetCursor();
					ex.printStackTrace();
					SwingUtilities.invokeLater(
							() -> JOptionPane.showMessageDialog(parent,ex.getMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE));
				}
				finally
				{
					if (parent != null) parent.resetCursor();
					RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
				}
				return null;
			}

			public void finished() {
				GetCredentialRecordResp resp = (GetCredentialRecordResp) get();
				
				// With no response, an empty response is made but the populator is not called.
				if ( resp == null ){ 
					resp = new GetCredentialRecordResp();
				}
				else{
					// Only a negative error code stops here with a message; zero or positive codes
					// go on to the populator.
					if (resp.getError() != null && resp.getError().getErrorCode() < 0) {
						JOptionPane.showMessageDialog(parent,resp.getError().getErrorMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
						return;
					}



					if(resp != null && iDataPopulator != null){
						// isEdit is true exactly when a positive credentialId was requested.
						iDataPopulator.populateGUI(resp, credentialId > 0);

					}

				}
			}
		}).start();

	}
}
