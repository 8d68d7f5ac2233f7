/*
 * Builds a titled grid-bag panel that collects Azure credentials: tenant, application id, secret,
 * certificate path, password and thumbprint, plus vault and endpoint fields. The constructor
 * stores the context and credential data and then runs init, which creates every text field before
 * handing layout to the subclass's addComponents. Choosing an environment in the lazily built
 * combo rewrites the management, authentication, key vault and storage endpoint fields from fixed
 * per-id tables. Subclasses supply populate, isDataValid and updateData, and the browse action
 * writes a chosen server-side file path into the certificate field.
 */
package telnerex.controlpanel;

import com.jidesoft.combobox.ListExComboBox;
import com.jidesoft.combobox.ListExComboBoxSearchable;

import telnerex.components.ServerFileSystemView;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.filechooser.CVFileChooser;
import telnerex.cte.util.Logger;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.App.AzureCredentialInfo;
import telnerex.net.IdNameItem;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public abstract class AzureUserCredentialsInfoPanel extends JPanel {

	protected AzureCredentialInfo azureCredentialsData;
	protected IContext context;


	/**
	 * These fields stay null until init runs, so no method that touches them may be called
	 * earlier.
	 */
	protected JTextField environmentTf, tenantIdTf, applicationIdTf , mgmtEndPointTf, vaultTf , authenticationEndPointTf, azureCertificateTf, certificateThumbprintTf, storageEndPointTf, vaultEndPointTf;
	protected JPasswordField certificatePwdTf,secretTf;

	/**
	 * Labels are built by field initializers, which run before the constructor body, so they
	 * already exist when addComponents runs.
	 */
	protected JSLabel environmentLabel = new JSLabel(StringBank.Environment.getI18n());
	protected JSLabel tenantIdLabel = new JSLabel(StringBank.Tenant_Id.getI18n());
	protected JSLabel applicationIdLabel = new JSLabel(StringBank.Application_Id.getI18n());
	protected JSLabel authenticationEndpointLabel = new JSLabel(IdasStringBank.Authentication_EndPoint.getI18n());
	protected JSLabel mgmtEndpointLabel = new JSLabel(IdasStringBank.Management_EndPoint.getI18n());
	protected JSLabel vaultLabel = new JSLabel(IdasStringBank.Key_Vault_Name.getI18n());
	protected JSLabel vaultEndpointLabel = new JSLabel(IdasStringBank.Key_Vault_EndPoint.getI18n());
	protected JSLabel storageEndpointLabel = new JSLabel(IdasStringBank.Storage_EndPoint.getI18n());



	protected ListExComboBox environmentTypeCombo;
	protected  JButton uiBrowseButton;

	protected  boolean isKeyManagentServer = false;

	
	
	

	public AzureUserCredentialsInfoPanel(IContext context, AzureCredentialInfo azureCredentialsData) {
		this.context = context;
		this.azureCredentialsData = azureCredentialsData;
		// init calls the abstract addComponents from inside this constructor, so a subclass's own
		// field initializers have not yet run when it lays out components.
		init();
	}

	/**
	 * Initialize.
	 */

	public void init() {

		this.setLayout(new GridBagLayout());
		this.setBorder(BorderFactory.createTitledBorder(IdasStringBank.Credentials.getI18n()));
		environmentTf =new JTextField();
		authenticationEndPointTf = new JTextField();
		mgmtEndPointTf = new JTextField(); 
		storageEndPointTf  = new JTextField();
		vaultEndPointTf  = new JTextField();
		vaultTf  = new JTextField();

		tenantIdTf=new JTextField();
		applicationIdTf = new JTextField(); 
		secretTf = new JPasswordField();
		azureCertificateTf = new JTextField();
		LayoutUtils.fillHorizontal(azureCertificateTf);
		certificateThumbprintTf=new JTextField();
		certificatePwdTf = new JPasswordField();

		// Runs last, so every text and password field exists when the subclass places it.
		addComponents();

	}

	protected abstract void addComponents();

	public abstract void populate();

	public abstract boolean isDataValid();

	public abstract void updateData();

	/**
	 * Builds the combo on the first call only and returns the same instance on later calls; that
	 * first call writes endpoint text, so init must already have run.
	 */
	protected ListExComboBox getAzureEnvironmentTypeCombo() {
		if (environmentTypeCombo == null) {
			environmentTypeCombo = new ListExComboBox(getAzureEnvironmentTypeComboModel());
			new ListExComboBoxSearchable(environmentTypeCombo);

			environmentTypeCombo.setPreferredSize(new Dimension(250,21));
			environmentTypeCombo.setEditable(false);
			environmentTypeCombo.setMaximumRowCount(5);
			environmentTypeCombo.addActionListener(e->{
				// The item is read at event time, but the endpoint rewrite is queued with
				// invokeLater so it runs after the current combo event has finished.
				IdNameItem selectedItem=((IdNameItem)environmentTypeCombo.getSelectedItem());
				SwingUtilities.invokeLater(() -> {
					changeEndPoint(selectedItem);
				});          
			});
			// Fills the endpoint fields for the initial selection at once, because the listener
			// only reacts to later changes.
			changeEndPoint(((IdNameItem)environmentTypeCombo.getSelectedItem()));
		} 

		return environmentTypeCombo;
	}


	/**
	 * The four updates are independent, so their order does not change the result; each one
	 * overwrites any text the user typed.
	 */
	private void changeEndPoint(IdNameItem selectedItem) {
		changeManagementEndPoint(selectedItem);
		changeAutheticationEndPoint(selectedItem);
		changeKeyVaultEndPoint(selectedItem);
		changeStorageEndPoint(selectedItem);

	}

	private void changeManagementEndPoint(IdNameItem selectedItem) {

		String mgmtEndPoint = new String();
		switch(selectedItem.getId()) {

		case 0:
			mgmtEndPoint = "https://management.azure.com/";
			break;

		case 1:
			mgmtEndPoint = "https://management.usgovcloudapi.net/";
			break;

		case 2:
			mgmtEndPoint = "https://management.microsoftazure.de/";
			break;

		case 3: 
			mgmtEndPoint = "https://management.chinacloudapi.cn/";
			break;

		default:
			mgmtEndPoint = "https://management.azure.com/";
			break;
		}

		mgmtEndPointTf.setText(mgmtEndPoint);
	}


	private void changeAutheticationEndPoint(IdNameItem selectedItem) {

		String authEndPoint = new String();
		switch(selectedItem.getId()) {
		case 0 : authEndPoint = "https://login.microsoftonline.com/";
		break;

		case 1: 
			authEndPoint = "https://login.microsoftonline.us/";
			break;

		case 2:
			authEndPoint = "https://login.microsoftonline.de/";
			break;

		case 3: 
			authEndPoint = "https://login.chinacloudapi.cn/";
			break;

		default:
			authEndPoint = "https://login.microsoftonline.com/";
			break;
		}

		authenticationEndPointTf.setText(authEndPoint);

	}

	/**
	 * With no case 0, ids 0 and 4 both reach the default "vault.azure.net". changeEndPoint ignores
	 * the returned value; only the field update is used.
	 */
	private String changeKeyVaultEndPoint(IdNameItem selectedItem) {

		String vaultEndPoint = new String();
		switch(selectedItem.getId()) {
		case 1:
			vaultEndPoint = "vault.usgovcloudapi.net";
			break;

		case 2:
			vaultEndPoint = "vault.microsoftazure.de";
			break;

		case 3: 
			vaultEndPoint = "vault.azure.cn";
			break;
		default:
			vaultEndPoint = "vault.azure.net";
		}

		vaultEndPointTf.setText(vaultEndPoint);
		return  vaultEndPoint;

	}


	private void changeStorageEndPoint(IdNameItem selectedItem) {


		String storageEndPoint = new String();
		// Storage values are host suffixes without a scheme, unlike the management and
		// authentication URLs; id 4 gives "blob.core.windows.net".
		switch(selectedItem.getId()) {
		case 0:
			storageEndPoint = "blob.core.windows.net";
			break;

		case 1:
			storageEndPoint = "blob.core.usgovcloudapi.net";
			break;

		case 2:
			storageEndPoint = "blob.core.cloudapi.de";
			break;

		case 3: 
			storageEndPoint = "blob.core.chinacloudapi.cn";
			break;

		default:
			storageEndPoint = "blob.core.windows.net";
			break;
		}

		storageEndPointTf.setText(storageEndPoint);
	}

	/**
	 * The ids here must match the switch cases above: 0 to 3 select their own endpoints, and 4
	 * gets the default ones.
	 */
	private SortedComboBoxModel getAzureEnvironmentTypeComboModel() {
		SortedComboBoxModel lm = new SortedComboBoxModel();
		lm.addElement(new IdNameItem(0, "AzureCloud"));
		lm.addElement(new IdNameItem(1, "AzureUSGov"));
		lm.addElement(new IdNameItem(2, "AzureGermanCloud"));
		lm.addElement(new IdNameItem(3, "AzureChinaCloud"));
		lm.addElement(new IdNameItem(4, "AzureStack"));

		return lm;
	}

	public AzureCredentialInfo getAzureCredentialsData() {
		return azureCredentialsData;
	}

	public String getCertficatePassword() {
		// Copies the char array from the password field into a String for callers.
		return new String(certificatePwdTf.getPassword());
	}
	
	public String getSecret() {
		return new String(secretTf.getPassword());
	}


	/**
	 * BrowseForLicenseFileAction
	 */

	protected class BrowseForLicenseFileAction extends AbstractAction 
	{
		public BrowseForLicenseFileAction()
		{
			super(StringBank.BROWSE.getI18n());
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{

			// Browses the server's file system through the panel's context, not the local disk.
			CVFileChooser chooser = 
					new CVFileChooser(null, new ServerFileSystemView(context), false, false, false);

			chooser.showOpenFileDialog(StringBank.OPEN_1.getI18n());
			int response = chooser.getResponse();
			// AbstractAction is not a component, so this call goes to the enclosing panel and
			// returns focus to it after the dialog.
			requestFocus();
			// A response of 1 or -1 ends the action without changing the field.
			if (response == 1
					|| response == -1)
			{
				return;
			}

			File selectedFile = chooser.getSelectedFile();
			if (selectedFile == null)
				return;
			// Logs the chosen path before it replaces the certificate field's text.
			Object[] m = new Object[] {"License File Selected: "+selectedFile};
			Logger.instance().println(m);

			azureCertificateTf.setText(selectedFile.toString());
		}
	}

}
