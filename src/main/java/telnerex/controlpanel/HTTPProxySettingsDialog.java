/*
 * Edits the HTTP proxy settings of one entity in a dialog. The constructor builds the widgets,
 * then either uses the settings it was given or, when none are given, fetches them from the server
 * in loadAndRefresh; in both cases populateData copies them into the widgets. populateData also
 * asks UserCredentialsManagerServiceProvider for credential records, which come back through
 * DataPopulator.populateGUI to fill the credential combo. isInputValid checks the widgets, and
 * saveChanges copies their state into a separate output object that getHTTPProxySettings returns,
 * leaving the input settings unmodified.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.CredentialType;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetCredentialRecordResp;
import telnerex.msgs.App.GetHTTPProxySettingsReq;
import telnerex.msgs.App.HTTPProxySettings;
import telnerex.msgs.App.HTTPProxyType;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.PrePostImpersonationType;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.treenode.NodeLevel;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class HTTPProxySettingsDialog extends PDialog{
	
	private final NodeLevel nodeLevel;
	private final IContext context;
	
	/**
	 * Settings shown in the widgets; null until passed to the constructor or loaded from the
	 * server, and populateData does nothing while it stays null.
	 */
	private HTTPProxySettings proxySettings = null;
	
	/**
	 * Created by the first saveChanges call and reused on later calls, so a field that a later
	 * save does not set keeps the value from an earlier save; null until saveChanges runs.
	 */
	private HTTPProxySettings outputProxySettings;
	private GenericEntity entity = null;
	
	//properties
	private TogglePanel mainPanel;
	private final JCheckBox useProxyServer = new JCheckBox(ControlpanelStringBank.UseHTTPProxyServer.getI18n());
	private final JTextArea inheritedFromTextArea = new JTextArea("");
	private final JTextField proxyServer = new JTextField(30);
	/**
	 * The port field starts at 80; its document is created with bounds 1 and 65536, while
	 * isInputValid separately accepts only 1 to 65535.
	 */
	private final JNumericTextField proxyPort = new JNumericTextField("80", new NumericDocument(1L, 65536L), 2);
	private final JTextField proxyBypassList = new JTextField(30);
	private final JCheckBox useAuthentication = new JCheckBox(ControlpanelStringBank.UseAuthentication.getI18n());
	private UserCredentialComboPanel credentialComboComponent;
	private final JCheckBox useForNetworkRoutes = new JCheckBox(ControlpanelStringBank.UseHTTPProxyForNetworkRoutes.getI18n());
	
	/**
	 * Set by populateData only for settings inherited from a client group at client level and not
	 * cleared again afterwards; the useProxyServer listener uses it to decide whether to toggle
	 * the inherited-from note.
	 */
	private boolean inheritFromClientGroup;
	private String inheritedFromClientGroupName;
	/**
	 * Rebuilt on each populateData call; carries the preselected credential id and the credential
	 * types the combo may list.
	 */
	private UserCredentialInfo userCredentialInfo;
	
	public HTTPProxySettingsDialog(IContext pContext, GenericEntity pEntity, HTTPProxySettings proxySettings, NodeLevel nodeLevel) {
		super(pContext);
		context = pContext;
		this.proxySettings = proxySettings;
		this.nodeLevel = nodeLevel;
		
		entity = pEntity;
		
		// The widgets must exist before either branch runs, since populateData writes into them.
		initUI();
		if(this.proxySettings == null){
			loadAndRefresh();
		}
		else{
			populateData();
		}
	}
	
	public JPanel getPanel(){
		return mainPanel;
	}
	
	public void initUI(){
		JPanel mainProxyPanel = new JPanel(new GridBagLayout());
		credentialComboComponent = new UserCredentialComboPanel();
		inheritedFromTextArea.setBackground(getBackground());
		
		
		JLabel lbl = new JLabel(ControlpanelStringBank.HTTPProxyBypassList.getI18n());
		lbl.setToolTipText(ControlpanelStringBank.HTTPProxyBypassListToolTipDescription.getI18n());
		
		LayoutUtils.addRow(mainProxyPanel, new JLabel(ControlpanelStringBank.HTTPProxyServer.getI18n()), proxyServer);
		LayoutUtils.addRow(mainProxyPanel, new JLabel(ControlpanelStringBank.HTTPProxyPort.getI18n()), proxyPort);
		LayoutUtils.addRow(mainProxyPanel, lbl, proxyBypassList);
		LayoutUtils.addRow(mainProxyPanel, useAuthentication, credentialComboComponent);
		LayoutUtils.addRow(mainProxyPanel, useForNetworkRoutes);
		
		mainPanel = new TogglePanel(useProxyServer);
		mainPanel.setLayout(new VerticalFlowLayout());
		mainPanel.add(inheritedFromTextArea);
		mainPanel.add(mainProxyPanel);
		
		
		// Greys out the credential combo while authentication is unticked; populateData applies
		// the same rule once more after setting the box, since setSelected with an unchanged value
		// fires no item event.
		useAuthentication.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				Utilities.disableComponent(credentialComboComponent, !useAuthentication.isSelected());
			}
		});
		
		// For inherited settings only, the note is shown while the proxy box is unticked and
		// hidden once it is ticked; otherwise the note's visibility is left to populateData.
		useProxyServer.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if(inheritFromClientGroup){
					inheritedFromTextArea.setVisible(!useProxyServer.isSelected());
				}
			}
		});
	}
	
	
	public void populateData(){
		if (proxySettings == null){
			return;
		}
		
		inheritedFromClientGroupName = proxySettings.getInheritedFromGroupName();
		// All three conditions must hold: the settings are not used for network routes, the
		// inherited group name is neither null nor empty, and the dialog is at client level.
		if ( (! proxySettings.getUseForNetworkRoutes()) && 
				(inheritedFromClientGroupName != null && (! inheritedFromClientGroupName.isEmpty())) &&
				nodeLevel == NodeLevel.Client){
			inheritFromClientGroup = true;
		}
		
		if (inheritFromClientGroup){
			String inheritedFromMessage = MessageFormat.format(ControlpanelStringBank.InheritedHTTPProxySettings.getI18n(), inheritedFromClientGroupName);
			inheritedFromTextArea.setText(inheritedFromMessage);
			inheritedFromTextArea.setFont(new Font(inheritedFromTextArea.getFont().getName(), Font.BOLD, inheritedFromTextArea.getFont().getSize()));
			inheritedFromTextArea.setVisible(true);
		}else{
			inheritedFromTextArea.setVisible(false);
		}
		
		// The box is only ever ticked here, never unticked, so a false value leaves it in its
		// current state.
		if(proxySettings.getConfigureHTTPProxy())
			useProxyServer.setSelected(true);
		
		proxyServer.setText(proxySettings.getServer());
		proxyBypassList.setText(proxySettings.getProxyBypassList());
		proxyPort.setInt(proxySettings.getPort());

		useAuthentication.setSelected(proxySettings.getUseAuthentication());
		userCredentialInfo = new UserCredentialInfo();
		// Without stored credentials the selected id stays 0, and DataPopulator compares that
		// value against each record id.
		if(proxySettings.getCredentials() != null){
			userCredentialInfo.setSelectedCredentialId(proxySettings.getCredentials().getCredentialId());
		}
		credentialComboComponent.setEnableNewButton(true);
		credentialComboComponent.setUserCredentialInfo(userCredentialInfo);
		
		// The provider fetches the credential records and hands them to DataPopulator, which reads
		// the userCredentialInfo set just above, so that field must be assigned first.
		UserCredentialsManagerServiceProvider.IDataPopulator dp = new DataPopulator();
		UserCredentialsManagerServiceProvider.populateData(this, context, dp, ListPropertyLevels.ListOnly, 0, null);
		Utilities.disableComponent(credentialComboComponent, !useAuthentication.isSelected());
		
		useForNetworkRoutes.setSelected(proxySettings.getUseForNetworkRoutes());
	}
	
	/**
	 * Requests the entity's settings from the server, flagged for GUI use. An error reply of
	 * either response type shows its message and leaves the widgets unfilled; any other reply is
	 * taken as the settings, so a null reply sets proxySettings to null and populateData returns
	 * at once.
	 */
	public  void loadAndRefresh(){
		GetHTTPProxySettingsReq instance = new GetHTTPProxySettingsReq();
		instance.setEntity(entity);
		instance.setFetchForGUI(true);
		
		Object resp;
		try {
			resp = XMLServerObject.getInstance(context).requestServer(instance);
			if(resp != null && resp instanceof GenericResp){
				GenericResp gp = (GenericResp) resp;
				
				if(gp != null && gp.getErrorCode() != 0)
				 Utilities.showErrorMessage(gp.getErrorMessage());
			}
			else if(resp != null && resp instanceof GenericEntityResponse){
				GenericEntityResponse gp = (GenericEntityResponse) resp;
				if(gp != null && gp.getErrorCode() != 0)
					Utilities.showErrorMessage(gp.getErrorString());
			}
			else{
				
				// A reply of some other type fails this cast, and the resulting ClassCastException
				// falls into the generic catch below, where it is only printed.
				proxySettings = (HTTPProxySettings)resp;

				populateData();
			}
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Returns true at once when no proxy is configured. Otherwise it stops at the first failing
	 * check and shows its message: an empty server name, then a port outside 1 to 65535 (0 and
	 * 65536 fail, 8080 passes), then, with authentication on, a selected credential whose id is 0
	 * or whose name is empty.
	 */
	public boolean isInputValid(){
		if(!useProxyServer.isSelected()){
			return true;
		}
		
		if(proxyServer.getText().isEmpty()){
			Utilities.showErrorMessage(this, ControlpanelStringBank.InvalidHTTPProxyServer.getI18n());
			return false;
		}
		
		boolean businessError = false;
		if(proxyPort.getIntValue() <= 0 || proxyPort.getIntValue() > 65535){
			businessError = true;
		}
		if(businessError){
			Utilities.showErrorMessage(this, ControlpanelStringBank.InvalidHTTPProxyPort.getI18n());
			return false;
		}
		
		if(useAuthentication.isSelected()){
			IdNameItem item = (IdNameItem) credentialComboComponent.getSelectedItem();
			if(item.getId() == 0  ||  item.getName().isEmpty()){
				Utilities.showErrorMessage(this, ControlpanelStringBank.InvalidUserCredential.getI18n());
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public boolean saveChanges() {
		if(outputProxySettings == null)
			outputProxySettings = new HTTPProxySettings();
		
		outputProxySettings.setConfigureHTTPProxy(useProxyServer.isSelected());
		if(useProxyServer.isSelected()){
			outputProxySettings.setServer(proxyServer.getText());
			outputProxySettings.setProxyBypassList(proxyBypassList.getText());
			outputProxySettings.setPort(proxyPort.getIntValue());
			outputProxySettings.setUseAuthentication(useAuthentication.isSelected());
			if(useAuthentication.isSelected()){
				// Copies the id and name of the selected combo item into a new CredentialEntity.
				IdNameItem item = (IdNameItem) credentialComboComponent.getSelectedItem();
				CredentialEntity credentials = new CredentialEntity();
				credentials.setCredentialId(item.getId());
				credentials.setCredentialName(item.getName());
				
				outputProxySettings.setCredentials(credentials);	
			}
			
			outputProxySettings.setUseForNetworkRoutes(useForNetworkRoutes.isSelected());
			if(useForNetworkRoutes.isSelected()){
				outputProxySettings.setProxyType(HTTPProxyType.EXPLICIT);
			}
			
		}
		
		return true;
	}
	
	public HTTPProxySettings getHTTPProxySettings(){
		return outputProxySettings;
	}
	
	/**
	 * Turns the credential reply into combo items; a null reply leaves the combo unchanged.
	 * Because UserCredentialInfo.isRendererRequiered returns true, each record becomes a
	 * CredentialsComboData carrying its record type rather than a plain IdNameItem.
	 */
	private class DataPopulator implements UserCredentialsManagerServiceProvider.IDataPopulator{
		@Override
		public void populateGUI(GetCredentialRecordResp resp, boolean noCache) {
			if(resp != null){
				List lst = resp.getCredentialRecordInfo();
				Vector items = new Vector();
				IdNameItem selectedItem = null;
				
				for(Iterator itr=lst.iterator(); itr.hasNext();){
					IdNameItem item;
					CredentialRecordInfo info2 = (CredentialRecordInfo)itr.next();
					if (userCredentialInfo != null && userCredentialInfo.isRendererRequiered()){
						item = new UserCredentialComboPanel.CredentialsComboData(info2.getCredentialRecord().getCredentialId(), info2.getCredentialRecord().getCredentialName(), info2.getRecordType());
					}else{
						item = new IdNameItem(info2.getCredentialRecord().getCredentialId(), info2.getCredentialRecord().getCredentialName());
					}	
					
					// only records of a supported type are listed and can be preselected
					CredentialType[] addNewSupportedType = userCredentialInfo.getAddNewSupportedType();					
					// The first kept record whose id equals the stored id becomes the selection;
					// if none matches, the combo receives a null selection. If the supported-type
					// list were null or empty, every record would be kept and none preselected.
					if(addNewSupportedType != null && addNewSupportedType.length > 0){
						for(CredentialType type: addNewSupportedType){
							if(info2.getRecordType() == type){
								items.add(item);
								if(selectedItem == null && (info2.getCredentialRecord().getCredentialId() == userCredentialInfo.getSelectedCredentialId()))
									selectedItem = item;
								break;
							}
						}
					}
					else{
						items.add(item);
					}
							
				}
				
				credentialComboComponent.populateGUI(items, selectedItem);
			}
		}
	}
	
	/**
	 * Credential options for the combo: new records may be Windows or Linux accounts, with Windows
	 * as the default. Impersonation is not used here, so its getters return false or null and its
	 * setters ignore their input.
	 */
	private class UserCredentialInfo extends UserCredentialsManagerServiceProvider.AbstractUserCredentialInfo{
		CredentialType credType = null;
		CredentialType[] newCredSupportList = null;
		/**
		 * Stays 0 until setSelectedCredentialId is called with the stored credential's id.
		 */
		int selectedCredId = 0;
		
		 UserCredentialInfo(){
			newCredSupportList = new CredentialType[2];

			newCredSupportList[0] = CredentialType.WINDOWSACCOUNT;
			newCredSupportList[1] = CredentialType.LINUXACCOUNT;
		}
		
		@Override
		public boolean isImpersonateUser() {
			return false;
		}

		@Override
		public void setImpersonateUser(boolean b) {
			
		}	
		
		@Override
		public Object getUserCredential() {
			return null;
		}

		@Override
		public void setUserCredential(Object uc) {
			
		}
		
	    @Override
		public PrePostImpersonationType getPrePostImpersonationType() {
			return null;
		}

		@Override
		public void setPrePostImpersonationType(PrePostImpersonationType prePostImpersonationType) {
		}
	
		@Override
		public CredentialType getCredentialType() {
			return credType;
		}

		@Override
		public void setCredentialType(CredentialType credType) {
			this.credType = credType;
		}
		
		@Override
		public CredentialType[] getAddNewSupportedType() {
			return newCredSupportList;
		}

		@Override
		public CredentialType getDefaultCredentialType() {
			return CredentialType.WINDOWSACCOUNT;
		}
		
		@Override 
		public boolean isRendererRequiered(){
			return true;
		}
		
		public void setSelectedCredentialId(int id){
			selectedCredId = id;
		}
		
		public int getSelectedCredentialId(){
			return selectedCredId;
		}
	
	}

}
