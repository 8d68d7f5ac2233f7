/*
 * Builds one shared, searchable window of client-type buttons and sends a click on any of them to
 * the dialog, wizard or controller that creates that kind of client. getInstance builds the window
 * once and clears its search on every call. Typing in the search box narrows the button panel
 * through updateSearch, which works out the text the field is about to hold and passes it to the
 * panel's filter. Clicks arrive in actionPerformed, which reads the clicked toggle button's name
 * and walks one long if/else chain of localized labels, opening the creator for the first match
 * with this dialog's context. Labels for the virtualization and cloud vendors are looked up once
 * per instance and kept in fields so the chain can compare against them.
 */
package telnerex.client;

import telnerex.clientgroup.ZooKeeperPropertiesDialog;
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
import telnerex.dialog.PDialog;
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
import telnerex.ida.cloudConnector.OracleServiceCloudAppFactory;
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
import telnerex.treenode.ClientsNode;
import telnerex.wizard.CCMAddRemoteClientController;
import telnerex.wizard.RegisterNewClientWizardXML;
import telnerex.wizard.Wizard3;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

@SuppressWarnings("serial")
public class AddNewClientDialogEx extends PDialog {

    /**
     * The one shared dialog. It stays null until the first getInstance call and nothing here
     * clears it afterwards, so every later call returns the same window.
     */
    private static AddNewClientDialogEx instance;

    /**
     * Creates the dialog lazily, so only the context passed on the first call is stored; contexts
     * passed on later calls are not used. The search is reset on every call, so a reopened window
     * filters for an empty query rather than for whatever was typed last time.
     */
    public static AddNewClientDialogEx getInstance(IContext context) {
        if (instance == null) {
            instance = new AddNewClientDialogEx(context);
        }
        // This runs only after construction, which matters because resetSearch filters the panel
        // that the constructor builds.
        instance.resetSearch();
        return instance;
    }
    /**
     * Context given to the constructor. The HAC and edge-drive branches of actionPerformed read
     * this field directly, while most other branches call getContext().
     */
    private IContext context = null;

    /**
     * Clears the box and filters again. '\n' has the value of KeyEvent.VK_ENTER (10), so
     * updateSearch takes its use-the-text-as-is path and passes the now empty string to the panel
     * filter.
     */
    private void resetSearch() {
        searchField.setText("");
        updateSearch('\n');
    }
    /**
     * Localized labels are looked up once, when the dialog is built. actionPerformed compares
     * button names against these fields, and because getInstance never builds a second dialog, the
     * values read here are the ones matched for as long as the instance lives.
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
    
    /**
     * These three cloud-storage labels lead to cloud-app factories in actionPerformed, not to the
     * virtualization dialog that the labels above open.
     */
    private final String Openstack_Swift = ClientStringBank.Openstack_Swift.getI18n();
    private final String Oracle_Storage = ClientStringBank.Oracle_Storage.getI18n();
    private final String Oracle_Service = ClientStringBank.Oracle_Service.getI18n();
    private final String dockerStr = ClientStringBank.Docker.getI18n();
    private final String scvmmStr = ClientStringBank.SCVMM.getI18n();
    private final String fusionComputeStr = ClientStringBank.FusionCompute.getI18n();
    private final String vcloudStr = ClientStringBank.vCloud_Director.getI18n();
    private final String googleCloudStr = ClientStringBank.Google_Cloud.getI18n();
    private final String azureStackStr = ClientStringBank.AzureStack.getI18n();
    private final String alibabaCloudStr = ClientStringBank.Alibaba_Cloud.getI18n();

    /**
     * Shared by the search row and updateSearch, which reads its current text on every typed key.
     */
    private RoundJTextField searchField = new RoundJTextField(20);
    /**
     * Button grid shown in the center. updateSearch calls its filter method, so this field must be
     * set before any search runs; getInstance ensures that by resetting only after the constructor
     * has finished.
     */
    NewClientPanel panel;

    /**
     * Lays out the search row at the top and the scrollable client panel in the center. The panel
     * is created after addSearchPanel, which works because the key listener only reaches the panel
     * once a key is actually typed.
     */
    private AddNewClientDialogEx(IContext context) {
        super(context, BaseFrame.instance(), false);
        this.context = context;

        addSearchPanel();
        panel = new NewClientPanel(context, this);
        JScrollPane pane = new JScrollPane(panel);
        this.getContentPane().add(pane, "Center");

        // The inherited button row is hidden, so clicking a client button in the panel is the only
        // action this window offers.
        buttonPane.setVisible(false);

        this.setTitle(ClientStringBank.Add_New_Client.getI18n());
        this.setIconImage(BaseFrame.instance().getIconImage());

        // pack lays out the children first. The fixed 800 by 550 size set next replaces the packed
        // size, and turning off resizing keeps it that way.
        this.pack();
        this.setSize(new Dimension(800, 550));
        this.setLocationRelativeTo(BaseFrame.instance());
        this.setResizable(false);
    }

    // Called from keyTyped, before the typed key has been applied to the field's text
    private void updateSearch(char c) {
        // Rebuilds the query the field will hold once the key is applied. Backspace drops the last
        // character, ASCII letters and digits are appended, and any other key leaves the text as
        // it is. The result is lowercased and trimmed before filtering. Example: field "vce" plus
        // a typed 'N' gives "vcen"; field "hyper" plus backspace gives "hype".
        String s;
        if (c == KeyEvent.VK_BACK_SPACE) {
            // Math.max holds the end index at zero on an empty field, so backspace on "" gives ""
            // instead of an exception from substring.
            s = searchField.getText()
                    .substring(0, Math.max(0, searchField.getText().length() - 1)).toLowerCase();
        } else if (c == KeyEvent.VK_ENTER) {
            s = searchField.getText().toLowerCase();
        } else if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122)
                || (c >= 48 && c <= 57)) {
            s = (searchField.getText() + c).toLowerCase();
        } else {
            s = searchField.getText().toLowerCase();
        }
        // Because of the trim, a query of spaces only filters the same way as an empty query.
        panel.filter(s.trim());
    }

    private void addSearchPanel() {
        // This local panel is the search row, not the panel field; it shadows that field only
        // inside this method.
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        panel.add(new JLabel(StringBank.SEARCH.getI18n()
                + ":"));

        // The field is given a width of 50 and keeps its current height.
        searchField.setSize(50, searchField.getHeight());

        panel.add(searchField);

        // Only keyTyped does any work, because it carries the typed character; the pressed and
        // released handlers are left empty.
        searchField.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                // The field's text does not yet include this character, which is why updateSearch
                // adds it itself.
                updateSearch(c);
            }

            @Override
            public void keyReleased(KeyEvent e) {

            }

            @Override
            public void keyPressed(KeyEvent e) {

            }
        });

        // North puts the search row above the scrolled client panel that the constructor adds in
        // the center.
        this.getContentPane().add(panel, "North");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The event source is cast to JCommandToggleButton without a check, so this handler
        // expects only those buttons. Their name, stored in the inherited actionCommand field, is
        // the label matched below. Branches are tested from top to bottom and the first match
        // wins; a name that matches none of them does nothing. Most tests ignore case, but the
        // ones using equals need an exact match.
        actionCommand = ((JCommandToggleButton) ae.getSource()).getName();
        if (actionCommand.equalsIgnoreCase(EnumUtil.getI18n(ClientType.NAS))) {
            // NAS opens the NDMP host dialog, parented to the main frame.
            new AddUpdateNDMPHostDialog(getContext(), BaseFrame.getInstance())
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(IdaStringBank.NAS_NETWORK_SHARE))) {

            // A flag from Utilities chooses between the two NAS network share flows: the client
            // dialog when streaming backup is enabled, and otherwise the host dialog.
            if (Utilities.isNasNetworkShareStreamingBackupEnabled()) {
                new AddNASNetworkShareClientDialog(getContext())
                .setVisible(true);
            } else {
                new AddNASNetworkShareHostDialog(this.getContext())
                        .setVisible(true);
            }
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(IdaStringBank.NUTANIX_FILES))) {
            // Nutanix Files opens the file-server pseudo-client dialog.
            new AddFileServerPseudoClientDialog(getContext()).setVisible(true);
        } else if (actionCommand.equals(EnumUtil
                .getI18n(ClientType.DISTRIBUTED_DATABASE_CLIENT))) {
            // An exact match on the distributed database client label opens the SAP HANA dialog,
            // titled with the generic create-pseudo-client text.
            SAPHANAInstancePropertyDialog d = new SAPHANAInstancePropertyDialog(
                    this.getContext());
            d.setTitle(StringBank.Create_Pseudo_Client.getI18n());
            d.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.DATAGUARD))) {
            // Data Guard and RAC each open their own XML property dialog with a create title set
            // before it is shown.
            OracleDataGaurdPropertyXMLDialog dlg = new OracleDataGaurdPropertyXMLDialog(
                    this.getContext());
            dlg.setTitle(ClientStringBank.Create_Dataguard_Client.getI18n());
            dlg.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.RAC))) {
            RACInstancePropertyXMLDialog dlg = new RACInstancePropertyXMLDialog(
                    this.getContext());
            dlg.setTitle(ClientStringBank.Create_RAC_Client.getI18n());
            dlg.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.DB2_DPF))) {
            // The DPF dialog is given a new DB2InstanceNode built for this context, with the two
            // flags passed as true.
            DB2InstancePropertyDialog d = new DB2InstancePropertyDialog(
                    new DB2InstanceNode(this.getContext(), 0, ""), true, true);
            d.setTitle(ClientStringBank.Create_DPF_Client.getI18n());
            d.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.DISTRIBUTED_DATABASE_CLIENT))) {
            // This tests the same label as the earlier SAP HANA branch but ignores case, and it
            // sets the HANA-specific title instead.
            SAPHANAInstancePropertyDialog d = new SAPHANAInstancePropertyDialog(
                    this.getContext());
            d.setTitle(ClientStringBank.Create_HANA_Client.getI18n());
            d.setVisible(true);
        } else if (actionCommand
                .equalsIgnoreCase(XChangeStringBank.DAG.getI18n())
                || actionCommand
                        .equalsIgnoreCase(EnumUtil
                                .getI18n(ClientType.EXCHANGE_2010_DAG_CLIENT))) {
            // Either the DAG label or the Exchange 2010 DAG client label opens the same DAG
            // pseudo-client dialog.
            new DagPseudoClientCreationDialog(this.getContext())
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(vCenterStr)) {
            // Each hypervisor or cloud label in this run maps to one VSVendor value passed to the
            // same VSClientCreationDialog. Adding a vendor takes a label field above plus a branch
            // here.
            new VSClientCreationDialog(this.getContext(), VSVendor.VMW)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(amazonStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.AMAZON)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(hyperVStr)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.MICROSOFT).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(xenServer)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.XEN_SERVER).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(redHat)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.REDHAT)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(oracleVMStr)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.ORACLE_VM).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(azureStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.AZURE)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(nutanixStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.NUTANIX)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(dockerStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.DOCKER)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(scvmmStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.SCVMM)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(oracleCloudStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.ORACLE_CLOUD)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(oracleCloudInfraStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.ORACLE_CLOUD_INFRASTRUCTURE)
                    .setVisible(true);    
        } else if (actionCommand.equalsIgnoreCase(IdaStringBank.NETWORK_SHARE
                        .getI18n())) {
            // The plain network share label opens the non-NDMP creation dialog, unlike the NAS
            // network share branch above.
            new NonNDMPClientCreationDialog(getContext()).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.REFERENCE_COPY_CLIENT))) {
            // Reference copy clients have their own creation dialog.
            new ReferenceCopyClientCreationDialog(getContext())
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(openstackStr)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.OPENSTACK).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(fusionComputeStr)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.FUSIONCOMPUTE).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(vcloudStr)) {
            new VSClientCreationDialog(this.getContext(), VSVendor.VCLOUD)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(googleCloudStr)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.GOOGLE_CLOUD).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(azureStackStr)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.AZURE_STACK).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(alibabaCloudStr)) {
            new VSClientCreationDialog(this.getContext(),
                    VSVendor.ALIBABA_CLOUD).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.CONTENT_STORE_CLIENT))) {
            // The object-server dialog's constructor declares RemoteException. On failure the
            // stack trace is printed and the message is shown to the user as an error, and no
            // dialog opens.
            try {
                new NewObjServerPsuedoClientDialog(this.getContext(),
                        ObjectServerType.CONTENT_STORE).setVisible(true);
            } catch (RemoteException e) {
                e.printStackTrace();
                Utilities.showErrorMessage(e.getMessage());
            }
        }
        else if (actionCommand.equalsIgnoreCase(StringBank.HAC.getI18n())) {
            // HAC opens the ZooKeeper properties dialog in ADD mode on a new, empty ClientInfo.
            new ZooKeeperPropertiesDialog(this.context, new ClientInfo(),
                    OperationType.ADD, null).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.WINDOWS))
                || actionCommand.equalsIgnoreCase(EnumUtil
                        .getI18n(ClientType.UNIX))
                || actionCommand.equalsIgnoreCase(EnumUtil
                        .getI18n(ClientType.WINDOWS_CLUSTER_CLIENT))
                || actionCommand.equalsIgnoreCase(EnumUtil
                        .getI18n(ClientType.UNIX_CLUSTER_CLIENT)))
        {
            // Four labels share this branch: Windows, Unix and both cluster types. With the
            // new-protocol preference set, a Wizard3 is set up through RegisterNewClientWizardXML
            // for the chosen type; otherwise the DummyClientCreationDialog receives the raw label
            // instead of a type.
            if (UserPreferences.instance().isNewProtocol()) {
                Wizard3 wizard = new Wizard3(getContext(), this, false);
                // WINDOWS is the default. The checks below replace it with one of the other three
                // types, so it stays WINDOWS only when the label was the Windows one.
                ClientType clientType = ClientType.WINDOWS;

                if (actionCommand.equalsIgnoreCase(EnumUtil
                        .getI18n(ClientType.UNIX))) {
                    clientType = ClientType.UNIX;
                } else if (actionCommand.equalsIgnoreCase(EnumUtil
                        .getI18n(ClientType.WINDOWS_CLUSTER_CLIENT))) {
                    clientType = ClientType.WINDOWS_CLUSTER_CLIENT;
                } else if (actionCommand.equalsIgnoreCase(EnumUtil
                        .getI18n(ClientType.UNIX_CLUSTER_CLIENT))) {
                    clientType = ClientType.UNIX_CLUSTER_CLIENT;
                }

                // Built with the wizard before the wizard is shown; its reference is not kept
                // here.
                new RegisterNewClientWizardXML(getContext(), wizard,
                        clientType);
                wizard.setVisible(true);
            } else {
                DummyClientCreationDialog d = new DummyClientCreationDialog(
                        this.getContext(), actionCommand);

                // The dialog is centered on the main frame when one exists, and otherwise keeps
                // its default placement.
                CVFrame frame = BaseFrame.getInstance();
                if (frame != null) {
                    d.setLocationRelativeTo(frame);
                }

                d.setVisible(true);
            }
        }

        else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(ClientType.OPEN_VMS_CLIENT))
                || actionCommand.equalsIgnoreCase(EnumUtil
                        .getI18n(ClientType.IBM_ISERIES_CLIENT)))
        {
            // OpenVMS and IBM iSeries share one dialog. This flag sets both the pseudo-client type
            // in a new ClientInfo and the last argument of OpenVMSEditDialog.
            boolean isIseries = actionCommand
                    .equalsIgnoreCase(EnumUtil
                            .getI18n(ClientType.IBM_ISERIES_CLIENT));
            ClientInfo cinfo = new ClientInfo();
            cinfo.getPseudoClientInfo()
                    .setClientType(isIseries ? ClientType.IBM_ISERIES_CLIENT
                            : ClientType.OPEN_VMS_CLIENT);
            new OpenVMSEditDialog(this.getContext(), cinfo, isIseries)
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(CloudAppsInstanceType.GOOGLE_MAIL))) {
            // Each cloud-app branch builds a new InstanceInformation, sets its instance type, then
            // hands it to a factory whose dialog the static showDialog opens.
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.GOOGLE_MAIL);
            // Google Mail and Google Drive are both marked as enterprise before the dialog opens.
            cloudappInstance.getCloudAppsInstance().getGInstance()
                    .setIsEnterprise(true);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new GoogleCloudAppFactory(getContext(),
                            cloudappInstance));
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(CloudAppsInstanceType.GOOGLE_DRIVE))) {
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.GOOGLE_DRIVE);
            cloudappInstance.getCloudAppsInstance().getGInstance()
                    .setIsEnterprise(true);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new GoogleCloudAppFactory(getContext(),
                            cloudappInstance));
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(CloudAppsInstanceType.SALESFORCE))) {
            // Salesforce sets only the instance type before the dialog opens.
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.SALESFORCE);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new SalesforceCloudAppFactory(getContext(),
                            cloudappInstance));
        } else if (actionCommand.equalsIgnoreCase(CloudConnectorStringBank.Azure_File.getI18n())) {
            // Azure File reuses the AZURE_BLOB instance type. Only the preset host URL
            // AZURE_FILE_URL separates it from the plain Azure Blob branch below, which leaves the
            // host URL unset.
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.AZURE_BLOB);
            cloudappInstance.getCloudAppsInstance().getAzureInstance().setHostURL(AzureCloudAppFactory.AZURE_FILE_URL);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new AzureCloudAppFactory(getContext(),
                            cloudappInstance));
        }else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(CloudAppsInstanceType.AZURE_BLOB))) {
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.AZURE_BLOB);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new AzureCloudAppFactory(getContext(),
                            cloudappInstance));
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(CloudAppsInstanceType.AMAZON_S3))) {
            // Amazon S3 sets only the instance type and uses its own factory.
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.AMAZON_S3);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new AmazonS3CloudAppFactory(getContext(),
                            cloudappInstance));
        } else if (actionCommand.equalsIgnoreCase(Openstack_Swift)) {
            // These three label fields, resolved at construction, map to the OPEN_STACK,
            // ORACLE_STORAGE_SERVICE and ORACLE_DATABASE instance types, each with its own
            // factory.
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.OPEN_STACK);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new OpenStackSwiftCloudAppFactory(getContext(),
                            cloudappInstance));            
        } else if (actionCommand.equalsIgnoreCase(Oracle_Storage)) {
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.ORACLE_STORAGE_SERVICE);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new OracleStorageAppFactory(getContext(),
                            cloudappInstance));    
            
        } else if (actionCommand.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.GOOGLE_CLOUD))) {
            // Google Cloud and Azure Data Lake share CloudStorageFactory; only the instance type
            // set here tells them apart.
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.GOOGLE_CLOUD);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new CloudStorageFactory(getContext(),
                            cloudappInstance));
        } else if (actionCommand.equalsIgnoreCase(EnumUtil.getI18n(CloudAppsInstanceType.AZURE_DATA_LAKE))) {
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.AZURE_DATA_LAKE);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new CloudStorageFactory(getContext(),
                            cloudappInstance));
            
        } else if (actionCommand.equalsIgnoreCase(Oracle_Service)) {
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.ORACLE_DATABASE);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new OracleServiceCloudAppFactory(getContext(),
                            cloudappInstance));                   
        } else if (actionCommand.equalsIgnoreCase(EnumUtil
                .getI18n(CloudAppsInstanceType.ONEDRIVE))) {
            InstanceInformation cloudappInstance = new InstanceInformation();
            cloudappInstance.getCloudAppsInstance().setInstanceType(
                    CloudAppsInstanceType.ONEDRIVE);
            // OneDrive is marked as enterprise, as the Google branches are.
            cloudappInstance.getCloudAppsInstance().getOneDriveInstance().setIsEnterprise(true);
            CloudApplicationInstancePropertyDialog
                    .showDialog(new OneDriveCloudAppFactory(getContext(),
                            cloudappInstance));
        } else if (actionCommand.equalsIgnoreCase(SqlStringBank.AMAZON_SQL.getI18n())) {
            // Amazon SQL and Azure SQL reuse the virtualization dialog, passing the vendor plus
            // the SQL label as a third argument.
            new VSClientCreationDialog(this.getContext(), VSVendor.AMAZON,
                    SqlStringBank.AMAZON_SQL.getI18n()).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(SqlStringBank.Azure_SQL.getI18n())) {
            new VSClientCreationDialog(this.getContext(), VSVendor.AZURE,
                    SqlStringBank.Azure_SQL.getI18n()).setVisible(true);
        }
          
        else if (actionCommand.equals(EnumUtil
                .getI18n(ClientType.MSSQL_AG))) {
            // An exact match on the availability-group label opens the Always On dialog with null
            // and true passed, and its create title set before it is shown.
            SqlAlwaysOnClientCreationDialog d = new SqlAlwaysOnClientCreationDialog(
                    this.getContext(), null, true);
            d.setTitle(SqlStringBank.Sql_Always_on_Create_Client.getI18n());
            d.setVisible(true);
        }
        //for edgeDrive
        else if(actionCommand.equalsIgnoreCase(EnumUtil.getI18n(ClientType.EDGE_DRIVE_CLIENT)))
	{
	    // Edge drive, NFS object store and object store pass the context field directly instead of
	    // calling getContext().
	    new EDPsuedoClientDialog(this.context).setVisible(true);
        }
        else if(actionCommand.equalsIgnoreCase(EnumUtil.getI18n(EdgeSystemDriveTypes.NFS_OBJECT_STORE)))
        {
            new NFSObjectStoreClientDialog(this.context).setVisible(true);
        }
        else if(actionCommand.equalsIgnoreCase(StringBank.Object_Store.getI18n()))
        {
            new ContentStorePsuedoClientDialog(this.context).setVisible(true);
        }
        //end edgeDrive
    	else if (actionCommand.equalsIgnoreCase(EnumUtil.getI18n(ClientType.REMOTE_CLIENT))) {   		
            // For a remote client this method only builds the controller; nothing here calls
            // setVisible.
            new CCMAddRemoteClientController(this.getContext());
    	}
        else if (actionCommand.equals(EnumUtil
                .getI18n(ClientType.SHAREPOINT_FARM))) {
            // An exact match on the SharePoint farm label opens the new-farm dialog.
            new NewSharePointFarmDialog(this.getContext())
                    .setVisible(true);
        }
        else if (actionCommand.equals(XChangeStringBank.OnePass.getI18n())
                || actionCommand.equals(EnumUtil
                        .getI18n(ClientType.EXCHANGE_ONEPASS))) {
            // Either the OnePass label or the Exchange OnePass client label opens the OnePass
            // dialog for EXCHANGE_ONEPASS, titled for Exchange.
            OnePassClientCreationDialog d = new OnePassClientCreationDialog(
                    getContext(), ClientType.EXCHANGE_ONEPASS, null);
            d.setTitle(XChangeStringBank.Exchange_OnePass_Client.getI18n());
            d.setVisible(true);
            
        }
        else if (actionCommand.equals(XChangeStringBank.User_Mailbox
                .getI18n())) {
            // The three mailbox labels all build ExchangeOnePassClientCreation for
            // EXCHANGE_ONEPASS and differ only in the backup set type. As with the remote client,
            // nothing here calls setVisible on the result.
            new ExchangeOnePassClientCreation(getContext(),
                    ClientType.EXCHANGE_ONEPASS, null,
                    ExchangeOnePassBackupsetType.USER_MAILBOXES, false, null);
        } else if (actionCommand.equals(XChangeStringBank.Journal_Mailbox
                .getI18n())) {
            new ExchangeOnePassClientCreation(getContext(),
                    ClientType.EXCHANGE_ONEPASS, null,
                    ExchangeOnePassBackupsetType.JOURNAL_MAILBOXES, false, null);
        } else if (actionCommand
                .equals(XChangeStringBank.ContentStore_Mailbox.getI18n())) {
            new ExchangeOnePassClientCreation(getContext(),
                    ClientType.EXCHANGE_ONEPASS, null,
                    ExchangeOnePassBackupsetType.CONTENTSTORE_MAILBOX, false,
                    null);
        } else if(actionCommand.equals(EnumUtil.getI18n(ClientType.NOTES_ONEPASS)))
        {
        	// Notes OnePass uses the same dialog class with the NOTES_ONEPASS type, and sets no
        	// title here, unlike the Exchange branch.
        	OnePassClientCreationDialog d = new OnePassClientCreationDialog(
                    getContext(), ClientType.NOTES_ONEPASS, null);
            d.setVisible(true);
        }
        else if (actionCommand.equals(IdaStringBank.Haddop.getI18n())
                    || actionCommand.equals(IdaStringBank.Greenplum.getI18n())
                    || actionCommand.equals(IdaStringBank.GPFS.getI18n())
                    || actionCommand.equals(IdaStringBank.UXFS.getI18n())
                    || actionCommand.equals(IdaStringBank.WINFS.getI18n())
                    || actionCommand.equals(IdaStringBank.CASSANDRA.getI18n())
                    || actionCommand.equals(IdaStringBank.Mongo_DB.getI18n())
                    || actionCommand.equals(IdaStringBank.GLUSTERFS.getI18n())
                    || actionCommand.equals(IdaStringBank.LUSTREFS.getI18n())) {
            // Nine labels share this branch, tested with exact equals. The label itself is turned
            // into an enum by DistributedClientUtils.getEnumForString, so the button name must be
            // exactly one of these strings.
            new DistributedClientDialog(this.getContext(),
                    DistributedClientUtils.getEnumForString(actionCommand))
                    .setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(RestoreStringBank.Create_CA_Cloud
                .getI18n())
                || actionCommand
                        .equalsIgnoreCase(RestoreStringBank.New_CA_Cloud
                                .getI18n())) {
            // Either the create or the new CA cloud label builds the analyzer dialog with the
            // clients tree node for this context; nothing here calls setVisible on it.
            new AnalyzerClientDialog(this.getContext(),
                    ClientsNode.instance(this.getContext()));
        } else if (actionCommand.equalsIgnoreCase(RestoreStringBank.Create_Solr_Client
                .getI18n())
                || actionCommand
                        .equalsIgnoreCase(RestoreStringBank.New_Solr_Client
                                .getI18n())) {
            // Either Solr label builds the index client dialog in the same way, with the clients
            // tree node and no setVisible call here.
            new SolrIndexClientDialog(this.getContext(),
                    ClientsNode.instance(this.getContext()));
        }
    }
}
