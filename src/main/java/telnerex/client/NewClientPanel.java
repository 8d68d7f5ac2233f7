/*
 * Builds the choice of client types for adding a new client. Each group is a titled SubPanel of
 * buttons, made once in the constructor from feature switches, licence and console settings, and
 * laid into this panel by filter. The panel keeps its SubPanel list for its whole life: filter
 * empties the component and hands the search text to every SubPanel to add itself back, so
 * searching never rebuilds the buttons. Every button is wired to the one ActionListener given to
 * the constructor.
 */
package telnerex.client;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.ribbon.api.common.JCommandButtonPanel;
import telnerex.cte.util.EnumUtil;
import telnerex.ida.IdaStringBank;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.ida.sql.SqlStringBank;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.Common.VSVendor;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The client types of the Add New Client dialog as groups of toggle buttons (one SubPanel per
 * kind of client); a button's name is the type's label, which the listener reads. filter shows
 * only the types whose label holds the search text.
 */
public class NewClientPanel extends JCommandButtonPanel {
	private static final long serialVersionUID = 1L;

	/** No images ship for the client types: SubPanelElement shows a blank icon for this name. */
	private static final String ICON = null;

	/**
	 * Handed to each SubPanel when it is made; the console setting for the NAS button is read from
	 * the master CommCell context instead.
	 */
	private final IContext context;
	private final ActionListener listener;
	/**
	 * Holds the groups in the order they are shown. Only addSubPanel adds to it, and only during
	 * construction, so feature switches are read once per panel.
	 */
	private final List<SubPanel> subPanels = new ArrayList<SubPanel>();

	public NewClientPanel(IContext context, ActionListener listener) {
		super(32);
		this.context = context;
		this.listener = listener;
		setMaxColumns(4);
		buildSubPanels();
		// Nothing is in the panel until this call; buildSubPanels only fills the list.
		filter(null);
	}

	/** Shows the types whose label contains the text, ignoring case; null or "" shows all. */
	public void filter(String text) {
		// Every child is removed first, so types hidden by a previous search don't linger; each
		// SubPanel is then handed the text to add itself back.
		removeAll();
		for (SubPanel subPanel : subPanels) {
			// An empty string is turned into null, so SubPanel sees a single value for showing
			// everything.
			subPanel.addToPanel(this, text == null || text.length() == 0 ? null : text);
		}
		// Swing needs revalidate after the children change so the layout is redone, and repaint to
		// clear what was drawn before.
		revalidate();
		repaint();
	}

	private SubPanelElement element(String label) {
		// The label is passed twice, as the shown text and as the name the listener reads, so the
		// listener goes by translated text.
		return new SubPanelElement(label, label, ICON, listener);
	}

	private void addSubPanel(String title, List<SubPanelElement> elements) {
		// A group whose every type is switched off gets no title at all. For example, with cloud
		// backup disabled the cloud storage list stays empty, and that group is left out.
		if (!elements.isEmpty()) {
			subPanels.add(new SubPanel(title, elements, context));
		}
	}

	private void buildSubPanels() {
		List<SubPanelElement> list = new ArrayList<SubPanelElement>();
		// Buttons appear in the order they are added; the switches below decide which buttons are
		// present, not where they go.
		list.add(element(ClientStringBank.VCenter.getI18n()));
		list.add(element(ClientStringBank.HyperV.getI18n()));
		if (Utilities.isVSAXenEnabled())
			list.add(element(ClientStringBank.XenServer.getI18n()));
		if (Utilities.isVSARedHatEnabled())
			list.add(element(ClientStringBank.RedHat.getI18n()));
		list.add(element(EnumUtil.getI18n(VSVendor.ORACLE_VM)));
		// Amazon and Azure are left out when the licence is NetApp only; Azure also needs its own
		// switch.
		if (!LicenseType.isOnlyNetApp()) {
			list.add(element(ClientStringBank.Amazon.getI18n()));
			if (Utilities.isAzureEnabled())
				list.add(element(ClientStringBank.Azure.getI18n()));
		}
		if (Utilities.isVSAOpenstackEnabled())
			list.add(element(ClientStringBank.Openstack.getI18n()));
		if (Utilities.isVSANutanixEnabled())
			list.add(element(ClientStringBank.Nutanix.getI18n()));
		if (Utilities.isOracleCloudEnabled())
			list.add(element(ClientStringBank.Oracle_Cloud_Infra.getI18n()));
		if (Utilities.isDockerClientCreationEnabled())
			list.add(element(ClientStringBank.Docker.getI18n()));
		if (Utilities.isVSASCVMMEnabled())
			list.add(element(ClientStringBank.SCVMM.getI18n()));
		list.add(element(ClientStringBank.FusionCompute.getI18n()));
		list.add(element(ClientStringBank.Google_Cloud.getI18n()));
		if (Utilities.isVSAVCloudEnabled())
			list.add(element(ClientStringBank.vCloud_Director.getI18n()));
		list.add(element(ClientStringBank.AzureStack.getI18n()));
		list.add(element(ClientStringBank.Alibaba_Cloud.getI18n()));
		addSubPanel(EnumUtil.getI18n(ClientType.VIRTUAL_SERVER_CLIENT), list);

		list = new ArrayList<SubPanelElement>();
		list.add(element(IdaStringBank.Haddop.getI18n()));
		list.add(element(IdaStringBank.Greenplum.getI18n()));
		list.add(element(IdaStringBank.CASSANDRA.getI18n()));
		list.add(element(IdaStringBank.GPFS.getI18n()));
		// The Unix and Windows distributed file system types share one switch and appear or vanish
		// together.
		if (Utilities.isDistributedWindowsUnixFSEnabled()) {
			list.add(element(IdaStringBank.UXFS.getI18n()));
			list.add(element(IdaStringBank.WINFS.getI18n()));
		}
		list.add(element(IdaStringBank.GLUSTERFS.getI18n()));
		list.add(element(IdaStringBank.LUSTREFS.getI18n()));
		if (Utilities.isEnableDistributedClient())
			list.add(element(IdaStringBank.Mongo_DB.getI18n()));
		addSubPanel(IdaStringBank.Distributed_Client.getI18n(), list);

		list = new ArrayList<SubPanelElement>();
		list.add(element(XChangeStringBank.DAG.getI18n()));
		// When the wizard is turned off, OnePass is a plain button like the rest.
		if (Utilities.isOnePassClientCreationEnabled()) {
			// With the wizard, OnePass opens a popup of the three mailbox types.
			list.add(Utilities.disableWizardDialogExchangeOnePass() ? element(XChangeStringBank.OnePass.getI18n())
					: new SubPanelElement(XChangeStringBank.OnePass.getI18n(), XChangeStringBank.OnePass.getI18n(), ICON,
							listener, false, SubPanelElement.SpecialBehaviour.MAILBOX_CLIENT));
		}
		list.add(element(EnumUtil.getI18n(ClientType.NOTES_ONEPASS)));
		list.add(element(EnumUtil.getI18n(ClientType.RAC)));
		list.add(element(EnumUtil.getI18n(ClientType.DATAGUARD)));
		list.add(element(EnumUtil.getI18n(ClientType.DB2_DPF)));
		list.add(element(EnumUtil.getI18n(ClientType.DISTRIBUTED_DATABASE_CLIENT)));
		if (Utilities.isSqlAlwaysOnEnabled())
			list.add(element(EnumUtil.getI18n(ClientType.MSSQL_AG)));
		list.add(element(EnumUtil.getI18n(ClientType.SHAREPOINT_FARM)));
		addSubPanel(StringBank.APPLICATION_1.getI18n(), list);

		list = new ArrayList<SubPanelElement>();
		list.add(element(EnumUtil.getI18n(ClientType.WINDOWS_CLUSTER_CLIENT)));
		list.add(element(EnumUtil.getI18n(ClientType.UNIX_CLUSTER_CLIENT)));
		addSubPanel(StringBank.Clustered_Server.getI18n(), list);

		list = new ArrayList<SubPanelElement>();
		list.add(element(EnumUtil.getI18n(ClientType.WINDOWS)));
		list.add(element(EnumUtil.getI18n(ClientType.UNIX)));
		list.add(element(EnumUtil.getI18n(ClientType.OPEN_VMS_CLIENT)));
		list.add(element(EnumUtil.getI18n(ClientType.IBM_ISERIES_CLIENT)));
		// The value is read from the master CommCell context. The null check comes before
		// unboxing, so a missing key gives the two separate NAS and Network Share buttons.
		Boolean combined = (Boolean) ConsoleSettingMap.instance(RuntimeContext.instance().getMasterCSContext())
				.getConsoleKeyValue("bEnableAddNewNASAndNetworkShareClient");
		if (combined != null && combined) {
			list.add(element(IdaStringBank.NAS_NETWORK_SHARE.getI18n()));
		} else {
			list.add(element(EnumUtil.getI18n(ClientType.NAS)));
			list.add(element(IdaStringBank.NETWORK_SHARE.getI18n()));
		}
		list.add(element(IdaStringBank.NUTANIX_FILES.getI18n()));
		if (Utilities.isEdgeDriveEnabled())
			list.add(element(EnumUtil.getI18n(ClientType.EDGE_DRIVE_CLIENT)));
		// Unlike the Utilities switches above, this one is a console key checked by name.
		if (Utilities.isConsoleKeyEnabled("bEnableNFSObjectStore"))
			list.add(element(EnumUtil.getI18n(EdgeSystemDriveTypes.NFS_OBJECT_STORE)));
		list.add(element(StringBank.Object_Store.getI18n()));
		list.add(element(EnumUtil.getI18n(ClientType.CONTENT_STORE_CLIENT)));
		list.add(element(StringBank.HAC.getI18n()));
		addSubPanel(StringBank.File_System.getI18n(), list);

		list = new ArrayList<SubPanelElement>();
		list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_MAIL)));
		list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_DRIVE)));
		list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.SALESFORCE)));
		list.add(element(ClientStringBank.Oracle_Service.getI18n()));
		if (Utilities.isOneDriveClientEnabled())
			list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.ONEDRIVE)));
		list.add(element(SqlStringBank.AMAZON_SQL.getI18n()));
		list.add(element(SqlStringBank.Azure_SQL.getI18n()));
		addSubPanel(StringBank.Cloud_Apps.getI18n(), list);

		list = new ArrayList<SubPanelElement>();
		// The whole cloud storage group hangs on this switch, and the last three entries further
		// need bEnableCloudStorage.
		if (Utilities.isCloudBackupEnabled()) {
			list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.AMAZON_S3)));
			list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.AZURE_BLOB)));
			list.add(element(CloudConnectorStringBank.Azure_File.getI18n()));
			list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.AZURE_DATA_LAKE)));
			if (Utilities.isConsoleKeyEnabled("bEnableCloudStorage")) {
				list.add(element(ClientStringBank.Openstack_Swift.getI18n()));
				list.add(element(ClientStringBank.Oracle_Storage.getI18n()));
				list.add(element(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_CLOUD)));
			}
		}
		addSubPanel(CloudConnectorStringBank.Cloud_Storage.getI18n(), list);

		list = new ArrayList<SubPanelElement>();
		list.add(element(EnumUtil.getI18n(ClientType.REFERENCE_COPY_CLIENT)));
		list.add(element(EnumUtil.getI18n(ClientType.REMOTE_CLIENT)));
		// Compute server and Solr each depend on their own switch, but the two fixed entries above
		// mean addSubPanel always keeps this group.
		if (Utilities.isComputeServerEnabled())
			list.add(element(RestoreStringBank.Create_CA_Cloud.getI18n()));
		if (Utilities.isSolrBackupEnabled())
			list.add(element(RestoreStringBank.Create_Solr_Client.getI18n()));
		addSubPanel(StringBank.Others.getI18n(), list);
	}
}
