/*
 * Builds the localized "new client" menu as a flat list of labels and opens the matching creation
 * dialog or wizard when one of those labels is chosen. getNewClientMenu lays the labels out like
 * brackets: an entry ending in "->" starts a nested group that runs to the matching lone "<-", and
 * many entries appear only when a feature check or console setting allows. menuAction, reached
 * directly or through actionPerformed, compares the chosen label against the same localized
 * strings in one long if-else chain and launches whatever the first matching branch creates. The
 * vendor label fields are resolved once per instance so the menu builder and the matcher compare
 * identical text. A single shared instance comes from newInstance and keeps the context and
 * clients node given on its first call.
 */
package telnerex.client;

import telnerex.clientgroup.ZooKeeperPropertiesDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.ribbon.api.common.JCommandToggleButton;
import telnerex.cte.util.EnumUtil;
import telnerex.cvmmInst.dialog.AddFileServerPseudoClientDialog;
import telnerex.cvmmInst.dialog.AddNASNetworkShareClientDialog;
import telnerex.cvmmInst.dialog.AddNASNetworkShareHostDialog;
import telnerex.cvmmInst.dialog.AddUpdateNDMPHostDialog;
import telnerex.dialog.OpenVMSEditDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.AnalyzerServers.AnalyzerClientDialog;
import telnerex.ida.IdaStringBank;
import telnerex.ida.IndexServers.SolrIndexClientDialog;
import telnerex.ida.cloudConnector.AmazonS3CloudAppFactory;
import telnerex.ida.cloudConnector.AzureCloudAppFactory;
import telnerex.ida.cloudConnector.CloudApplicationInstancePropertyDialog;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.ida.cloudConnector.CloudStorageFactory;
import telnerex.ida.cloudConnector.GoogleCloudAppFactory;
import telnerex.ida.cloudConnector.OneDriveCloudAppFactory;
import telnerex.ida.cloudConnector.OpenStackSwiftCloudAppFactory;
import telnerex.ida.cloudConnector.OracleStorageAppFactory;
import telnerex.ida.cloudConnector.SalesforceCloudAppFactory;
import telnerex.ida.contentStore.ContentStorePsuedoClientDialog;
import telnerex.ida.db2.DB2InstanceNode;
import telnerex.ida.db2.DB2InstancePropertyDialog;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.edgeDrive.EDPsuedoClientDialog;
import telnerex.ida.objectserver.NewObjServerPsuedoClientDialog;
import telnerex.ida.onepass.OnePassClientCreationDialog;
import telnerex.ida.onepass.wizard.ExchangeOnePassClientCreation;
import telnerex.ida.oraclerac.OracleDataGaurdPropertyXMLDialog;
import telnerex.ida.oraclerac.RACInstancePropertyXMLDialog;
import telnerex.ida.sap.SAPHANAInstancePropertyDialog;
import telnerex.ida.sharepoint.NewSharePointFarmDialog;
import telnerex.ida.sql.SqlAlwaysOnClientCreationDialog;
import telnerex.ida.sql.SqlStringBank;
import telnerex.ida.xChange.DagPseudoClientCreationDialog;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.App.ExchangeOnePassBackupsetType;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.Ida.ObjectServerType;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.TreenodeStringBank;
import telnerex.wizard.CCMAddRemoteClientController;
import telnerex.wizard.RegisterNewClientWizardXML;
import telnerex.wizard.Wizard3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Serves as the CommCellAware provider of the context that every launched dialog receives, and as
 * the ActionListener that turns a button or menu event into a label for menuAction.
 */
public class AddNewClientDialog implements CommCellAware, ActionListener {
	/**
	 * Holds the one shared object; it is set on the first newInstance call and is never cleared or
	 * replaced in this class.
	 */
	private static AddNewClientDialog instance;
	private IContext context;
	private ClientsNode node;
	/**
	 * Each label is resolved once when the instance is built; menuAction matches against these
	 * same fields, so the menu entry and its handler stay in step as long as both go through the
	 * field. oracleCloudStr is matched in menuAction but never added to the menu here.
	 */
	private final String vCenterStr = ClientStringBank.VCenter.getI18n();
	private final String hyperVStr = ClientStringBank.HyperV.getI18n();
	private final String xenServer = ClientStringBank.XenServer.getI18n();
	private final String redHat = ClientStringBank.RedHat.getI18n();
	private final String amazonStr = ClientStringBank.Amazon.getI18n();
	private final String azureStr = ClientStringBank.Azure.getI18n();
	private final String nutanixStr = ClientStringBank.Nutanix.getI18n();
	private final String oracleCloudStr = ClientStringBank.Oracle_Cloud.getI18n();
	private final String oracleCloudInfraStr = ClientStringBank.Oracle_Cloud_Infra.getI18n();
	private final String oracleVMStr = EnumUtil.getI18n(VSVendor.ORACLE_VM);
	private final String openstackStr = ClientStringBank.Openstack.getI18n();
	private final String Openstack_Swift = ClientStringBank.Openstack_Swift.getI18n();
	private final String Oracle_Storage = ClientStringBank.Oracle_Storage.getI18n();
	private final String dockerStr = ClientStringBank.Docker.getI18n();
	private final String scvmmStr = ClientStringBank.SCVMM.getI18n();
	private final String fusionComputeStr = ClientStringBank.FusionCompute.getI18n();
	private final String vcloudStr = ClientStringBank.vCloud_Director.getI18n();
	private final String googleCloudStr = ClientStringBank.Google_Cloud.getI18n();
	private final String azureStackStr = ClientStringBank.AzureStack.getI18n();
	private final String alibabaCloudStr = ClientStringBank.Alibaba_Cloud.getI18n();

	/**
	 * Private so that instances come only through newInstance.
	 */
	private AddNewClientDialog(IContext pContext, ClientsNode node) {
		context = pContext;
		this.node = node;
	}

	/**
	 * Only the first call uses its arguments; later calls return the existing object unchanged, so
	 * newInstance(a, n1) followed by newInstance(b, n2) still yields the object holding a and n1.
	 */
	public static AddNewClientDialog newInstance(IContext pContext, ClientsNode node) {
		if (instance == null)
			instance = new AddNewClientDialog(pContext, node);
		return instance;
	}

	@Override
	public IContext getContext() {
		return context;
	}

	/**
	 * Returns a new Vector on each call, and every feature check runs again each time, so the list
	 * reflects the settings current at the moment of the call. Every "->" entry is closed by
	 * exactly one later "<-", and the whole list sits inside the New Client group that the last
	 * "<-" closes.
	 */
	public Vector<String> getNewClientMenu() {
		Vector<String> sCustNodeEntries = new Vector<String>();
		// Outermost group; it stays open until the final closer at the end of the method.
		sCustNodeEntries.add(TreenodeStringBank.New_Client.getI18n() + "->");
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.VIRTUAL_SERVER_CLIENT) + "->");
		// A TreeSet orders the virtual-server labels by plain String comparison and drops
		// duplicates, so their order follows the localized text rather than the order of the add
		// calls; uppercase sorts before lowercase, for example "Zeta" comes before "alpha", and
		// two vendors whose labels localize to the same text would show as one entry.
		SortedSet<String> virtualServerSet = new TreeSet<String>();
		virtualServerSet.add(vCenterStr);
		virtualServerSet.add(hyperVStr);
		if (Utilities.isVSAXenEnabled()) {
			virtualServerSet.add(xenServer);
		}
		if (Utilities.isVSARedHatEnabled()) {
			virtualServerSet.add(redHat);
		}
		virtualServerSet.add(oracleVMStr);

		// Amazon, and Azure behind it, are left out entirely when the license is NetApp-only;
		// Azure also needs its own feature check to pass.
		if (!LicenseType.isOnlyNetApp()) {
			virtualServerSet.add(amazonStr);
			if (Utilities.isAzureEnabled()) {
				virtualServerSet.add(azureStr);
			}
		}
		if (Utilities.isVSAOpenstackEnabled()) {
			virtualServerSet.add(openstackStr);
		}
		if (Utilities.isVSANutanixEnabled()) {
			virtualServerSet.add(nutanixStr);
		}
		if (Utilities.isOracleCloudEnabled()) {
			virtualServerSet.add(oracleCloudInfraStr);
		}
		if (Utilities.isDockerClientCreationEnabled())
			virtualServerSet.add(dockerStr);
		if (Utilities.isVSASCVMMEnabled())
			virtualServerSet.add(scvmmStr);
		virtualServerSet.add(fusionComputeStr);
		virtualServerSet.add(googleCloudStr);
		if (Utilities.isVSAVCloudEnabled())
			virtualServerSet.add(vcloudStr);
		virtualServerSet.add(azureStackStr);
		virtualServerSet.add(alibabaCloudStr);

		// The sorted labels are copied in as a block, then the virtual-server group is closed.
		sCustNodeEntries.addAll(virtualServerSet);
		sCustNodeEntries.add("<-");
		// This group holds a nested File System group and closes only at the second "<-" below, so
		// Mongo DB, when enabled, lands after the nested group but still inside Distributed
		// Client.
		sCustNodeEntries.add(IdaStringBank.Distributed_Client.getI18n() + "->");
		sCustNodeEntries.add(IdaStringBank.Haddop.getI18n());
		sCustNodeEntries.add(IdaStringBank.Greenplum.getI18n());
		sCustNodeEntries.add(IdaStringBank.CASSANDRA.getI18n());
		
		// File System
		sCustNodeEntries.add(StringBank.File_System.getI18n() + "->");
		sCustNodeEntries.add(IdaStringBank.GPFS.getI18n());
		// The Unix and Windows distributed file system entries appear together or not at all.
		if (Utilities.isDistributedWindowsUnixFSEnabled()) {
			sCustNodeEntries.add(IdaStringBank.UXFS.getI18n());
			sCustNodeEntries.add(IdaStringBank.WINFS.getI18n());
		}
		// Gluster
		sCustNodeEntries.add(IdaStringBank.GLUSTERFS.getI18n());
		sCustNodeEntries.add(IdaStringBank.LUSTREFS.getI18n());
		sCustNodeEntries.add("<-");
		
		if (Utilities.isEnableDistributedClient()) {
			sCustNodeEntries.add(IdaStringBank.Mongo_DB.getI18n());
		}

		// Closes Distributed Client; the Applications group opens next with Exchange nested inside
		// it.
		sCustNodeEntries.add("<-");
		sCustNodeEntries.add(StringBank.APPLICATION_1.getI18n() + "->");
		sCustNodeEntries.add(SnrconfigStringBank.Microsoft_Exchange.getI18n() + "->");
		sCustNodeEntries.add(XChangeStringBank.DAG.getI18n());
		// With the wizard dialog disabled, OnePass is a single entry that menuAction sends to
		// OnePassClientCreationDialog; otherwise it becomes a nested group of three mailbox kinds,
		// each handled by its own branch.
		if (Utilities.isOnePassClientCreationEnabled()) {
			if(Utilities.disableWizardDialogExchangeOnePass()) {
				sCustNodeEntries.add(XChangeStringBank.OnePass.getI18n());
			} else {
				sCustNodeEntries.add(XChangeStringBank.OnePass.getI18n() + "->");
				sCustNodeEntries.add(XChangeStringBank.User_Mailbox.getI18n());
				sCustNodeEntries.add(XChangeStringBank.Journal_Mailbox.getI18n());
				sCustNodeEntries.add(XChangeStringBank.ContentStore_Mailbox.getI18n());
				sCustNodeEntries.add("<-");
			}
		}
		// Closes the Exchange group, so the database and SharePoint entries that follow sit
		// directly under Applications.
		sCustNodeEntries.add("<-");
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.RAC));
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.DB2_DPF));
		sCustNodeEntries.add(EnumUtil
				.getI18n(ClientType.DISTRIBUTED_DATABASE_CLIENT));
		if(Utilities.isSqlAlwaysOnEnabled()) {
			sCustNodeEntries.add(EnumUtil.getI18n(ClientType.MSSQL_AG));
		}

		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.SHAREPOINT_FARM));
		sCustNodeEntries.add("<-");
		sCustNodeEntries.add(StringBank.Clustered_Server.getI18n()
				+ "->");
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.WINDOWS_CLUSTER_CLIENT));
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.UNIX_CLUSTER_CLIENT));
		sCustNodeEntries.add("<-");
		// A second File System group, distinct from the one nested under Distributed Client;
		// menuAction only ever receives item labels, so the repeated header text causes no clash.
		sCustNodeEntries.add(StringBank.File_System.getI18n() + "->");

		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.WINDOWS));
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.UNIX));
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.OPEN_VMS_CLIENT));
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.IBM_ISERIES_CLIENT));

		/* add nas + network share */
		boolean bEnableAddNewNASAndNetworkShareClient = false;
		Boolean console_value = (Boolean) ConsoleSettingMap.instance(
				RuntimeContext.instance().getMasterCSContext())
				.getConsoleKeyValue("bEnableAddNewNASAndNetworkShareClient");
		if (console_value != null && console_value)
			bEnableAddNewNASAndNetworkShareClient = true;
		if (bEnableAddNewNASAndNetworkShareClient)
			sCustNodeEntries.add(IdaStringBank.NAS_NETWORK_SHARE.getI18n());
		else {
			sCustNodeEntries.add(EnumUtil.getI18n(ClientType.NAS));
			sCustNodeEntries.add(IdaStringBank.NETWORK_SHARE.getI18n());
		}

		sCustNodeEntries.add(IdaStringBank.NUTANIX_FILES.getI18n());
		// Edge Drive and the NFS object store entry each depend on their own switch, while Object
		// Store, Content Store and HAC are always listed.
		if(Utilities.isEdgeDriveEnabled()) {
			sCustNodeEntries.add(EnumUtil.getI18n(ClientType.EDGE_DRIVE_CLIENT));
		}
		if(Utilities.isConsoleKeyEnabled("bEnableNFSObjectStore")) {
			sCustNodeEntries.add(EnumUtil.getI18n(EdgeSystemDriveTypes.NFS_OBJECT_STORE));
		}
		sCustNodeEntries.add(StringBank.Object_Store.getI18n());
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.CONTENT_STORE_CLIENT));
		sCustNodeEntries.add(StringBank.HAC.getI18n());

		sCustNodeEntries.add("<-");
		// Cloud Apps holds a nested Google group and, when OneDrive is enabled, a nested Office
		// 365 group, each closed right after its items.
		sCustNodeEntries.add(StringBank.Cloud_Apps.getI18n() + "->");
		sCustNodeEntries.add(CloudConnectorStringBank.Google.getI18n() + "->");
		sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_MAIL));
		sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_DRIVE));
		sCustNodeEntries.add("<-");
		sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.SALESFORCE));
		if (Utilities.isOneDriveClientEnabled()) {
			sCustNodeEntries.add(StringBank.Office365.getI18n() + "->");
			sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.ONEDRIVE));
			sCustNodeEntries.add("<-");
		}
		sCustNodeEntries.add(SqlStringBank.AMAZON_SQL.getI18n());
		sCustNodeEntries.add(SqlStringBank.Azure_SQL.getI18n());
		sCustNodeEntries.add("<-");

		// The Cloud Storage header and its closer are added even when cloud backup is off, so the
		// group can be empty; the Swift, Oracle storage and Google Cloud entries need a console
		// key as well.
		sCustNodeEntries.add(CloudConnectorStringBank.Cloud_Storage.getI18n() + "->");
		if (Utilities.isCloudBackupEnabled()) {
			sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.AMAZON_S3));
			sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.AZURE_BLOB));
			sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.AZURE_DATA_LAKE));
			if (Utilities.isConsoleKeyEnabled("bEnableCloudStorage")) {
				sCustNodeEntries.add(Openstack_Swift);
				sCustNodeEntries.add(Oracle_Storage);
				sCustNodeEntries.add(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_CLOUD));
			}
		}
		sCustNodeEntries.add("<-");

		sCustNodeEntries.add(StringBank.Others + "->");
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.REFERENCE_COPY_CLIENT));
		sCustNodeEntries.add(EnumUtil.getI18n(ClientType.REMOTE_CLIENT));
		// Compute server and Solr entries are optional; the two closers after them end Others and
		// then the outermost New Client group.
		if (Utilities.isComputeServerEnabled())
			sCustNodeEntries.add(RestoreStringBank.Create_CA_Cloud.getI18n());
		if (Utilities.isSolrBackupEnabled())
			sCustNodeEntries.add(RestoreStringBank.Create_Solr_Client.getI18n());
		sCustNodeEntries.add("<-");
		sCustNodeEntries.add("<-");
		return sCustNodeEntries;
	}

	/**
	 * Picks the first branch whose label equals menuTitle and opens the matching dialog; most
	 * branches ignore case, while those using equals need exact case. menuTitle must not be null,
	 * since the first comparison is called on it, and a label that matches no branch does nothing.
	 */
	public void menuAction(String menuTitle) {
		// Plain NAS opens the NDMP host dialog parented on the main frame.
		if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.NAS))) {
			new AddUpdateNDMPHostDialog(getContext(),
					BaseFrame.getInstance()).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil
				.getI18n(IdaStringBank.NAS_NETWORK_SHARE))) {
			// The combined NAS and network share entry picks its dialog from the streaming backup
			// switch at click time.
			if (Utilities.isNasNetworkShareStreamingBackupEnabled()) {
				new AddNASNetworkShareClientDialog(getContext()).setVisible(true);
			} else {
				new AddNASNetworkShareHostDialog(getContext()).setVisible(true);
			}
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(IdaStringBank.NUTANIX_FILES))) {
			new AddFileServerPseudoClientDialog(getContext()).setVisible(true);
			return;
		} else if (menuTitle.equals(EnumUtil.getI18n(ClientType.DISTRIBUTED_DATABASE_CLIENT))) {
			// Titled as a pseudo client creation dialog rather than with a HANA-specific title.
			SAPHANAInstancePropertyDialog dialog =
				new SAPHANAInstancePropertyDialog(getContext());
			dialog.setTitle(StringBank.Create_Pseudo_Client.getI18n());
			dialog.setVisible(true);
			return;
		}else if(menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.DATAGUARD))) {
			OracleDataGaurdPropertyXMLDialog dialog =
					new OracleDataGaurdPropertyXMLDialog(getContext());
				dialog.setTitle(ClientStringBank.Create_Dataguard_Client.getI18n());
				dialog.setVisible(true);
		}else if(menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.RAC))) {
			RACInstancePropertyXMLDialog dialog =
					new RACInstancePropertyXMLDialog(getContext());
				dialog.setTitle(ClientStringBank.Create_RAC_Client.getI18n());
				dialog.setVisible(true);
		}else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.DB2_DPF))) {
			// A fresh DB2 instance node is built around the current context and handed to the
			// property dialog, which is then titled for DPF creation.
			DB2InstancePropertyDialog dialog = new DB2InstancePropertyDialog(new DB2InstanceNode(
					getContext(), 0, ""), true, true);
			dialog.setTitle(ClientStringBank.Create_DPF_Client.getI18n());
			dialog.setVisible(true);
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.DISTRIBUTED_DATABASE_CLIENT))) {
			SAPHANAInstancePropertyDialog dialog =
				new SAPHANAInstancePropertyDialog(getContext());
			dialog.setTitle(ClientStringBank.Create_HANA_Client.getI18n());
			dialog.setVisible(true);
		} else if (menuTitle.equalsIgnoreCase(XChangeStringBank.DAG.getI18n())
				|| menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.EXCHANGE_2010_DAG_CLIENT))) {
			new DagPseudoClientCreationDialog(getContext()).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(vCenterStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.VMW).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(amazonStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.AMAZON).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(hyperVStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.MICROSOFT).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(xenServer)) {
			new VSClientCreationDialog(getContext(), VSVendor.XEN_SERVER).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(redHat)) {
			new VSClientCreationDialog(getContext(), VSVendor.REDHAT).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(oracleVMStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.ORACLE_VM).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(azureStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.AZURE).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(nutanixStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.NUTANIX).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(dockerStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.DOCKER).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(scvmmStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.SCVMM).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(oracleCloudStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.ORACLE_CLOUD).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(oracleCloudInfraStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.ORACLE_CLOUD_INFRASTRUCTURE).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(IdaStringBank.NETWORK_SHARE.getI18n())) {
			new NonNDMPClientCreationDialog(getContext()).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.REFERENCE_COPY_CLIENT))) {
			new ReferenceCopyClientCreationDialog(getContext()).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(openstackStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.OPENSTACK).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(fusionComputeStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.FUSIONCOMPUTE).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(vcloudStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.VCLOUD).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(googleCloudStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.GOOGLE_CLOUD).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(azureStackStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.AZURE_STACK).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(alibabaCloudStr)) {
			new VSClientCreationDialog(getContext(), VSVendor.ALIBABA_CLOUD).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.CONTENT_STORE_CLIENT))) {
			// A RemoteException while building the object-server dialog is printed and shown to
			// the user, and the method still returns normally.
			try {
				new NewObjServerPsuedoClientDialog(getContext(), ObjectServerType.CONTENT_STORE).setVisible(true);
			} catch (RemoteException e) {
				e.printStackTrace();
				Utilities.showErrorMessage(e.getMessage());
			}
			return;
		} else if(menuTitle.equalsIgnoreCase(StringBank.HAC.getI18n())) {
			// Opens the ZooKeeper properties dialog in add mode on an empty ClientInfo.
			new ZooKeeperPropertiesDialog(context, new ClientInfo(), OperationType.ADD, null).setVisible(true);
			return;
		}
		else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.WINDOWS)) ||
				menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.UNIX)) ||
				menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.WINDOWS_CLUSTER_CLIENT)) ||
				menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.UNIX_CLUSTER_CLIENT))) {
			// With the new protocol preference, the four client kinds share one wizard driven by
			// RegisterNewClientWizardXML, which is built before the wizard is shown; otherwise the
			// label goes straight to the older creation dialog.
			if(UserPreferences.instance().isNewProtocol()) {
				Wizard3 wizard = new Wizard3(getContext(), false);
				// Windows is the default, so the Windows label needs no check of its own; for
				// example, the Unix cluster label fails the first two checks and sets
				// UNIX_CLUSTER_CLIENT on the third.
				ClientType type = ClientType.WINDOWS;
				if(menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.UNIX))) {
					type = ClientType.UNIX;
				} else if(menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.WINDOWS_CLUSTER_CLIENT))) {
					type = ClientType.WINDOWS_CLUSTER_CLIENT;
				} else if(menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.UNIX_CLUSTER_CLIENT))) {
					type = ClientType.UNIX_CLUSTER_CLIENT;
				}
				new RegisterNewClientWizardXML(getContext(), wizard, type);
				wizard.setVisible(true);
			} else {
				DummyClientCreationDialog dialog =
					new DummyClientCreationDialog(getContext(), menuTitle);
				// The dialog is centered on the main frame only when that frame exists; otherwise
				// it keeps its default position.
				CVFrame parent = BaseFrame.getInstance();
				if (parent != null) {
					dialog.setLocationRelativeTo(parent);
				}
				dialog.setVisible(true);
			}
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.OPEN_VMS_CLIENT)) ||
				menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.IBM_ISERIES_CLIENT))) {
			// OpenVMS and IBM i share one dialog; this flag both sets the pseudo client type on a
			// fresh ClientInfo and is passed to the dialog.
			boolean isIBMIs = menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.IBM_ISERIES_CLIENT));
			ClientInfo info = new ClientInfo();
			info.getPseudoClientInfo().setClientType(
					isIBMIs ? ClientType.IBM_ISERIES_CLIENT : ClientType.OPEN_VMS_CLIENT);
			new OpenVMSEditDialog(getContext(), info, isIBMIs).setVisible(true);
			return;
		}

		else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_MAIL))) {
			// Each cloud app branch builds a fresh InstanceInformation, sets its instance type and
			// hands it to the matching factory; Google Mail, Google Drive and OneDrive also mark
			// the instance as enterprise.
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.GOOGLE_MAIL);
			info.getCloudAppsInstance().getGInstance().setIsEnterprise(true);
			CloudApplicationInstancePropertyDialog.showDialog(new GoogleCloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_DRIVE))) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.GOOGLE_DRIVE);
			info.getCloudAppsInstance().getGInstance().setIsEnterprise(true);
			CloudApplicationInstancePropertyDialog.showDialog(new GoogleCloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.SALESFORCE))) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.SALESFORCE);
			CloudApplicationInstancePropertyDialog.showDialog(new SalesforceCloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.AZURE_BLOB))) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.AZURE_BLOB);
			CloudApplicationInstancePropertyDialog.showDialog(new AzureCloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(CloudConnectorStringBank.Azure_File.getI18n())) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.AZURE_BLOB);
			info.getCloudAppsInstance().getAzureInstance().setHostURL(AzureCloudAppFactory.AZURE_FILE_URL);
			CloudApplicationInstancePropertyDialog.showDialog(new AzureCloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.AMAZON_S3))) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.AMAZON_S3);
			CloudApplicationInstancePropertyDialog.showDialog(new AmazonS3CloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(Openstack_Swift)) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.OPEN_STACK);
			CloudApplicationInstancePropertyDialog.showDialog(new OpenStackSwiftCloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(Oracle_Storage)) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.ORACLE_STORAGE_SERVICE);
			CloudApplicationInstancePropertyDialog.showDialog(new OracleStorageAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.ONEDRIVE))) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.ONEDRIVE);
			info.getCloudAppsInstance().getOneDriveInstance().setIsEnterprise(true);
			CloudApplicationInstancePropertyDialog.showDialog(new OneDriveCloudAppFactory(getContext(), info));
			return;
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_CLOUD))) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.GOOGLE_CLOUD);
			CloudApplicationInstancePropertyDialog.showDialog(new CloudStorageFactory(getContext(), info));
		} else if (menuTitle.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.AZURE_DATA_LAKE))) {
			InstanceInformation info = new InstanceInformation();
			info.getCloudAppsInstance().setInstanceType(CloudAppsInstanceType.AZURE_DATA_LAKE);
			CloudApplicationInstancePropertyDialog.showDialog(new CloudStorageFactory(getContext(), info));
		} else if (menuTitle.equalsIgnoreCase(SqlStringBank.AMAZON_SQL.getI18n())) {
			new VSClientCreationDialog(getContext(), VSVendor.AMAZON, SqlStringBank.AMAZON_SQL.getI18n()).setVisible(true);
			return;
		} else if (menuTitle.equalsIgnoreCase(SqlStringBank.Azure_SQL.getI18n())) {
			new VSClientCreationDialog(getContext(), VSVendor.AZURE, SqlStringBank.Azure_SQL.getI18n()).setVisible(true);
			return;
		} else if (menuTitle.equals(EnumUtil.getI18n(ClientType.MSSQL_AG))) {
			SqlAlwaysOnClientCreationDialog dialog =
					new SqlAlwaysOnClientCreationDialog(
							getContext(), null, true);
				dialog.setTitle(SqlStringBank.Sql_Always_on_Create_Client.getI18n());
				dialog.setVisible(true);
		} else if (menuTitle.equalsIgnoreCase(
				EnumUtil.getI18n(ClientType.EDGE_DRIVE_CLIENT))) {
			new EDPsuedoClientDialog(context).setVisible(true);
		} else if(menuTitle.equalsIgnoreCase(EnumUtil.getI18n(EdgeSystemDriveTypes.NFS_OBJECT_STORE))) {
			new NFSObjectStoreClientDialog(context).setVisible(true);
		} else if (menuTitle.equalsIgnoreCase(StringBank.Object_Store.getI18n())) {
			new ContentStorePsuedoClientDialog(context).setVisible(true);
		} else if(menuTitle.equalsIgnoreCase(EnumUtil.getI18n(ClientType.REMOTE_CLIENT))) {
			// The remote client controller, like the mailbox, analyzer and Solr branches below, is
			// only constructed here; no setVisible call is made on any of them in this method.
			new CCMAddRemoteClientController(getContext());
		} else if(menuTitle.equals(EnumUtil.getI18n(ClientType.SHAREPOINT_FARM))) {
			new NewSharePointFarmDialog(getContext()).setVisible(true);
		} else if (menuTitle.equals(XChangeStringBank.OnePass.getI18n())
				|| menuTitle.equals(EnumUtil.getI18n(ClientType.EXCHANGE_ONEPASS))) {
			OnePassClientCreationDialog dialog =
					new OnePassClientCreationDialog(
							getContext(), ClientType.EXCHANGE_ONEPASS, null);
			dialog.setTitle(XChangeStringBank.Exchange_OnePass_Client.getI18n());
			dialog.setVisible(true);
		} else if (menuTitle.equals(XChangeStringBank.User_Mailbox.getI18n())) {
			new ExchangeOnePassClientCreation(
					getContext(), ClientType.EXCHANGE_ONEPASS, null, ExchangeOnePassBackupsetType.USER_MAILBOXES, false, null);
		} else if (menuTitle.equals(XChangeStringBank.Journal_Mailbox.getI18n())) {
			new ExchangeOnePassClientCreation(
					getContext(), ClientType.EXCHANGE_ONEPASS, null, ExchangeOnePassBackupsetType.JOURNAL_MAILBOXES, false, null);
		} else if (menuTitle.equals(XChangeStringBank.ContentStore_Mailbox.getI18n())) {
			new ExchangeOnePassClientCreation(
					getContext(), ClientType.EXCHANGE_ONEPASS, null, ExchangeOnePassBackupsetType.CONTENTSTORE_MAILBOX, false, null);
		} else if (menuTitle.equals(EnumUtil.getI18n(ClientType.NOTES_ONEPASS))) {
			OnePassClientCreationDialog dialog =
					new OnePassClientCreationDialog(
							getContext(), ClientType.NOTES_ONEPASS, null);
			dialog.setVisible(true);
		} else if(menuTitle.equals(IdaStringBank.Haddop.getI18n()) ||
				menuTitle.equals(IdaStringBank.GPFS.getI18n()) || 
				menuTitle.equals(IdaStringBank.Greenplum.getI18n()) ||
				menuTitle.equals(IdaStringBank.UXFS.getI18n()) || 
				menuTitle.equals(IdaStringBank.WINFS.getI18n()) ||
				menuTitle.equals(IdaStringBank.CASSANDRA.getI18n()) ||
				menuTitle.equals(IdaStringBank.Mongo_DB.getI18n()) ||
				menuTitle.equals(IdaStringBank.GLUSTERFS.getI18n()) ||
				menuTitle.equals(IdaStringBank.LUSTREFS.getI18n())
				) {
			DistributedClientDialog dialog = new DistributedClientDialog(getContext(),
					DistributedClientUtils.getEnumForString(menuTitle));
			dialog.setVisible(true);
		} else if(menuTitle.equalsIgnoreCase(RestoreStringBank.Create_CA_Cloud.getI18n()) ||
				menuTitle.equalsIgnoreCase(RestoreStringBank.New_CA_Cloud.getI18n())) {
			new AnalyzerClientDialog(getContext(), node);
		} else if(menuTitle.equalsIgnoreCase(RestoreStringBank.Create_Solr_Client.getI18n())
				|| menuTitle.equalsIgnoreCase(RestoreStringBank.New_Solr_Client.getI18n())) {
			new SolrIndexClientDialog(getContext(), node);
		}
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		// Uses the action command when there is one; when it is null the source must be a
		// JCommandToggleButton, and its component name serves as the label instead.
		menuAction(ev.getActionCommand()==null?((JCommandToggleButton) ev.getSource()).getName():ev.getActionCommand());
	}
}
