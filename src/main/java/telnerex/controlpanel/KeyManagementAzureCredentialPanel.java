/*
 * Shows and edits Azure certificate-based credentials for key management, reusing the fields of
 * the base credential panel. addComponents lays out vault, tenant, application, certificate,
 * environment and endpoint rows. populate copies stored values into the fields, isDataValid checks
 * the required fields, and updateData writes them back.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.App.AzureAuthenticationType;
import telnerex.msgs.App.AzureCredentialInfo;

import javax.swing.JButton;
import javax.swing.JComponent;

public class KeyManagementAzureCredentialPanel extends AzureUserCredentialsInfoPanel
{
	public KeyManagementAzureCredentialPanel( IContext context, AzureCredentialInfo azureCredentials )
	{	
		super(context,  azureCredentials);	
	}	
	
	@Override
	protected void addComponents()
	{
		uiBrowseButton = new JButton(new BrowseForLicenseFileAction());
        // Rows appear top to bottom in the order added. Only the certificate row leaves its last
        // argument false, and it carries the browse button as a third cell.
        LayoutUtils.addRow( this,new JComponent[]{vaultLabel,vaultTf} , 15, true);

        LayoutUtils.addRow( this,new JComponent[]{tenantIdLabel,tenantIdTf} , 15, true);
      //application id
        LayoutUtils.addRow( this,new JComponent[]{applicationIdLabel, applicationIdTf} , 15, true);
    
        LayoutUtils.addRow( this,new JComponent[]{new JSLabel(IdasStringBank.Certificate.getI18n()), azureCertificateTf, uiBrowseButton} , 15, false);
        LayoutUtils.addRow( this,new JComponent[]{new JSLabel(IdasStringBank.Certificate_ThumbPrint.getI18n()), certificateThumbprintTf},15, true);
        LayoutUtils.addRow( this,new JComponent[]{new JSLabel(IdasStringBank.Certificate_Password.getI18n()), certificatePwdTf},15, true);
        
        LayoutUtils.addRow( this,new JComponent[]{environmentLabel,getAzureEnvironmentTypeCombo()} , 15, true);
		LayoutUtils.addRow( this, new JComponent[]{authenticationEndpointLabel, authenticationEndPointTf} , 15, true);
        LayoutUtils.addRow( this, new JComponent[]{vaultEndpointLabel, vaultEndPointTf} , 15, true);
    
	}

	@Override
	public void populate()
	{
		// An empty stored environment is shown as "AzureCloud".
		String environment = azureCredentialsData.getEnvironment();
		if(environment.isEmpty())
		{
			environment ="AzureCloud";
		}
		environmentTf.setText(environment);		
		tenantIdTf.setText(azureCredentialsData.getTenantId());
		applicationIdTf.setText(azureCredentialsData.getApplicationId());
		vaultTf.setText(azureCredentialsData.getResourceName());
		
		// The certificate and thumbprint fields are filled only when the stored auth type is the
		// certificate type.
		if(azureCredentialsData.getAuthType()==AzureAuthenticationType.AZURE_OAUTH_CETIFICATE)
		{
			azureCertificateTf.setText(azureCredentialsData.getCertificate());
			certificateThumbprintTf.setText(azureCredentialsData.getCertificateThumbprint());
		
		}		
	}
	
	/**
	 * Checks fields in a fixed order and stops at the first empty one, showing its message. For
	 * example, an empty tenant ID is reported even if every other field is also empty. The
	 * certificate password and the environment are not checked.
	 */
	@Override
	public boolean isDataValid() 
	{
		if(tenantIdTf.getText().length()==0)
		{
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_tenantId.getI18n());
			return false;
			
		}
		
		if(applicationIdTf.getText().length()==0)
		{
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_applictionId.getI18n());
			return false;
		}
		
		if(authenticationEndPointTf.getText().length()==0)
		{
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_authentication_endpoint.getI18n());
			return false;
		}
		
		
		if(vaultEndPointTf.getText().length()==0)
		{
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_key_vault_endpoint.getI18n());
			return false;
		}
		if(vaultTf.getText().length()==0)
		{
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_key_vault_name.getI18n());
			return false;
		}
		
		
		if(azureCertificateTf.getText().length()==0)
		{
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_certificate_address.getI18n());
			return false;
		}
		
		
		if(certificateThumbprintTf.getText().length()==0)
		{
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_certificate_thumbprint.getI18n());
			return false;
		}
		return true;
	}
	
	@Override	
	public void updateData() 
	{
		// The auth type is always stored as certificate. The environment is taken from the combo's
		// selection, while the endpoints come from their text fields.
		azureCredentialsData.setAuthType(AzureAuthenticationType.AZURE_OAUTH_CETIFICATE);
		azureCredentialsData.setTenantId(tenantIdTf.getText());
		azureCredentialsData.setApplicationId(applicationIdTf.getText());
		azureCredentialsData.setEnvironment(environmentTypeCombo.getSelectedItem().toString());		
			
		azureCredentialsData.getEndpoints().setActiveDirectoryEndpoint(authenticationEndPointTf.getText());
		azureCredentialsData.getEndpoints().setKeyVaultEndpoint(vaultEndPointTf.getText());		
		
		azureCredentialsData.setCertificate(azureCertificateTf.getText());
		azureCredentialsData.setResourceName(vaultTf.getText());
		azureCredentialsData.setCertificateThumbprint(certificateThumbprintTf.getText());

	}
}
