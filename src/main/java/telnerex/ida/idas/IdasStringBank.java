/*
 * Holds the localised texts of the Virtual Server agent's dialogs as enum constants, each with its
 * English default in a @Text annotation. getI18n looks a constant's text up in one resource bundle
 * shared by all constants and stores it in the constant. Some constants are read by the panels and
 * dialogs of this agent, for example the datastore labels and the instance dialog texts.
 */
package telnerex.ida.idas;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum IdasStringBank implements I18nAware {

	/**
	 * The first two texts are messages for a restore left without a restore-as choice or a VM
	 * name. The next two ask the user to confirm that a destination folder is deleted.
	 */
	@Text(text = "Please select restore as option")
	Please_select_restore_as_option,

	@Text(text = "Please enter VM Name")
	Please_enter_VM_Name,

	/**
	 * The {0} in the text marks where the destination folder goes.
	 */
	@Text(text = "The destination folder {0} will be deleted. Do you want to continue?")
	ida_idas_vmw_VirtualServerRestorePanel_key17,

	@Text(text = "Destination Folder will be Deleted")
	Destination_Folder_will_be_Deleted,

	@Text(text = "Please enter ESX Server name")
	Please_enter_ESX_Server_name,

	@Text(text = "Enter VC NAME")
	Enter_VC_NAME,

	/**
	 * Restore_as is followed by its choices: virtual machines, a physical volume, or VHD, VMDK or
	 * container files.
	 */
	@Text(text = "Restore as")
	Restore_as,

	@Text(text = "Virtual Machines")
	Virtual_Machines,

	@Text(text = "Physical volume")
	Physical_volume,

	@Text(text = "VHD files")
	VHD_files,

	@Text(text = "VMDK files")
	VMDK_files,

	@Text(text = "Container Files")
	Container_Files,

	@Text(text = "Virtual Machine Restore Options")
	Virtual_Machine_Restore_Options,

	@Text(text = "New virtual machine name")
	New_virtual_machine_name,

	@Text(text = "Power on VM")
	Power_on_VM,

	@Text(text = "Virtual Center")
	Virtual_Center,

	@Text(text = "Server logon account")
	Server_logon_account,

	/**
	 * VC_NAME holds the label of a vCenter browse button, not a name, so pick keys by their text
	 * rather than their names.
	 */
	@Text(text = "Browse vCenter...")
	VC_NAME,

	@Text(text = "VM Destination")
	VM_DESTINATION,

	@Text(text = "Data Center")
	Data_Center,

	@Text(text = "Virtual machine Datastore")
	Virtual_machine_Datastore,

	@Text(text = "Host Cluster")
	Host_Cluster,

	@Text(text = "VM Configuration")
	VM_CONFIG,

	@Text(text = "Network Settings")
	Network_Settings,

	@Text(text = "Choose Network")
	Choose_Network,

	@Text(text = "Browse for ESX Server")
	Browse_for_ESX_Server,

	@Text(text = "Create Clients For Disovered VMs")
	Create_Clients_For_Disovered_VMs,

	/**
	 * Asks whether to discover a Xen server again after it changed since it was discovered;
	 * Confirm below is a matching short text.
	 */
	@Text(text = "The Xen server has changed since it was discovered. Do you want to discover it again?")
	Xen_Server_Discovery_Confirm_Message,

	@Text(text = "Confirm")
	Confirm,

	@Text(text = "Content Credentials")
	Content_Credentials,

	@Text(text = "Access Nodes")
	Access_Nodes,

	@Text(text = "vCenter Host name:")
	vCenter_Host_name_Colon,

	@Text(text = "Enter Credentials")
	Enter_Credentials,

	/**
	 * vCenterLogin and vCenterPassword carry the plain Username and Password labels, with nothing
	 * specific to vCenter in their text.
	 */
	@Text(text = "Username")
	vCenterLogin,

	@Text(text = "Password")
	vCenterPassword,

	@Text(text = "Eg username At domain")
	Eg_username_At_domain,

	@Text(text = "Openstack KeyStone Address Example")
	Openstack_KeyStone_Address_Example,

	@Text(text = "Egusername")
	Egusername,

	@Text(text = "Openstack Domain User")
	Openstack_Domain_User,

	@Text(text = "Openstack Domain")
	Openstack_Domain,

	@Text(text = "Enter Nutanix cluster interface")
	Enter_Nutanix_cluster_interface,

	@Text(text = "Enter Nutanix cluster admin")
	Enter_Nutanix_cluster_admin,

	@Text(text = "Nutranix CVM")
	Nutranix_CVM,

	@Text(text = "Egusername Nutanix")
	Egusername_Nutanix,

	@Text(text = "Eg:domain\\username")
	Eg7domain29username,

	@Text(text = "Note: the account must be an administrator on the Hyper-V servers.")
	HypervCredentialsNote,

	@Text(text = "Docker host port example")
	Docker_host_port_example,

	@Text(text = "Docker host port")
	Docker_host_port,

	@Text(text = "Oracle Cloud Default Virtual Client Name")
	Oracle_Cloud_Default_Virtual_Client_Name,

	@Text(text = "Endpoint")
	Endpoint,

	@Text(text = "Identity Domain")
	Identity_Domain,

	@Text(text = "Oracle Cloud Infra Default Virtual Client Name")
	Oracle_Cloud_Infra_Default_Virtual_Client_Name,

	@Text(text = "Egusername vCloud")
	Egusername_vCloud,

	@Text(text = "Eg:root")
	EgRoot,

	@Text(text = "Note: the account must be an administrator on the Xen servers.")
	XenCredentialsNote,

	@Text(text = "Amazon Default Virtual Client Name")
	Amazon_Default_Virtual_Client_Name,

	@Text(text = "Alibaba Cloud Default Virtual Client Name")
	Alibaba_Cloud_Default_Virtual_Client_Name,

	@Text(text = "Xen Server")
	Xen_Server,

	@Text(text = "Configure Xen Servers")
	Configure_Xen_Servers,

	@Text(text = "RHEV Manager Client")
	RHEV_Manager_Client,

	@Text(text = "Openstack KeyStone Address")
	Openstack_KeyStone_Address,

	/**
	 * From here to Openstack_Domain_Is_Empty the constants are messages for a credentials or host
	 * page that is left incomplete.
	 */
	@Text(text = "Please select at least one vCenter.")
	PleaseSelectAtleastOneVCenter,

	@Text(text = "Please select host name of the Virtual Center")
	Please_select_host_name_of_the_Virtual_Center,

	@Text(text = "Please Remove Spaces")
	Please_Remove_Spaces,

	@Text(text = "Please enter the VMware credentials.")
	PleaseEnterVMWareCredentials,

	@Text(text = "Please select a saved credential.")
	PleaseSelectCredentialValue,

	@Text(text = "Please enter the Hyper-V credentials.")
	PleaseEnterHyperVCredentials,

	@Text(text = "Xen PleaseEnterCredentials")
	Xen_PleaseEnterCredentials,

	@Text(text = "Xen PleaseConfigure XenServer")
	Xen_PleaseConfigure_XenServer,

	@Text(text = "Please enter the endpoint.")
	ENTER_ENDPOINT,

	/**
	 * The {0} in the text marks where the client whose credentials are missing goes.
	 */
	@Text(text = "Please enter the credentials for {0}.")
	PleaseEnterVSAClientCredentials,

	@Text(text = "Invalid Identity Domain User Name Oracle Cloud")
	Invalid_Identity_Domain_User_Name_Oracle_Cloud,

	@Text(text = "Please select host name of the VSA Client Openstack")
	Please_select_host_name_of_the_VSA_Client_Openstack,

	@Text(text = "Please select host name of the VSA Client")
	Please_select_host_name_of_the_VSA_Client,

	@Text(text = "Openstack Domain Is Empty")
	Openstack_Domain_Is_Empty,

	@Text(text = "Google Cloud p12 filepath info")
	Google_Cloud_p12_filepath_info,

	@Text(text = "Amazon Admin client")
	Amazon_Admin_client,

	@Text(text = "Certificate")
	Certificate,

	@Text(text = "Certificate ThumbPrint")
	Certificate_ThumbPrint,

	@Text(text = "Certificate Password")
	Certificate_Password,

	/**
	 * From Please_enter_tenantId to Please_enter_certificate_thumbprint the constants are
	 * empty-field messages for the certificate and key vault fields.
	 */
	@Text(text = "Please enter tenantId")
	Please_enter_tenantId,

	@Text(text = "Please enter applictionId")
	Please_enter_applictionId,

	@Text(text = "Please enter authentication endpoint")
	Please_enter_authentication_endpoint,

	@Text(text = "Please enter key vault endpoint")
	Please_enter_key_vault_endpoint,

	@Text(text = "Please enter key vault name")
	Please_enter_key_vault_name,

	@Text(text = "Please enter certificate address")
	Please_enter_certificate_address,

	@Text(text = "Please enter certificate thumbprint")
	Please_enter_certificate_thumbprint,

	@Text(text = "Host name")
	Host_name,

	@Text(text = "Please enter user name")
	Please_enter_user_name,

	/**
	 * Password_cannot_be_empty and the mismatch text below cover a password typed twice.
	 */
	@Text(text = "Password cannot be empty")
	Password_cannot_be_empty,

	@Text(text = "Password and Confirm password do not match")
	Password_and_Confirm_password_do_not_match,

	@Text(text = "Authentication EndPoint")
	Authentication_EndPoint,

	@Text(text = "Management EndPoint")
	Management_EndPoint,

	@Text(text = "Key Vault Name")
	Key_Vault_Name,

	@Text(text = "Key Vault EndPoint")
	Key_Vault_EndPoint,

	@Text(text = "Storage EndPoint")
	Storage_EndPoint,

	@Text(text = "Credentials")
	Credentials,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Instance Properties")
	Instance_Properties,

	/**
	 * Vendor labels the vendor combo of VSInstancePropertyDialog, whose title is
	 * Instance_Properties above and whose empty-name error is the next constant.
	 */
	@Text(text = "Vendor")
	Vendor,

	@Text(text = "Please enter the instance name")
	Please_enter_the_instance_name,

	/**
	 * Datastore, Total_Size and Free_Space are the three row labels of DataStoreDetailPanel.
	 */
	@Text(text = "Datastore")
	Datastore,

	@Text(text = "Total Size")
	Total_Size,

	@Text(text = "Free Space")
	Free_Space,

	/**
	 * _END_ closes the list, carries no text, and is the constant the shared bundle below is
	 * opened with.
	 */
	@Text(localise = false)
	_END_;

	/** Implementation detail. */
	@Text(localise = false)
	static ResourceBundle rb = CVResourceBundle.getBundle(_END_);

	/** Cached I18n text. */
	@Text(localise = false)
	String i18n = null;

	/** @return The localised text corresponding to this instance. */
	@Override
	public String getI18n() {
		// The first call looks the text up and stores it in this constant, and later calls return
		// the stored text. A null result is not kept, so the lookup runs again on the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
