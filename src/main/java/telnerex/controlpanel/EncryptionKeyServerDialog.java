/*
 * Dialog for adding or editing an encryption key provider of type KMIP, SafeNet, AWS KMS,
 * passphrase or Azure Key Vault, chosen by encKeyType, with ADD or EDIT chosen by operation. The
 * constructor builds the fields, lays out General, Security and Associated Entities tabs with rows
 * picked by type, then copies the existing provider's values in on EDIT. On OK the input is
 * validated, a passphrase change may need typed confirmation, and a fresh EncKeyProvider is built
 * and sent as an add or modify request; only a zero error code closes the dialog and reloads
 * serversList. Browse buttons set a flag and open a client browser, which calls back setSrcPath.
 */
package telnerex.controlpanel;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.SecurityPanelXML;
import telnerex.commcell.security.SecurityPanelNew;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.CVJViewPort;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.NumericTextField;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cvmmInst.CvmmInstStringBank;
import telnerex.dialog.PDialog;
import telnerex.features.security.EntityToRoleAssociationsPanel;
import telnerex.features.security.SecurityStringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.App.AddEncKeyProviderReq;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.AzureCredentialInfo;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.CloudVendorRegionEntity;
import telnerex.msgs.App.CloudVendorZoneEntity;
import telnerex.msgs.App.EncKeyProvider;
import telnerex.msgs.App.EncKeyProviderProperties;
import telnerex.msgs.App.EncKeyProviderType;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetRegionsInfoReq;
import telnerex.msgs.App.GetRegionsInfoResp;
import telnerex.msgs.App.ModifyEncKeyProviderReq;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.KeyManagementServerEntity;
import telnerex.net.IdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.table.NTableModel;
import telnerex.table.ReadOnlyTableModel;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.TreenodeStringBank;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Implements BrowsePath so the ClientBrowseDialog opened by localBrowseActionPerfromed can hand
 * the chosen path back through setSrcPath.
 */
public class EncryptionKeyServerDialog extends PDialog implements BrowsePath {

    private IContext context;
    /**
     * The two radio buttons choose, for AWS KMS only, between a profile from a credentials file
     * and typed access keys; initFields groups them and selects the file option first.
     */
    private JRadioButton useCredFileRb = new JRadioButton(ControlpanelStringBank.UseCredentialsFile.getI18n());
    private JRadioButton enterAccessInfoRb = new JRadioButton(ControlpanelStringBank.EnterAccessInformation.getI18n());
    /**
     * Each TogglePanel is bound to one radio button in initFields; getGeneralPanel fills them only
     * for AWS KMS.
     */
    private TogglePanel accessKeyPanel;
    private TogglePanel useCredPanel;
    private JTextField encKeyDisplayNameTF;
    private JTextField encKeyTypeTF;
    private JTextField cipherTF;
    private JTextField configFilePathTF;
    private JTextField caCertificateTF;
    private JTextField certificateKeyTF;
    private JTextField certificateTF;
    private JTextField serverTF;
    private JTextField profileNameTf;
    NumericTextField portTF;
    NameTextField accessKeyTextField;
    JPasswordField secretAccessKeyTextField;
    JPasswordField verifySecretAccessKeyTextField;
    JPasswordField sslPassPhraseTF;
    JPasswordField verifySSLPassPhraseTF;
    /**
     * Provider being edited. It is read even on ADD (Azure credential in initFields, provider id
     * in getSecurityPanel, associations in associationPanel), so the caller must pass one with
     * provider and properties set.
     */
    private EncKeyProvider keyProvider;
    /**
     * Drives which rows getGeneralPanel lays out, which checks isUserInputValid runs, which
     * properties are sent and which key lengths are offered; it is also part of the saved dialog
     * size key.
     */
    EncKeyProviderType encKeyType;
    /**
     * Reloaded through loadThirdPartyEncryption after a successful add or modify so the list shows
     * the change.
     */
    KeyManagementServersDialog serversList;

    // to decide on the type of operation ADD or EDIT
    private static final int ADD = 1;
    private static final int EDIT = 2;
    /**
     * Only ADD and EDIT change behaviour; sendRequest returns true without sending anything for
     * any other value.
     */
    private int operation = ADD;

    /**
     * One key length combo serves KMIP, passphrase and Azure Key Vault; its items come from
     * getKeyLenItems.
     */
    SortedComboBoxModel keyLenComboModel = new SortedComboBoxModel();
    SComboBox keyLenCmbBox = new SComboBox(keyLenComboModel);
    /**
     * Azure Key Vault encryption types; the item ids are matched against the provider's encryption
     * type on EDIT and sent as the encryption type on OK.
     */
    SortedComboBoxModel encTypeComboModel = new SortedComboBoxModel();
    SComboBox encTypeCmbBox = new SComboBox(encTypeComboModel);
    /**
     * Holds region names, not codes; the code is looked up in AmazonRegionHashMap when the request
     * is built.
     */
    SortedComboBoxModel regionComboModel = new SortedComboBoxModel();
    SComboBox regionCmbBox = new SComboBox(regionComboModel);
    /**
     * Static region caches, shared by every instance of this dialog and refilled by each
     * populateRegions call that gets a good response; AmazonRegionHashMap maps a region name to
     * the item whose name is the region code.
     */
    private static List<IdIdNameItem> AmazonZones = null;
    private static List<IdNameItem> AmazonRegionNames = null;
    private static List<IdNameItem> AmazonRegionCodes = null;
    private static HashMap<String,IdNameItem> AmazonRegionHashMap = null;
    /**
     * Fixed texts shown in the read-only type field for the passphrase and Azure Key Vault types,
     * in place of the enum's text.
     */
    private static final String encryptionTypePassphrase = "AES";
    private static final String encryptionTypeAzure = "AZURE KEY VAULT";

    SortedComboBoxModel encryptionKeyLengthComboModel = new SortedComboBoxModel();
    private SComboBox encryptionKeyLengthCmbBox = new SComboBox(encryptionKeyLengthComboModel);
    private JPasswordField passphraseTextField = new JPasswordField();
    private JPasswordField confirmPassphraseTextField = new JPasswordField();
    private JPanel exportPassPhrasePanel = new JPanel();
    private NTableModel exportPassPhraseTblModel = new NTableModel();
    private NTable exportPassPhraseTbl = new NTable(exportPassPhraseTblModel);

    /**
     * Created in getGeneralPanel only for the passphrase type, so it stays null for the others;
     * fillDetails checks it for null.
     */
    private PassphraseExportPanel passphraseExportPanel;

    /**
     * Shows the stored passphrase file name; only laid out when a passphrase provider is edited.
     */
    private JLabel passphraseFileName = new JLabel();

    JButton safeNetButton = new JButton(StringBank.BROWSE.getI18n());;
    JButton certificateKeyButton = new JButton(StringBank.BROWSE.getI18n());;
    JButton certificateButton = new JButton(StringBank.BROWSE.getI18n());;
    JButton caCertificateButton = new JButton(StringBank.BROWSE.getI18n());;
    /**
     * Records which browse button was pressed last so setSrcPath knows which field gets the path;
     * actionPerformed sets exactly one true and the rest false, and all start false as field
     * defaults.
     */
    boolean safeNet, certificate, certificateKey, caCertificate=false;
    /**
     * Secondary dialog opened by the Update button; whether it changed the passphrase, and its old
     * and new values, decide what okButtonActionPerformed and populateItemsToSendToServer send.
     */
    UpdatePassword updatePassword;
    /**
     * Written into every secret field on EDIT; wherever a secret field still equals this string on
     * OK, that secret is left out of the request and the stored value stays as it is.
     */
    public final String DEFAULT_PASSWORD="9876543210";
    /**
     * Profile name prefilled for a new AWS KMS provider, and on EDIT when access keys are in use.
     */
    public final String DEFAULT_PROFILE_NAME="default";
    private JButton updatePasswordBtn = new JButton(StringBank.UPDATE_1.getI18n());

    /**
     * Built in initFields from the provider's stored Azure credential; it validates, populates and
     * returns the Azure credential data.
     */
    private KeyManagementAzureCredentialPanel azureAppAccountPanel;

    /**
     * Only one of the two security panels is created, depending on
     * Utilities.isNewSecurityEnabled(); the other stays null, which populateItemsToSendToServer
     * relies on.
     */
    protected SecurityPanelXML securityPanelXML = null;
	protected SecurityPanelNew securityPanelNew = null;

    /**
     * The order is required: initFields creates the widgets, init lays them out and creates
     * passphraseExportPanel, fillDetails then fills them, and pack sizes the dialog only after the
     * tabs hold all rows.
     */
    public EncryptionKeyServerDialog(IContext context, KeyManagementServersDialog serversList, EncKeyProvider keyProvider, EncKeyProviderType encKeyType, int operation) {
        super(context, BaseFrame.instance(), true);
        this.context = context;
        this.updatePassword = new UpdatePassword(context);
        this.keyProvider = keyProvider;
        this.encKeyType = encKeyType;
        this.operation = operation;
        this.serversList = serversList;

        setTitle(ControlpanelStringBank.keyProviderProperties.getI18n());
        initFields();
        init();
        fillDetails();
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Creates the text fields, fills the key length and Azure type combos, and wires every button
     * to this dialog's actionPerformed; encKeyType and keyProvider must already be set.
     */
    private void initFields() {

        encKeyDisplayNameTF = new JTextField(32);
        encKeyTypeTF = new JTextField(32);
        cipherTF = new JTextField(32);
        configFilePathTF = new JTextField(32);
        sslPassPhraseTF = new JPasswordField();
        verifySSLPassPhraseTF = new JPasswordField();
        verifySecretAccessKeyTextField = new JPasswordField();
        sslPassPhraseTF = new JPasswordField();
        serverTF = new JTextField(32);
        portTF = new NumericTextField();
        profileNameTf = new JTextField(32);


        portTF.setHorizontalAlignment(SwingConstants.LEFT);

        // Depends on encKeyType, which the constructor assigns before calling this method.
        keyLenComboModel.addAll(getKeyLenItems());

        encTypeComboModel.addElement(new IdNameItem(1001, ControlpanelStringBank.rsa.getI18n()));
        encTypeComboModel.addElement(new IdNameItem(1002, ControlpanelStringBank.rsaHsm.getI18n()));


        // The cipher is fixed display text, and both type and cipher fields are disabled so they
        // cannot be edited.
        cipherTF.setText("AES (Rijndael)");
        encKeyTypeTF.setEnabled(false);
        cipherTF.setEnabled(false);

        accessKeyTextField = new NameTextField(255.0);
        secretAccessKeyTextField = new JPasswordField();
        caCertificateTF = new JTextField(32);
        certificateKeyTF = new JTextField(32);
        certificateTF = new JTextField(32);

        // All four browse buttons and the Update button go to actionPerformed, which tells them
        // apart by event source.
        safeNetButton.addActionListener(this);
        certificateButton.addActionListener(this);
        certificateKeyButton.addActionListener(this);
        caCertificateButton.addActionListener(this);
        updatePasswordBtn.addActionListener(this);

        // Reads the stored Key Vault credential even when the type is not Azure Key Vault or the
        // operation is ADD; the panel is only shown for Azure Key Vault.
        AzureCredentialInfo azureCredendial = keyProvider.getProperties().getKeyVaultCredential();
        azureAppAccountPanel = new KeyManagementAzureCredentialPanel(this.context,azureCredendial);

        // The group keeps the two AWS options mutually exclusive; file mode is the starting choice
        // and fillDetails may switch it on EDIT.
        ButtonGroup group = new ButtonGroup();
        group.add(useCredFileRb);
        group.add(enterAccessInfoRb);
        useCredFileRb.setSelected(true);

        // Each TogglePanel is tied to its radio button, so choosing one option switches between
        // the two AWS input groups.
        accessKeyPanel = new TogglePanel(enterAccessInfoRb);
        accessKeyPanel.setLayout(new GridBagLayout());

        useCredPanel = new TogglePanel(useCredFileRb);
        useCredPanel.setLayout(new GridBagLayout());

    }

    /**
     * Azure Key Vault gets 2048 and 3072; every other type gets 128 and 256. For example, a KMIP
     * provider shows 128 and 256 in the combo.
     */
    private Integer[] getKeyLenItems() {
        List<Integer> items = new ArrayList <Integer>() ;
        if( encKeyType.getEnumValue() == EncKeyProviderType.AZURE_KEY_VAULT.getEnumValue() ) {
            items.add(new Integer("2048"));
            items.add(new Integer("3072"));
        } else {
            items.add(new Integer("128"));
            items.add(new Integer("256"));
        }

        return items.toArray(new Integer[items.size()]);
    }

    /**
     * Tab order is General, Security, Associated Entities.
     */
    private void init() {

        tabbedPane.add(StringBank.GENERAL.getI18n(), getGeneralPanel());
        tabbedPane.add(StringBank.SECURITY.getI18n(), getSecurityPanel());
        tabbedPane.add(SecurityStringBank.Associated_Entities.getI18n(), associationPanel());
    }

    /**
     * With the new security model the panel gets a GenericEntity carrying the provider id and
     * KEY_MANAGEMENT_SERVER_ENTITY type plus the provider's current associations; otherwise the
     * XML-based panel is built without an entity.
     */
    private JPanel getSecurityPanel() {
    	if( Utilities.isNewSecurityEnabled()) {
    		GenericEntity entity = new GenericEntity();
    		entity.setKeyProviderId(keyProvider.getProvider().getKeyProviderId());
    		entity.set_type_(EntityType.KEY_MANAGEMENT_SERVER_ENTITY);
    		securityPanelNew = new SecurityPanelNew(this.getContext(), entity, keyProvider.getSecurityAssociations(), null, this);
    		return securityPanelNew;
    	} else {
    		securityPanelXML = new SecurityPanelXML(this.getContext(), null);
    		return securityPanelXML;
    	}
    }

    /**
     * Builds the provider info box: the name row always, then a type row whose label depends on
     * the type, then the rows for that type only.
     */
    private JPanel getGeneralPanel() {

        JPanel generalPanel = new JPanel(new GridBagLayout());

        JPanel namePanel = new JPanel();
        namePanel.setLayout(new GridBagLayout());
        namePanel.setBorder(BorderFactory.
                createTitledBorder(
                ControlpanelStringBank.keyProvider_Info.getI18n()));

        LayoutUtils.addRow(namePanel,
                new JComponent[]{new JLabel(ControlpanelStringBank.keyProviderName.getI18n()), encKeyDisplayNameTF}, true);

        // Passphrase providers label the type row as encryption type; every other type labels it
        // as key provider type.
        if (encKeyType.getEnumValue() == EncKeyProviderType.PASSPHRASE.getEnumValue() && encKeyType.getEnumValue() != EncKeyProviderType.AZURE_KEY_VAULT.getEnumValue()) {
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.encryptionType.getI18n()), encKeyTypeTF}, true);
        } else {
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.keyProviderType.getI18n()), encKeyTypeTF}, true);
        }

        // KMIP needs cipher, key length, server, port, client certificate and key, an SSL
        // passphrase with verification, and a CA certificate; isUserInputValid checks these in the
        // same order.
        if (encKeyType.getEnumValue() == EncKeyProviderType.KMIP.getEnumValue()) {
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.Cipher.getI18n()), cipherTF}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.Key_Length.getI18n()), keyLenCmbBox}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(StringBank.SERVER_1.getI18n()), serverTF}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.Port.getI18n()), portTF}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.CERTIFICATE.getI18n()), certificateTF, certificateButton}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.CERTIFICATE_KEY.getI18n()), certificateKeyTF, certificateKeyButton}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JLabel(ControlpanelStringBank.sslPassPhrase.getI18n()), sslPassPhraseTF}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JLabel(ControlpanelStringBank.verifySSLPassPhrase.getI18n()), verifySSLPassPhraseTF}, true);


            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.CA_Certificate.getI18n()), caCertificateTF, caCertificateButton}, true);
        } else if (encKeyType.getEnumValue() == EncKeyProviderType.SAFENET.getEnumValue()) {
            // SafeNet needs only a configuration file, picked with safeNetButton, and an optional
            // SSL passphrase with verification.
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JLabel(ControlpanelStringBank.configurationFilePath.getI18n()), configFilePathTF, safeNetButton}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JLabel(ControlpanelStringBank.sslPassPhrase.getI18n()), sslPassPhraseTF}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JLabel(ControlpanelStringBank.verifySSLPassPhrase.getI18n()), verifySSLPassPhraseTF}, true);

        } else if (encKeyType.getEnumValue() == EncKeyProviderType.AWS_KMS.getEnumValue()) {
            // Region and keys go into the access key panel and the profile name into the
            // credentials file panel; both panels are then added, and the radio buttons decide
            // which one is active.
            LayoutUtils.addRow(accessKeyPanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.Region.getI18n()), regionCmbBox}, true);

            LayoutUtils.addRow(accessKeyPanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.Amazon_AccessKey.getI18n()), accessKeyTextField}, true);
            LayoutUtils.addRow(accessKeyPanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.Amazon_SecretAccessKey.getI18n()), secretAccessKeyTextField}, true);
            LayoutUtils.addRow(accessKeyPanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.Amazon_Verify_SecretAccessKey.getI18n()), verifySecretAccessKeyTextField}, true);
            LayoutUtils.addRow(useCredPanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.ProfileName.getI18n()), profileNameTf}, true);

            LayoutUtils.addRow(namePanel,
                    new JComponent[]{useCredPanel},0, true, 0);

            LayoutUtils.addRow(namePanel,
                    new JComponent[]{accessKeyPanel},0, true, 0);

        } else if (encKeyType.getEnumValue() == EncKeyProviderType.PASSPHRASE.getEnumValue()) {
            // Passphrase providers choose a key length, then enter the passphrase directly on ADD
            // or through the Update button on EDIT.
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.encryptionKeyLength.getI18n()), keyLenCmbBox}, true);
            // On EDIT the passphrase field is read-only and only changes through the Update
            // button, and the stored file name is shown; on ADD a confirm field is added instead.
            if (operation == EDIT) {
                LayoutUtils.fillHorizontal(passphraseTextField);
                LayoutUtils.addRow(namePanel,
                        new JComponent[]{new JSLabel(ControlpanelStringBank.Passphrase.getI18n()), passphraseTextField, updatePasswordBtn}, true);
                LayoutUtils.addRow(namePanel,
                        new JSLabel(ControlpanelStringBank.passphraseFileName.getI18n()), passphraseFileName, true);
                    passphraseTextField.setEditable(false);
            } else {
                    LayoutUtils.addRow(namePanel,
                    new JSLabel(ControlpanelStringBank.Passphrase.getI18n()), passphraseTextField, true);
                    LayoutUtils.addRow(namePanel,
                    new JSLabel(ControlpanelStringBank.confirmPassphrase.getI18n()), confirmPassphraseTextField, true);
            }
            // Created for the passphrase type only, and during init, so fillDetails and
            // isUserInputValid find it ready.
            passphraseExportPanel = new PassphraseExportPanel(this.context);
            LayoutUtils.addRow(namePanel,
                        passphraseExportPanel, true);

        }else if(encKeyType.getEnumValue() == EncKeyProviderType.AZURE_KEY_VAULT.getEnumValue()){
            // Azure Key Vault uses the encryption type and key length combos plus the credential
            // panel.
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.encryptionType.getI18n()), encTypeCmbBox}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{new JSLabel(ControlpanelStringBank.encryptionKeyLength.getI18n()), keyLenCmbBox}, true);
            LayoutUtils.addRow(namePanel,
                    new JComponent[]{azureAppAccountPanel}, 10, true);

        }

        // The info box is added once and fillRemaining takes up the leftover space below it.
        LayoutUtils.addRow(generalPanel, namePanel, true);
        LayoutUtils.fillRemaining(generalPanel);
        return generalPanel;
    }

    /**
     * Copies stored values into the fields on EDIT, sets the type text, and for AWS KMS loads
     * regions and picks the credential mode.
     */
    private void fillDetails() {

        EncKeyProvider keyProvider = this.keyProvider;
        // Every stored property is copied whatever the type; fields that getGeneralPanel did not
        // lay out just stay hidden.
        if (operation == EDIT) {

            encKeyDisplayNameTF.setText(keyProvider.getProvider().getKeyProviderName());
            encKeyTypeTF.setText(keyProvider.getKeyProviderType().toString());
            keyLenCmbBox.setSelectedItem(keyProvider.getEncryptionKeyLength());
            serverTF.setText(keyProvider.getProperties().getHost());
            portTF.setIntValue(keyProvider.getProperties().getPort());
            certificateTF.setText(keyProvider.getProperties().getCertFilePath());
            certificateKeyTF.setText(keyProvider.getProperties().getKeyFilePath());
            caCertificateTF.setText(keyProvider.getProperties().getCaCertFilePath());
            configFilePathTF.setText(keyProvider.getProperties().getConfigurationFilePath());
            // Secret values are never shown; the fields get DEFAULT_PASSWORD, which later
            // comparisons read as unchanged.
            sslPassPhraseTF.setText(DEFAULT_PASSWORD);
            verifySSLPassPhraseTF.setText(DEFAULT_PASSWORD);
            passphraseTextField.setText(DEFAULT_PASSWORD);
            confirmPassphraseTextField.setText(DEFAULT_PASSWORD);

            // The export panel only exists for the passphrase type, hence the second null check.
            if(keyProvider.getProperties().getPassphraseClient()!=null)
            {
                if(passphraseExportPanel != null)
                    passphraseExportPanel.populateData(keyProvider.getProperties().getPassphraseClient());
            }

            passphraseFileName.setText(keyProvider.getProperties().getPassphraseFileName());

            if( encKeyType.getEnumValue() == EncKeyProviderType.AZURE_KEY_VAULT.getEnumValue()) {
                // Selects the combo item whose id equals the stored encryption type; if none
                // matches, the model's own selection stays.
                for(int i=0; i<this.encTypeComboModel.getSize(); i++){
                    if( ((IdNameItem)encTypeComboModel.getElementAt(i)).getId()
                            == keyProvider.getEncryptionType() ) {
                        encTypeComboModel.setSelectedItem(encTypeComboModel.getElementAt(i));
                    }
                }
                // Fills the Azure panel from the credential it was given in initFields.
                azureAppAccountPanel.populate();
            }
        } else {
            // On ADD no provider values are loaded; the type field shows the enum text, which the
            // branch below may replace.
            encKeyTypeTF.setText(encKeyType.toString());
        }

        // Runs for ADD and EDIT alike, so passphrase and Azure Key Vault providers always show the
        // fixed texts.
        if (encKeyType.getEnumValue() == EncKeyProviderType.PASSPHRASE.getEnumValue()) {
            encKeyTypeTF.setText(encryptionTypePassphrase); // hardcode here
        } else if( encKeyType.getEnumValue() == EncKeyProviderType.AZURE_KEY_VAULT.getEnumValue() ) {
            encKeyTypeTF.setText(encryptionTypeAzure);
        } else if( encKeyType.getEnumValue() == EncKeyProviderType.AWS_KMS.getEnumValue() ) {

            // Makes a server request each time an AWS KMS dialog opens; if it fails, the combo
            // gets whatever a previous call left in the static map, or nothing when the map was
            // never filled.
            populateRegions(CloudAppsInstanceType.AMAZON_RDS);
            if (AmazonRegionHashMap != null) {
                for (String regionName: AmazonRegionHashMap.keySet()){
                    regionComboModel.addElement(regionName);
                }
            }
            // The region combo stays disabled, so the user cannot change the region in this
            // dialog.
            regionCmbBox.setEnabled(false);

            if( operation == ADD ) {
                profileNameTf.setText(DEFAULT_PROFILE_NAME);
            } else if (operation == EDIT) {
                // An empty stored region means the provider uses a credentials profile, whose name
                // is kept in the configuration file path property, the same property
                // populateItemsToSendToServer writes it to.
                String region = keyProvider.getProperties().getRegionName();
                if( region == null || region.length() == 0 ) {
                    useCredFileRb.setSelected(true);
                    profileNameTf.setText(
                            keyProvider.getProperties().getConfigurationFilePath());
                } else {
                    enterAccessInfoRb.setSelected(true);
                    accessKeyTextField.setText(keyProvider.getProperties().getUserAccount().getUserName());
                    secretAccessKeyTextField.setText(DEFAULT_PASSWORD);
                    verifySecretAccessKeyTextField.setText(DEFAULT_PASSWORD);
                    profileNameTf.setText(DEFAULT_PROFILE_NAME);
                    // The combo holds region names, so the stored region name selects directly.
                    regionComboModel.setSelectedItem(region);
                }
            }
        }
    }

    /**
     * Browse buttons set their flag and open the browser; Update resets the passphrase field and
     * opens UpdatePassword. Every event, these included, still goes to super.actionPerformed.
     */
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        if(evt.getSource()==safeNetButton || evt.getSource()==certificateKeyButton || evt.getSource()==certificateButton || evt.getSource()==caCertificateButton)
        {
            if(evt.getSource()==safeNetButton) {
                safeNet=true;
                certificate=certificateKey=caCertificate=false;
            }
            else if(evt.getSource()==certificateButton) {
                certificate=true;
                safeNet=certificateKey=caCertificate=false;
            }
            else if(evt.getSource()==certificateKeyButton) {
                certificateKey=true;
                safeNet=certificate=caCertificate=false;
            }
            else if(evt.getSource()==caCertificateButton) {
                caCertificate=true;
                safeNet=certificate=certificateKey=false;
            }
            localBrowseActionPerfromed();

        }
        else if(evt.getSource()==updatePasswordBtn)
        {
            // Puts the field back to DEFAULT_PASSWORD and read-only, so any new passphrase comes
            // only from the UpdatePassword dialog.
            passphraseTextField.setText(DEFAULT_PASSWORD);
            passphraseTextField.setEditable(false);
            updatePassword.setVisible(true);
        }

        super.actionPerformed(evt);
    }

    /**
     * The dialog only closes through super when validation passes, any passphrase warning is
     * confirmed, and the server accepts the request.
     */
    @Override
    public void okButtonActionPerformed(ActionEvent ae) {

        if(isUserInputValid())
        {
            // Warning is needed for a passphrase provider when a new passphrase was typed on ADD
            // or UpdatePassword changed it; for example ADD with "abc" typed differs from
            // DEFAULT_PASSWORD and triggers it.
            if (encKeyType == EncKeyProviderType.PASSPHRASE && ((!new String(passphraseTextField.getPassword()).equals(DEFAULT_PASSWORD) && operation == ADD)|| updatePassword.isPassphraseModified()))
            {
                if (!passPhraseWarning())
                    return;
            }

            if(populateItemsToSendToServer())
                super.okButtonActionPerformed(ae);
        }
    }

    /**
     * Asks the user to type the confirmation text before a new passphrase is saved; returns false
     * only when the input dialog is cancelled.
     */
    private boolean passPhraseWarning()
    {
        boolean confirmResult = false;
        String stringToBeTyped = ControlpanelStringBank.iStoredThePassword.getI18n();

        String stringUnformatted = ControlpanelStringBank.passPhraseWarning.getI18n();
        Object[] msgArguments =
        {
            stringToBeTyped
        };
        // The confirmation text is put into the warning message as its format argument, so the
        // message shows what must be typed.
        stringUnformatted = MessageFormat.format(stringUnformatted, msgArguments);
        String userInputString;

        // keep asking until the user cancels or types the confirmation text
        while (true)
        {
            userInputString = Utilities.showInputDialog(this.context, BaseFrame.instance(), stringUnformatted, StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(), JOptionPane.WARNING_MESSAGE, 0);
            // A null result means the input dialog was cancelled, which aborts the OK action.
            if (userInputString == null)
            {
                return false;
            }
            else if (userInputString.length() == 0 || !userInputString.trim().equalsIgnoreCase(stringToBeTyped))
            {
                Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
                continue;
            }
            confirmResult = true;
            break;
        }

        return confirmResult;
    }

    /**
     * Checks in order and stops at the first failure, showing its message and, for secret fields,
     * moving focus there; returns true only when every check for the current type passes.
     */
    private boolean isUserInputValid() {

        String accessKey = null,
               secretAccessKey = null,
               verifySecretAccessKey = null;

        // The name is required for every type.
        if( encKeyDisplayNameTF.getText().isEmpty()) {
            Utilities.showErrorMessage(ControlpanelStringBank.keyProviderName_Msg.getI18n());
            return false;
        }
        // First pass: required plain fields by type. SafeNet needs the configuration path; AWS KMS
        // needs the access key or profile name, depending on the chosen option.
        if( encKeyType.getEnumValue() == EncKeyProviderType.SAFENET.getEnumValue() ) {
            if( configFilePathTF.getText().isEmpty()) {
                Utilities.showErrorMessage(ControlpanelStringBank.configurationFilePath_Msg.getI18n());
                return false;
            }
        } else if( encKeyType.getEnumValue() == EncKeyProviderType.AWS_KMS.getEnumValue()) {
            if(enterAccessInfoRb.isSelected()) {
                if( accessKeyTextField.getText().isEmpty()) {
                    Utilities.showErrorMessage(ControlpanelStringBank.Amazon_AccessKey_Msg.getI18n());
                    return false;
                }
            } else {
                if( profileNameTf.getText().isEmpty()) {
                    Utilities.showErrorMessage(ControlpanelStringBank.Amazon_ProfileName_Msg.getI18n());
                    return false;
                }
            }
        } else if (encKeyType.getEnumValue() == EncKeyProviderType.KMIP.getEnumValue()) {
            // KMIP fields are checked in layout order; a port of 0 counts as missing.
            if(serverTF.getText().isEmpty()) {
                Utilities.showErrorMessage(ControlpanelStringBank.server_Msg.getI18n());
                return false;
            } else if(portTF.getIntValue() == 0) {
                Utilities.showErrorMessage(ControlpanelStringBank.port_Msg.getI18n());
                return false;
            } else if(certificateTF.getText().isEmpty()) {
                Utilities.showErrorMessage(ControlpanelStringBank.CERTIFICATE_Msg.getI18n());
                return false;
            } else if(certificateKeyTF.getText().isEmpty()) {
                Utilities.showErrorMessage(ControlpanelStringBank.CERTIFICATE_KEY_Msg.getI18n());
                return false;
            } else if(caCertificateTF.getText().isEmpty()) {
                Utilities.showErrorMessage(ControlpanelStringBank.CA_Certificate_Msg.getI18n());
                return false;
            }
        }
        // Second pass: secret fields for types other than KMIP and SafeNet; KMIP and SafeNet go to
        // the SSL passphrase check in the else branch.
        if (encKeyType.getEnumValue() != EncKeyProviderType.KMIP.getEnumValue() && encKeyType.getEnumValue() != EncKeyProviderType.SAFENET.getEnumValue()) {
            if( encKeyType.getEnumValue() == EncKeyProviderType.AWS_KMS.getEnumValue() ) {
                if(null==accessKey && enterAccessInfoRb.isSelected()) {
                    // Both AWS secret entries are trimmed, must be non-empty and must match; for
                    // example "key " and "key" pass as equal. On EDIT both hold DEFAULT_PASSWORD,
                    // so they pass unchanged.
                    String securePasswordString = new String(secretAccessKeyTextField.getPassword());
                    String verifySecurePasswordString = new String(verifySecretAccessKeyTextField.getPassword());
                    securePasswordString = securePasswordString.trim();
                    verifySecurePasswordString = verifySecurePasswordString.trim();

                    if (0 == securePasswordString.length()) {
                        Utilities.showErrorMessage(this, ControlpanelStringBank.Amazon_SecretAccessKey_Msg.getI18n());
                        secretAccessKeyTextField.requestFocus();
                        return false;
                    }
                    if (0 == verifySecurePasswordString.length()) {
                        Utilities.showErrorMessage(this, ControlpanelStringBank.Amazon_Verify_SecretAccessKey_Msg.getI18n());
                        verifySecretAccessKeyTextField.requestFocus();
                        return false;
                    }
                    if (!securePasswordString.equals(verifySecurePasswordString)) {
                        Utilities.showErrorMessage(this, CvmmInstStringBank.THE_SECURITY_ENTRIES.getI18n());
                        this.verifySecretAccessKeyTextField.requestFocus();
                        return false;
                    }
                }
            } else if(encKeyType.getEnumValue() == EncKeyProviderType.PASSPHRASE.getEnumValue()) {

                // On EDIT the field holds DEFAULT_PASSWORD and passes; it can only be empty when
                // the block below has cleared it.
                if(passphraseTextField.getPassword().length == 0) {
                    Utilities.showErrorMessage(this, ControlpanelStringBank.pleaseEnterPassPhrase.getI18n());
                    passphraseTextField.requestFocus();
                    return false;
                }

                // On ADD the confirm field must be filled and match the passphrase character for
                // character, with no trimming.
                if(operation == ADD) {
                    if(confirmPassphraseTextField.getPassword().length == 0) {
                    Utilities.showErrorMessage(this, ControlpanelStringBank.pleaseEnterConfirmPassPhrase.getI18n());
                    confirmPassphraseTextField.requestFocus();
                    return false;
                }

                if (!Utilities.compareCharArrays(confirmPassphraseTextField.getPassword(), passphraseTextField.getPassword())) {
                    Utilities.showErrorMessage(this, ControlpanelStringBank.passphraseDifferent.getI18n());
                    confirmPassphraseTextField.requestFocus();
                    return false;
                     }
                 }

                    // passphraseExportPanel is not null here because getGeneralPanel created it
                    // for the passphrase type.
                    if (!passphraseExportPanel.validateData()) {
                    return false;
                 }
                 // When the export location changed on EDIT and no passphrase was given, neither
                 // typed nor through UpdatePassword, the field is cleared and made editable so the
                 // user can enter the current passphrase before retrying.
                 if(passphraseExportPanel.isLocationModified())
                {
                     if(operation!=ADD && ((new String(passphraseTextField.getPassword())).equals(DEFAULT_PASSWORD) || passphraseTextField.getPassword().length==0)) {
                      if(!updatePassword.isPassphraseModified()) {
                    Utilities.showErrorMessage(this, ControlpanelStringBank.providePassphraseCredentials.getI18n());
                    passphraseTextField.setText("");
                    passphraseTextField.setEditable(true);
                    return false;
                      }
                    }
                }

            } else if( encKeyType.getEnumValue() == EncKeyProviderType.AZURE_KEY_VAULT.getEnumValue() ) {
                // The Azure panel runs its own checks and shows its own messages.
                if(!azureAppAccountPanel.isDataValid()) return false;
            }
        } else {
            // For KMIP and SafeNet the SSL passphrase is optional, but the two trimmed entries
            // must match; two empty fields pass.
            if(null==accessKey) {
                String securePasswordString = new String(sslPassPhraseTF.getPassword());
                String verifySecurePasswordString = new String(verifySSLPassPhraseTF.getPassword());

                if (!securePasswordString.trim().equals(verifySecurePasswordString.trim())) {
                    Utilities.showErrorMessage(this, CvmmInstStringBank.THE_SECURITY_ENTRIES.getI18n());
                    this.verifySSLPassPhraseTF.requestFocus();
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * Send Request to ADD or MODIFY the given key provider
     *
     * @param keyProvider
     * @param operation
     * @param oldPassphrase
     */
    private boolean sendRequest(EncKeyProvider keyProvider, int operation, char[] oldPassphrase) {

        // Returns true only when the server answers with error code 0, after which the list is
        // reloaded; an error code shows the server's message, and no response shows a generic
        // error.
        if (operation == ADD) {
            AddEncKeyProviderReq addEncKeyProviderReq = new AddEncKeyProviderReq();
            addEncKeyProviderReq.setKeyProvider(keyProvider);

            GenericResp response = null;
            try {
                // A RemoteException leaves response null, which falls through to the generic error
                // below.
                response = (GenericResp) XMLServerObject.getInstance(getContext()).requestServer(addEncKeyProviderReq);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
            if (response != null) {
                if (response.getErrorCode() != 0) {
                    Utilities.showErrorMessage(response.getErrorMessage());
                    return false;
                } else {
                    // Refresh the cache
                    serversList.loadThirdPartyEncryption();
                    return true;
                }
            }
            Utilities.showErrorMessage(ControlpanelStringBank.Response_Error.getI18n());
            return false;
        } else if (operation == EDIT) {

            ModifyEncKeyProviderReq modifyEncKeyProviderReq = new ModifyEncKeyProviderReq();
            modifyEncKeyProviderReq.setKeyProvider(keyProvider);
            // Names are compared without case. On a real rename the new name goes in
            // newKeyProviderName while the sent entity is set back to the stored name; for example
            // "KeysA" renamed to "keysB" sends name "KeysA" and new name "keysB", while "KeysA" to
            // "KEYSA" sends no new name.
            if (!this.keyProvider.getProvider().getKeyProviderName().equalsIgnoreCase(keyProvider.getProvider().getKeyProviderName())) {
                modifyEncKeyProviderReq.setNewKeyProviderName(keyProvider.getProvider().getKeyProviderName());
                modifyEncKeyProviderReq.getKeyProvider().getProvider().setKeyProviderName(this.keyProvider.getProvider().getKeyProviderName());
                }

            // An old passphrase from UpdatePassword marks the request as a passphrase rotation.
            if(oldPassphrase != null && oldPassphrase.length > 0 ) {
                modifyEncKeyProviderReq.setOldPassphrase((new String(oldPassphrase)).getBytes());
                modifyEncKeyProviderReq.setRotatePassphrase(true);
            }
            // A passphrase typed into the main field after it was cleared also marks rotation and
            // is sent as the old passphrase, replacing any value set above; non-passphrase types
            // keep DEFAULT_PASSWORD there on EDIT, so this stays off for them.
            if(!(new String(passphraseTextField.getPassword())).equals(DEFAULT_PASSWORD)) {
                modifyEncKeyProviderReq.setOldPassphrase((new String(passphraseTextField.getPassword())).getBytes());
                modifyEncKeyProviderReq.setRotatePassphrase(true);
            }

            GenericResp response = null;
            try {
                response = (GenericResp) XMLServerObject.getInstance(getContext()).requestServer(modifyEncKeyProviderReq);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
            if (response != null) {
                if (response.getErrorCode() != 0) {
                    Utilities.showErrorMessage(response.getErrorMessage());
                    return false;
                } else {
                    // Refresh the cache
                    serversList.loadThirdPartyEncryption();
                    return true;
                }
            }
            Utilities.showErrorMessage(ControlpanelStringBank.Response_Error.getI18n());
            return false;
        }

        // Reached only when operation is neither ADD nor EDIT.
        return true;
    }

    /**
     * actionCommand is kept by PDialog; this reports whether the dialog was closed with OK.
     */
    public boolean isOkButtonClicked() {

        return OK.equals(actionCommand);
    }


    /**
     * Static and fed with the assigned CommCell context rather than the dialog's, so its results
     * land in the static caches that every dialog shares.
     */
    private static void populateRegions(CloudAppsInstanceType instType) {

        GetRegionsInfoReq getRegionsInfoReq = new GetRegionsInfoReq();
        GetRegionsInfoResp getRegionsInfoResp = null;
        getRegionsInfoReq.setVendor(instType);

        try {
            getRegionsInfoResp = (GetRegionsInfoResp) XMLServerObject.getInstance(CommCellAware.ASSIGNED).requestServer(getRegionsInfoReq);
        } catch (RemoteException re) {
            Utilities.showErrorMessage(CloudConnectorStringBank.Failed_to_load_regions.getI18n());
            re.printStackTrace();
        }
        if (getRegionsInfoResp == null) {
            return;
        }
        // Only a positive error code counts as failure here.
        if (getRegionsInfoResp.getResponse().getErrorCode() > 0) {
            Utilities.showErrorMessage(getRegionsInfoResp.getResponse().getErrorMessage());
            return;
        }

        // The caches are created on first use and cleared on later calls, so repeated dialogs do
        // not pile up entries; they are cleared only after a good response, so a failed call
        // leaves the previous data.
        if (null==AmazonRegionHashMap) AmazonRegionHashMap = new HashMap<String,IdNameItem>(); else AmazonRegionHashMap.clear();
        if (null==AmazonRegionCodes) AmazonRegionCodes = new ArrayList<IdNameItem>(); else AmazonRegionCodes.clear();
        if (null==AmazonRegionNames) AmazonRegionNames = new ArrayList<IdNameItem>(); else AmazonRegionNames.clear();
        if (null==AmazonZones) AmazonZones = new ArrayList<IdIdNameItem>(); else AmazonZones.clear();

        // For each region a name item and a code item share the region id, each zone records its
        // zone id first and region id second, and the map links name to code item. If two regions
        // share a name, the later one wins in the map.
        for (CloudVendorRegionEntity vendorRegion : getRegionsInfoResp.getRegions()) {
            IdNameItem r = new IdNameItem();
            IdNameItem c = new IdNameItem();
            r.setId(vendorRegion.getRegionId());
            r.setName(vendorRegion.getRegionName());
            c.setName(vendorRegion.getRegionCode());
            c.setId(vendorRegion.getRegionId());

            for (CloudVendorZoneEntity vendorZone : vendorRegion.getZones() ) {
                IdIdNameItem z = new IdIdNameItem();
                z.setFirstId(vendorZone.getZoneid());
                z.setSecondId(vendorRegion.getRegionId());
                z.setName(vendorZone.getZoneCode());
                AmazonZones.add(z);
            }
            AmazonRegionCodes.add(c);
            AmazonRegionNames.add(r);
            AmazonRegionHashMap.put(r.getName(),c);
        }
    }

    /**
     * Builds a new EncKeyProvider from the fields instead of changing keyProvider, so a rejected
     * request leaves the stored values alone; the name is trimmed, EDIT carries the provider id
     * and ADD carries the type.
     */
    public boolean populateItemsToSendToServer() {
        SecurityAssociationForEntityList associations = keyProvider.getSecurityAssociations();
        char[] oldPassPhrase=null;
        EncKeyProvider keyProviderToSend = new EncKeyProvider();
        keyProviderToSend.setProvider( new KeyManagementServerEntity());
        keyProviderToSend.getProvider().setKeyProviderName(encKeyDisplayNameTF.getText().trim());

        if (operation == EDIT) {
            keyProviderToSend.getProvider().setKeyProviderId(keyProvider.getProvider().getKeyProviderId());
        } else {
           keyProviderToSend.setKeyProviderType(this.encKeyType);
        }
        // Every type gets this encryption type; only the Azure Key Vault branch replaces it with
        // the combo choice.
        keyProviderToSend.setEncryptionType(3);

        EncKeyProviderProperties properties = new EncKeyProviderProperties();

        if (encKeyType.getEnumValue() == EncKeyProviderType.SAFENET.getEnumValue()) {

            properties.setConfigurationFilePath(configFilePathTF.getText());
            // Sent only when the field no longer equals DEFAULT_PASSWORD; on ADD an empty field is
            // sent as zero bytes.
            if(!new String(sslPassPhraseTF.getPassword()).equals(DEFAULT_PASSWORD))
                properties.setSslPassPhrase(new String(sslPassPhraseTF.getPassword()).getBytes());

        } else if (encKeyType.getEnumValue() == EncKeyProviderType.AWS_KMS.getEnumValue()) {

            // The region code is found by looking up the selected region name in
            // AmazonRegionHashMap, whose value item carries the code as its name; the secret key
            // is left out while it still equals DEFAULT_PASSWORD.
            if(enterAccessInfoRb.isSelected()) {
                properties.setRegionName((String) regionCmbBox.getSelectedItem());
                properties.setRegionCode (AmazonRegionHashMap.get((String) regionCmbBox.getSelectedItem()).getName());
                UserPassword userAccount = new UserPassword();
                userAccount.setUserName(accessKeyTextField.getText());
                if(!new String(secretAccessKeyTextField.getPassword()).equals(DEFAULT_PASSWORD))
                    userAccount.setPassword(new String(secretAccessKeyTextField.getPassword()).getBytes());
                properties.setUserAccount(userAccount);
            } else {
                // In credentials file mode the profile name travels in the configuration file path
                // property, where fillDetails reads it back on EDIT.
                properties.setConfigurationFilePath(profileNameTf.getText());
            }
        } else if( encKeyType.getEnumValue() == EncKeyProviderType.PASSPHRASE.getEnumValue()) {

            keyProviderToSend.setEncryptionKeyLength((Integer) keyLenCmbBox.getSelectedItem());
            
            // A typed passphrase is sent when it differs from DEFAULT_PASSWORD; a change made
            // through UpdatePassword then overrides it, and its old passphrase goes to sendRequest
            // for rotation.
            if(!new String(passphraseTextField.getPassword()).equals(DEFAULT_PASSWORD))
                properties.setPassphrase(new String(passphraseTextField.getPassword()).getBytes());
            if(updatePassword.isPassphraseModified()){
                oldPassPhrase = updatePassword.getOldPassword();
                properties.setPassphrase(new String(updatePassword.getNewPassword()).getBytes());}

             // The export settings are always sent for the passphrase type.
             properties.setPassphraseClient(passphraseExportPanel.getData());

        } else if( encKeyType.getEnumValue() == EncKeyProviderType.AZURE_KEY_VAULT.getEnumValue() ) {
            keyProviderToSend.setEncryptionKeyLength((Integer) keyLenCmbBox.getSelectedItem());
            keyProviderToSend.setEncryptionType(((IdNameItem) encTypeCmbBox.getSelectedItem()).getId() );

            // updateData must run before getAzureCredentialsData so the returned credential
            // reflects the panel's current input.
            azureAppAccountPanel.updateData();
            properties.setKeyVaultCredential(azureAppAccountPanel.getAzureCredentialsData());
            properties.setSslPassPhrase(azureAppAccountPanel.getCertficatePassword().getBytes());

        } else {
            // Covers KMIP, and any type not matched above, with host, port, certificate paths and
            // an SSL passphrase sent only when changed.
            keyProviderToSend.setEncryptionKeyLength((Integer) keyLenCmbBox.getSelectedItem());
            properties.setHost(serverTF.getText());
            properties.setPort(portTF.getIntValue());
            properties.setCertFilePath(certificateTF.getText());
            properties.setKeyFilePath(certificateKeyTF.getText());
            properties.setCaCertFilePath(caCertificateTF.getText());
            if(!new String(sslPassPhraseTF.getPassword()).equals(DEFAULT_PASSWORD))
                properties.setSslPassPhrase(new String(sslPassPhraseTF.getPassword()).getBytes());

        }
        keyProviderToSend.setProperties(properties);

        // With the new model, associations go along only when the panel changed, after
        // saveChanges; unchanged sends null. The legacy panel saves its own changes and nothing is
        // attached.
        if(Utilities.isNewSecurityEnabled()) {
        	if( securityPanelNew != null) {
        		if( securityPanelNew.hasChanged() ) {
        			securityPanelNew.saveChanges();
        			keyProviderToSend.setSecurityAssociations(associations);
        		} else {
        			keyProviderToSend.setSecurityAssociations(null);
        		}
        	}

        } else {
    		if( securityPanelXML != null ) {
    			securityPanelXML.saveChanges();
    		}
        }


        // The request and the dialog's close both depend on this result.
        return sendRequest(keyProviderToSend, operation, oldPassPhrase);
    }

    /** Each key provider type and operation has fields of its own, so each keeps a size of its own. */
    @Override
    public String getDialogClassName() {
        // For example, editing (2) a KMIP provider gives a key ending in ".KMIP.2", assuming the
        // enum text is KMIP, so it does not share a stored size with adding one.
        return super.getDialogClassName() + "." + encKeyType + "." + operation;
    }

    /**
     * Opens a client browser rooted at the client whose name matches the root node, with files
     * hidden; the chosen path comes back through setSrcPath.
     */
    public void localBrowseActionPerfromed() {
        boolean showFiles = false;
        CommNetBrowserRootNode rootNetNode = (CommNetBrowserRootNode) ClientsNode.instance(this.getContext()).getParent();
        ClientNode clientNode = (ClientNode) ClientsNode.instance(this.getContext()).getChildOfName(rootNetNode.getIdNameItem().getName());
        ClientBrowseDialog clientDialog = new ClientBrowseDialog(false, this, clientNode, 0, 1025, 0, StringBank.BROWSE_DOTS_1.getI18n(), showFiles, 1);
        clientDialog.enableWriteMode();
        clientDialog.setVisible(true);
    }

    /**
     * Writes the browsed path into the field for the last pressed browse button, as recorded in
     * the flags; String.valueOf turns a null path into the text "null".
     */
    @Override
    public void setSrcPath(Object action) {
        if(safeNet)
            this.configFilePathTF.setText(String.valueOf(action));
        else if(certificate)
            this.certificateTF.setText(String.valueOf(action));
        else if(certificateKey)
            this.certificateKeyTF.setText(String.valueOf(action));
        else if(caCertificate)
            this.caCertificateTF.setText(String.valueOf(action));
}

    /**
     * Returns the entity-to-role association panel built from the provider's associations, used as
     * the Associated Entities tab.
     */
    public JPanel associationPanel() {
        DefaultTableModel model = new ReadOnlyTableModel();
        JPanel panel = new JPanel(new GridBagLayout());
        EntityToRoleAssociationsPanel entityRoleAssociation = new EntityToRoleAssociationsPanel(this.getContext(), this, keyProvider.getAssociations());

        model.addColumn(StringBank.STORAGE_POLICY_NAME.getI18n());
        model.addColumn(StringBank.COPY_NAME_1.getI18n());


        Associations temp = keyProvider.getAssociations();
        Vector v = new Vector();
        for(GenericEntity entity : temp.getEntity())
        {
            v= new Vector<Vector<String>>();
            v.add(entity.getStoragePolicyName());
            v.add(entity.getCopyName());
        }
        model.addRow(v);

        NTable nTable = new NTable(model);
        nTable.setColumnsVisibility(new boolean[]{true, true, true, true, true});
        nTable.getTable().getTableHeader().setReorderingAllowed(false);
        CVJViewPort cvTable = nTable.getCVJViewPort();
        nTable.getTable().setRowSelectionAllowed(true);
        nTable.getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        cvTable.setDisplayParams(true, MediamanagementStringBank.Loading_Associated_Entities.getI18n());
        nTable.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Lets the returned panel take up all the remaining space in the tab.
        LayoutUtils.fillRemaining(entityRoleAssociation);
        return entityRoleAssociation;
    }
}
