/*
 * Builds and drives a Swing panel that configures SAML for an application entry. A radio group
 * picks one of two modes: importing an identity-provider metadata XML file, or generating
 * service-provider metadata from a keystore through MetadataGenerator. The constructor creates
 * every component in initFields and then locks them for VIEW; getRegisterIDPPanel or generatePanel
 * places them. Button and focus events come through actionPerformed, focusGained and focusLost,
 * which swap placeholder text and enable dependent buttons. Parsed and loaded values are kept in
 * string fields shared by uploadAction, fillDetails and getProps; the owner calls isUserInputValid
 * and then getProps to collect the properties to save.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.SAML.MetadataGenerator;
import telnerex.controlpanel.SAML.ViewCertificateDialog;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.features.remotebrowse.RemotebrowseStringBank;
import telnerex.ida.fsdm.FsdmStringBank;
import telnerex.menu.MenuStringBank;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.App.NameValueMaps;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;
import telnerex.schedule.common.CommonStringBank;
import telnerex.sys.RuntimeContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.filechooser.FileSystemView;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class constitutes the SAML Panel tab in the Control Panel tab.
 *
 * Usage of this class:
 *     Construct the object using the context and application list.
 *
 * @see     telnerex.cte.component.dock.IContext
 */

public class MultiCommcellPanel extends JPanel implements ActionListener, FocusListener {

    /**
     * Used only as the context handed to ViewCertificateDialog.
     */
    private IContext m_context;
    /**
     * Application being edited. initFields calls getIsCloudApp on it, so it must be non-null at
     * construction. Uploads write back into it through setAppDisplayName and setProps, and
     * fillDetails replaces it.
     */
    private ClientThirdPartyAppProp m_clientAuthApp;
    /**
     * Map from the most recent uploadAction run by the browse button or by getProps. It stays null
     * until then, and the setupIDP branch of getProps copies whatever it holds into the saved
     * properties.
     */
    private Map<String, String> attrList = null;

    // "Single-Commcell" mode
    private JRadioButton setupIDP;
    /**
     * Keystore file path used to generate SP metadata. It holds placeholder text until the user
     * types or browses.
     */
    private JTextField setupIDPCertDestPathTf;
    /**
     * Destination for generated metadata. viewAction rejects any value that is neither the
     * placeholder nor ends in ".xml".
     */
    private JTextField destIDPPathTf;
    private JTextField certAliasTf;
    private JPasswordField keyStorePassPf;
    private JPasswordField keyPassPf;

    private JButton browsesetupIDPBt;
    private JRadioButton webConsoleRb;
    private JRadioButton vWebRb;

    private SComboBox webConsoleCb;
    private SComboBox vWebCb;

    /**
     * Models are built once in initFields from the URL lists. Their selections are read with
     * getSelectedItem when metadata is generated.
     */
    private SortedComboBoxModel webConsoleCbMdl;
    private SortedComboBoxModel vWebCbMdl;
    private JButton viewCertBt;

    /**
     * Set only by fillDetails from the "webAppType" property. getProps derives the saved value
     * from the radio buttons instead of reading this field.
     */
    private String webAppType = "";

    // Signing Certificate
    private JButton downloadCertBt;
    /**
     * Destination for downloadAction. Gaining focus enables downloadCertBt, and leaving the field
     * empty disables it again.
     */
    private JTextField downloadCertTf;


    // SAML attributes
    private String SPCertificateData = "";
    /**
     * GUID taken from the uploaded file's CommServGUID attribute. getGUID returns it while
     * registerNewIDP is selected, and it is empty until an upload succeeds.
     */
    private String CSGUID = "";
    /**
     * Taken from the entityID attribute on upload and also pushed into the application's display
     * name.
     */
    private String commServName = "";
    /**
     * Filled by an upload or by fillDetails. getProps writes it out as "RedirectUrl".
     */
    private String redirectURL = "";
    private String webserviceURL = "";
	private String commcellId = "";

	/**
	 * Holds the stored "Enable Sso Redirect" value; only "1" ticks redirectUrlCb.
	 */
	private String enableSSO  ="";
    /**
     * Filled only by fillDetails from the "JKS Private Key" property.
     */
    private String JKSPrivateKey = "";

    /**
     * Never null after the constructor. It decides border titles, which sections generatePanel
     * lays out, and how isUserInputValid and getProps treat an untouched path field.
     */
    private ClientThirdPartyAppOperation m_operation;

    // "Multi-Commcell" mode
    private JRadioButton registerNewIDP;
    /**
     * Compared against the localized placeholder in several methods. In UPDATE, an untouched
     * placeholder means keep the stored certificate.
     */
    private JTextField registerNewIDPCertDestPathTf;
    private JButton browsenewIDPCertBt;

    /**
     * Redirect URL row shown by getRegisterIDPPanel. The field next to it is made read-only there
     * and only fillDetails sets its text.
     */
    private JSLabel redirectURLLabel = new JSLabel(StringBank.Redirect_URL.getI18n());
    private JTextField redirectURLTF = new JTextField();
    /**
     * Saved by getProps as "Enable Sso Redirect" with "1" when ticked and "0" otherwise.
     */
    private JCheckBox redirectUrlCb = new JCheckBox();

    /**
     * Saved as "Global IDP Commcell" by getProps even when getRegisterIDPPanel does not show it.
     */
    private JCheckBox globalidpCommcellCb  = new JCheckBox(StringBank.GlobalIDP.getI18n());

    /**
     * Constructor for MultiCommcellPanel, which builds the SAML fields for the specified application.
     *
     * @param context                Saml panel context
     * @param clientAuthApp          Saml application
     * @param operation              operation
     */
    public MultiCommcellPanel(IContext context, ClientThirdPartyAppProp clientAuthApp, ClientThirdPartyAppOperation operation) {
        m_context = context;
        // A null operation is treated as ADD, so later comparisons never see null.
        this.m_operation = operation == null ? ClientThirdPartyAppOperation.ADD : operation;
        this.m_clientAuthApp = clientAuthApp;

        // initFields must run first because enableDisableFields touches the components it creates.
        initFields();
        enableDisableFields();
    }

    /**
     * Creates every component, registers this panel as action or focus listener and sets the
     * initial selections. It places nothing; layout is done by getRegisterIDPPanel or
     * generatePanel.
     */
    private void initFields() {
        browsenewIDPCertBt = new JButton(StringBank.BROWSE.getI18n());
        browsenewIDPCertBt.addActionListener(this);
        registerNewIDPCertDestPathTf = new JTextField(FsdmStringBank.Enter_File_Path.getI18n());
        registerNewIDPCertDestPathTf.setForeground(Color.LIGHT_GRAY);
        registerNewIDPCertDestPathTf.addFocusListener(this);

        browsesetupIDPBt = new JButton(StringBank.BROWSE.getI18n());
        browsesetupIDPBt.addActionListener(this);

        downloadCertBt = new JButton(StringBank.DOWNLOAD.getI18n());
        downloadCertBt.setEnabled(false);
        downloadCertBt.addActionListener(this);
        viewCertBt = new JButton(ControlpanelStringBank.View_MetaData.getI18n());
        viewCertBt.addActionListener(this);
        viewCertBt.setEnabled(false);
        vWebRb = new JRadioButton(ControlpanelStringBank.VWeb.getI18n());
        vWebRb.addActionListener(this);
        webConsoleRb = new JRadioButton(MenuStringBank.Web_Console.getI18n());
        webConsoleRb.addActionListener(this);

        // Ensure only 1 can be selected
        ButtonGroup webConsoleVWebBg = new ButtonGroup();
        webConsoleVWebBg.add(vWebRb);
        webConsoleVWebBg.add(webConsoleRb);

        registerNewIDP = new JRadioButton(ControlpanelStringBank.Register_New_IDP.getI18n());
        registerNewIDP.addActionListener(this);
        // Import mode is the default selection.
        registerNewIDP.setSelected(true);

        setupIDP = new JRadioButton(ControlpanelStringBank.Set_UP_SP.getI18n());
        setupIDP.addActionListener(this);

        // The two modes are exclusive. generatePanel binds a TogglePanel to each of these buttons.
        ButtonGroup generationBg = new ButtonGroup();
        generationBg.add(setupIDP);
        generationBg.add(registerNewIDP);

        List<WebAppType> filterList = new ArrayList<>();
        filterList.add(WebAppType.ADMINCONSOLE);
        filterList.add(WebAppType.WEBCONSOLE);

        // The list is created empty here, so the first branch below runs and each URL list gets
        // only the rootUrl entry.
        List<WebAppUrlInfo> webappUrlList = new ArrayList<>();

        List<String> webConsoleUrlList = new ArrayList<>();
        List<String> vwebUrlList = new ArrayList<>();

        if (webappUrlList == null || webappUrlList.isEmpty()) {
            String rootUrl = "";

            vwebUrlList.add(rootUrl);
            webConsoleUrlList.add(rootUrl);
        } else {
            // iterate through server urls
            for (WebAppUrlInfo webapUrl : webappUrlList) {

                if (webapUrl.getWebAppType() == WebAppType.ADMINCONSOLE) {
                    vwebUrlList.add(webapUrl.getUrl());

                }
                else if (webapUrl.getWebAppType() == WebAppType.WEBCONSOLE) {
                    webConsoleUrlList.add(webapUrl.getUrl());
                }
            }
        }
        // web console url drop down
        webConsoleCbMdl = new SortedComboBoxModel(webConsoleUrlList.toArray());
        webConsoleCb = new SComboBox(webConsoleCbMdl);

        // vweb url drop down
        vWebCbMdl = new SortedComboBoxModel(vwebUrlList.toArray());
        vWebCb = new SComboBox(vWebCbMdl);

        // Web console starts selected but both combos start disabled. Only a click handled in
        // actionPerformed enables one of them.
        webConsoleRb.setSelected(true);
        webConsoleCb.setEnabled(false);
        vWebCb.setEnabled(false);

        destIDPPathTf = new JTextField(ControlpanelStringBank.Enter_Dest_File_Path.getI18n());
        // Each text field starts with localized placeholder text in light grey. focusGained clears
        // it and focusLost restores it when the field is left empty.
        destIDPPathTf.setForeground(Color.LIGHT_GRAY);
        destIDPPathTf.addFocusListener(this);

        setupIDPCertDestPathTf = new JTextField(FsdmStringBank.Enter_File_Path.getI18n());
        setupIDPCertDestPathTf.setForeground(Color.LIGHT_GRAY);

        setupIDPCertDestPathTf.addFocusListener(this);
        downloadCertTf = new JTextField(FsdmStringBank.Enter_File_Path.getI18n());
        downloadCertTf.setForeground(Color.LIGHT_GRAY);
        downloadCertTf.addFocusListener(this);

        certAliasTf = new JTextField(ControlpanelStringBank.Enter_Alias_Name.getI18n());
        certAliasTf.setForeground(Color.LIGHT_GRAY);
        certAliasTf.addFocusListener(this);

        // Password fields have no placeholder text; the prompt is in the tooltip, and focus
        // changes only their colour.
        keyStorePassPf = new JPasswordField("");
        keyStorePassPf.setToolTipText(ControlpanelStringBank.Enter_Key_Store_Passwd.getI18n());
        keyStorePassPf.setForeground(Color.LIGHT_GRAY);
        keyStorePassPf.addFocusListener(this);

        keyPassPf = new JPasswordField("");
        keyPassPf.setToolTipText(ControlpanelStringBank.Enter_Key_Passwd.getI18n());
        keyPassPf.setForeground(Color.LIGHT_GRAY);
        keyPassPf.addFocusListener(this);

        // Cloud applications cannot change SSO redirection or the global IDP flag.
        if (m_clientAuthApp.getIsCloudApp()) {
            redirectUrlCb.setEnabled(false);
            globalidpCommcellCb.setEnabled(false);
        }

    }

    /**
     * This function returns a JPanel used to register a new IDP.
     *
     * @return                           JPanel with all UI components that add single commcell properties
     */
    public JPanel getRegisterIDPPanel() {
        // Builds a standalone titled panel for import mode: a file row, a read-only redirect URL
        // row and the checkbox row. It reuses this panel's component instances, so what the user
        // enters here is what getProps and isUserInputValid read.
        JPanel jp = new JPanel();

        String registerIdpCertStr = ControlpanelStringBank.Register_New_IDP.getI18n();
        // ADD shows the "register new IDP" title; UPDATE and VIEW show the "upload certificate"
        // title.
        if (m_operation != ClientThirdPartyAppOperation.ADD) {
            registerIdpCertStr = ControlpanelStringBank.Upload_IDP_Certificate.getI18n();
        }

        // register idp section
        jp.setBorder(BorderFactory.createTitledBorder(registerIdpCertStr));

        jp.setLayout(new GridBagLayout());
        registerNewIDPCertDestPathTf.setColumns(32);
        LayoutUtils.addRow(jp,
                new JComponent[]{ new JLabel(ControlpanelStringBank.xml_File_path.getI18n()),
                        registerNewIDPCertDestPathTf, browsenewIDPCertBt}, false);

        LayoutUtils.addRowLeftAlign(jp, redirectURLLabel, redirectURLTF, GridBagConstraints.WEST, false,0,25);
        redirectURLTF.setPreferredSize(new Dimension(270,23));

        // The global IDP checkbox is placed only when the feature check passes. getProps still
        // writes its state, which is "0" unless fillDetails ticked it.
        if (Utilities.isEnableGlobalIDPCommcell()) {
            LayoutUtils.addRow(jp, redirectUrlCb, globalidpCommcellCb, false);
        } else {
            LayoutUtils.addRow(jp, redirectUrlCb, false);
        }
        redirectUrlCb.setText(StringBank.ENTER_USERNAME_AND_TAB_OFF_FOR_IDP_REDIRECTION.getI18n());
        redirectURLTF.setEditable(false);

        LayoutUtils.fillRemaining(jp);

        return jp;
    }

    /**
     * Lays out this panel itself, with each mode in a TogglePanel bound to its radio button. The
     * download row appears only for UPDATE and VIEW, and the view-metadata button only for ADD.
     */
    private void generatePanel() {
        setLayout(new GridBagLayout());

        // Anonymous TitledBorder that fixes the insets at 20 top, 5 left, 10 bottom and 5 right so
        // the title has room.
        setBorder(new TitledBorder(ControlpanelStringBank.SAML.getI18n()) {
            public Insets getBorderInsets(Component c) {
                return new Insets(20, 5, 10, 5);
            }
        });

        JPanel jp;

        // register idp section
        jp = new TogglePanel(registerNewIDP);
        jp.setLayout(new GridBagLayout());
        jp.setBorder(new TitledBorder(ControlpanelStringBank.Upload_IDP_Certificate.getI18n()) {
            public Insets getBorderInsets(Component c) {
                return new Insets(20, 5, 10, 5);
            }
        });
        LayoutUtils.addRow(jp, getFilePanel(registerNewIDPCertDestPathTf, browsenewIDPCertBt));
        LayoutUtils.addRow(this, jp, true);

        // setup idp section
        JPanel jp1 = new TogglePanel(setupIDP);
        jp1.setLayout(new GridBagLayout());
        jp1.setBorder(new TitledBorder(ControlpanelStringBank.Reuse_Generate_SP_certificate.getI18n()) {
            public Insets getBorderInsets(Component c) {
                return new Insets(20, 5, 10, 5);
            }
        });

        LayoutUtils.addRow(jp1, getFilePanel(setupIDPCertDestPathTf, browsesetupIDPBt));

        // Alias name
        JSLabel aliasName = new JSLabel(ControlpanelStringBank.Alias_Name.getI18n());
        LayoutUtils.addRow(jp1, new JComponent[]{aliasName, certAliasTf}, true);

        // Key store password
        JSLabel ksPass = new JSLabel(ControlpanelStringBank.Key_Store_Passwd.getI18n());
        LayoutUtils.addRow(jp1, new JComponent[]{ksPass, keyStorePassPf}, true);

        // Key password
        JSLabel kPass = new JSLabel(ControlpanelStringBank.Key_Passwd.getI18n());
        LayoutUtils.addRow(jp1, new JComponent[]{kPass, keyPassPf}, true);

        // destination file path
        JSLabel destFilePath = new JSLabel(ControlpanelStringBank.Dest_File_Path.getI18n());
        LayoutUtils.addRow(jp1, new JComponent[]{destFilePath, destIDPPathTf}, true);

        // Entity id panel
        JPanel entityPanel = new JPanel(new GridBagLayout());
        entityPanel.setBorder(new TitledBorder(ControlpanelStringBank.Entity_Id.getI18n()){
            public Insets getBorderInsets(Component c) {
                return new Insets(20, 10, 10, 10);
            }
        });

        // webconsole radio button
        LayoutUtils.addRow(entityPanel, webConsoleRb);

        // Webconsole url combo box
        JSLabel webConsoleUrl = new JSLabel( MenuStringBank.Web_Console.getI18n());
        LayoutUtils.addRow(entityPanel, new JComponent[]{webConsoleUrl, webConsoleCb}, true);

        // add a separator
        LayoutUtils.addRow(entityPanel, new JSeparator(SwingConstants.HORIZONTAL));

        // vweb radio button
        LayoutUtils.addRow(entityPanel, vWebRb);
        // vweb url
        JSLabel vWebUrl = new JSLabel( ControlpanelStringBank.VWeb.getI18n());
        LayoutUtils.addRow(entityPanel, new JComponent[]{vWebUrl, vWebCb}, true);
        LayoutUtils.addRow(jp1, entityPanel,true);
        // For an operation other than ADD, UPDATE or VIEW, the setup section is built but never
        // added.
        if (m_operation == ClientThirdPartyAppOperation.UPDATE || m_operation == ClientThirdPartyAppOperation.VIEW) {
            LayoutUtils.addRow(this, jp1, true);
            LayoutUtils.addRow(this, getFilePanel(downloadCertTf, downloadCertBt), true);
        } else if (m_operation == ClientThirdPartyAppOperation.ADD) {
            LayoutUtils.addRowRightAlign(jp1, new JLabel(""), viewCertBt, false);
            LayoutUtils.addRow(this, jp1, true);
        }

        LayoutUtils.fillRemaining(this);
    }



    /**
     * Places a fixed label, then the text field at gridx 1 with weightx 1.0 so it takes all spare
     * width, then the button. The button uses default relative constraints, which put it after the
     * field.
     */
    private JPanel getFilePanel(JTextField textField, JButton button) {
        JPanel jp = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        jp.add(new JLabel(RemotebrowseStringBank.File_Path7.getI18n()));
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTH;
        c.insets.right = 15;
        c.insets.left = 5;

        jp.add(textField, c);
        jp.add(button);

        return jp;
    }

    /**
     * Dispatches on the identity of the event source. Each button and radio button registered in
     * initFields has its own branch.
     */
    public void actionPerformed(ActionEvent ae) {

        Object source = ae.getSource();

        if (source == browsenewIDPCertBt) {
            // Browse to the file

            // And then parse data
            FileSystemView fsv = FileSystemView.getFileSystemView();
            JFileChooser chooser = new JFileChooser(fsv);
            // Only ".xml" files are offered, which matches the suffix isUserInputValid later
            // requires.
            chooser.setFileFilter(new FileNameExtensionFilter("XML Files", "xml"));
            int retu = chooser.showDialog(this, StringBank.IMPORT_1.getI18n());
            if (retu != JFileChooser.APPROVE_OPTION) {
                return;
            }
            // The chosen absolute path replaces the placeholder before the check below compares
            // against it.
            registerNewIDPCertDestPathTf.setText(chooser.getSelectedFile().getAbsolutePath());

            if (registerNewIDPCertDestPathTf.getText().equals(FsdmStringBank.Enter_File_Path.getI18n())){
                /*
                 * Please Enter the file name
                 */
                telnerex.cte.component.Utilities.showErrorMessage(this, CommonStringBank.Please_Enter_the_File_name.getI18n());
                return;
            }

            // uploadAction shows its own error and returns an empty map on a parse failure or a
            // GUID mismatch. The loop then does nothing, so earlier values stay.
            attrList = uploadAction(registerNewIDPCertDestPathTf.getText());
            for (String key : attrList.keySet()) {
                if (key.equals("X509Certificate")) {
                    SPCertificateData = attrList.get(key);
                } else if (key.equals("CommServGUID")) {
                    CSGUID = attrList.get(key);
                } else if (key.equals("entityID")) {
                    commServName = attrList.get(key);
                    if (m_clientAuthApp != null) {
                        m_clientAuthApp.setAppDisplayName(commServName);
                    }
                }
                else if (key.equals("WebServiceUrl")) {
                    webserviceURL = attrList.get(key);
                }
                else if (key.equals("RedirectUrl")) {
                    // Replaces the application's whole property list with one holding only
                    // RedirectUrl. Any earlier entries on the application are dropped until
                    // getProps builds the full set.
                    redirectURL = attrList.get(key);
                    NameValueMap prop = null;
                    NameValueMaps props = new NameValueMaps();

                    List<NameValueMap> nameValues = new ArrayList<>();

                    prop = new NameValueMap();
                    prop.setName("RedirectUrl");
                    prop.setValue(redirectURL);
                    nameValues.add(prop);

                    props.setNameValues(nameValues);
                    m_clientAuthApp.setProps(props);
                }

                else if (key.equals("CommcellId")) {
                    commcellId = attrList.get(key);
                    NameValueMap prop = new NameValueMap();
                    prop.setName("CommcellId");
                    prop.setValue(commcellId);

                   // This appends to the props that the RedirectUrl branch created. uploadAction
                   // returns its keys in insertion order, so RedirectUrl is always visited before
                   // CommcellId.
                   m_clientAuthApp.getProps().getNameValues().add(prop);
                }

            }
        }
        else if (source == browsesetupIDPBt) { // Browse to get file for create your own SP

            // View is enabled once the chooser closes, whether or not a file was picked.
            openFile(setupIDPCertDestPathTf);
            viewCertBt.setEnabled(true);

        } else if (source == viewCertBt) {
            viewAction();
        } else if (source == downloadCertBt) {
            downloadAction(downloadCertTf.getText());
        } else if (source == vWebRb) {
            // Both radio buttons share a ButtonGroup, so clicking vWebRb leaves it selected and
            // the first branch is the usual path.
            if (vWebRb.isSelected()) {
                webConsoleCb.setEnabled(false);
                vWebCb.setEnabled(true);
            } else {
                webConsoleCb.setEnabled(true);
                vWebCb.setEnabled(false);
            }
        } else if (source == webConsoleRb) { // Web Console radio button
            if (webConsoleRb.isSelected()) {
                webConsoleCb.setEnabled(true);
                vWebCb.setEnabled(false);
            } else {
                webConsoleCb.setEnabled(false);
                vWebCb.setEnabled(true);
            }
        }
    }

    /**
     * No file filter is set, so any file can be picked. Cancelling leaves the field unchanged.
     */
    private void openFile(JTextField jtf) {
        FileSystemView fsv = FileSystemView.getFileSystemView();
        JFileChooser chooser = new JFileChooser(fsv);
        int retu = chooser.showDialog(this, StringBank.IMPORT_1.getI18n());
        if (retu != JFileChooser.APPROVE_OPTION) {
            return;
        }
        jtf.setText(chooser.getSelectedFile().getAbsolutePath());
    }

    /**
     * Shows a certificate in a dialog. In setup mode it first generates the metadata file; in
     * import mode it uses the last uploaded certificate.
     */
    private void viewAction() {

        String certificateData = "";
        // Example: "C:\meta.txt" is rejected. The untouched placeholder passes, so the placeholder
        // text can reach MetadataGenerator as the destination path.
        if (!destIDPPathTf.getText().equals(ControlpanelStringBank.Enter_Dest_File_Path.getI18n()) && !destIDPPathTf.getText().endsWith(".xml")) {
            /*
             * Please enter a valid destination file path
             */
            telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.Destination_File_Path_Error.getI18n());
            return;
        }

        if (setupIDP.isSelected()) { // create your own SP
            // collect input data

            String webUrl = vWebRb.isSelected() ? vWebCb.getSelectedItem().toString() : webConsoleRb.isSelected() ? webConsoleCb.getSelectedItem().toString() : "";
            MetadataGenerator metadataGen = new MetadataGenerator(webUrl,
                    destIDPPathTf.getText(), setupIDPCertDestPathTf.getText(), certAliasTf.getText(),
                    keyStorePassPf.getPassword(), keyPassPf.getPassword());

            // Both generator steps report failure by returning false. The method then returns
            // without opening the dialog.
            if (!metadataGen.initGenerator()) {
                return;
            }

            // create the metadata file
            if (!metadataGen.generateMetadataFile(m_operation)) {
                return;
            }
            Map<String, String> attrList = metadataGen.getAttributeList();

            Set<String> attKeys = attrList.keySet();

            // Of the generated attributes, only "SP Certificate Data" is used here.
            for(String key: attKeys){
                if (key.equals("SP Certificate Data")) {
                    certificateData = attrList.get(key);
                }
            }

        }
        else if (registerNewIDP.isSelected() ){
            // Uses the certificate from the last successful upload, which is empty if nothing has
            // been uploaded.
            certificateData = SPCertificateData;
        }

        // Display the certificate
        ViewCertificateDialog dialog = new ViewCertificateDialog(m_context , certificateData);

        dialog.setVisible(true);

        return;
    }

    /**
     * Writes a small XML file. The root X509Certificate element carries SPCertificateData in a
     * same-named attribute, and a child CommServGUID carries this CommServe's GUID. This is the
     * same element-with-same-named-attribute layout that uploadAction reads.
     */
    private void downloadAction(final String destFilePath) {

        // Create instance of DocumentBuilderFactory
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Use the factory to create the document builder
            DocumentBuilder builder = factory.newDocumentBuilder();
            factory.setNamespaceAware(true);
            Document doc = builder.newDocument();

            // Create the root element
            Element root = doc.createElement("X509Certificate");

            root.setAttribute("X509Certificate", SPCertificateData);
            doc.appendChild(root);

            Element child = doc.createElement("CommServGUID");
            child.setAttribute("CommServGUID", RuntimeContext.getCommserveGUID());

            root.appendChild(child);
            // Use the factory to create a transformer
            TransformerFactory tfactory = TransformerFactory.newInstance();
            Transformer transformer = tfactory.newTransformer();

            // Use the transformer to apply the associated Source object to the
            // Result object
            DOMSource source = new DOMSource(doc);
            // A relative path resolves against the process working directory.
            StreamResult result = new StreamResult(new File(destFilePath).getAbsolutePath());

            transformer.transform(source, result);
        } catch (Exception e) {
            // Any failure shows the invalid-file message, logs the exception and prints its stack
            // trace; nothing is rethrown.
            telnerex.cte.component.Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
            Object[] msg = {e};
            Logger.instance().println(msg);
            e.printStackTrace();
        }

    }

    /**
     * Parses a metadata file into a LinkedHashMap whose insertion order is CommServGUID, entityID,
     * X509Certificate, RedirectUrl, WebServiceUrl, CommcellId. Each value is read from an
     * attribute named like its element, for example <CommServGUID CommServGUID="…" entityID="…"/>.
     * Any failure yields an empty map after an error dialog.
     */
    private Map<String, String> uploadAction(final String sourceFilePath) {
        Map<String, String> attrList = new LinkedHashMap<>();
        try {
            File fXmlFile = new File(sourceFilePath);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Reject DOCTYPE declarations so the metadata file cannot pull in external entities
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(fXmlFile);

            doc.getDocumentElement().normalize();

            // item(0) returns null when a tag is absent. The getAttribute call on it then throws,
            // and the catch turns that into an empty map. A missing attribute on a present element
            // reads as an empty string under the DOM rules.
            Element x509Element = (Element) doc.getElementsByTagName("X509Certificate").item(0);
            Element csguidElement = (Element) doc.getElementsByTagName("CommServGUID").item(0);
            String guId = csguidElement.getAttribute("CommServGUID");
            Element redirectUrlElement = (Element) doc.getElementsByTagName("RedirectUrl").item(0);
            String redirectUrl = redirectUrlElement.getAttribute("RedirectUrl");
            Element webServiceUrlElement = (Element) doc.getElementsByTagName("WebServiceUrl").item(0);
            String WebServiceUrl = webServiceUrlElement.getAttribute("WebServiceUrl");
            
            Element commId = (Element) doc.getElementsByTagName("CommcellId").item(0);
            String commcellId = commId.getAttribute("CommcellId");
            // In UPDATE, the file's GUID must equal the application name. On a mismatch the map is
            // returned before anything is put into it, so callers see it as empty.
            if (m_operation ==  ClientThirdPartyAppOperation.UPDATE) {
                if (!guId.equals(m_clientAuthApp.getAppName())){
                    /*
                     * Please Enter a Valid Certificate which is associated with the Application
                     */
                    telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.INVALID_CERTIFICATE_MSG.getI18n());
                    return attrList;
                }
            }
            attrList.put("CommServGUID", guId);
            attrList.put("entityID", csguidElement.getAttribute("entityID"));
            attrList.put("X509Certificate", x509Element.getAttribute("X509Certificate"));
            attrList.put("RedirectUrl", redirectUrl);
            attrList.put("WebServiceUrl", WebServiceUrl);
            attrList.put("CommcellId", commcellId);
        } catch (Exception e) {
            telnerex.cte.component.Utilities.showErrorMessage(LMStringBank.invalid_file.getI18n());
            Object[] msg = {e};
            Logger.instance().println(msg);
            return attrList;
        }
        return attrList;
    }

    //Disabline the fields
    private void enableDisableFields() {
        // Only VIEW disables components; every other operation leaves them in the state initFields
        // set.
        if (m_operation == ClientThirdPartyAppOperation.VIEW) {
            browsenewIDPCertBt.setEnabled(false);
            registerNewIDP.setEnabled(false);
            setupIDP.setEnabled(false);
            registerNewIDPCertDestPathTf.setEditable(false);
            browsesetupIDPBt.setEnabled(false);
            destIDPPathTf.setEditable(false);
            setupIDPCertDestPathTf.setEditable(false);
            certAliasTf.setEditable(false);
            keyStorePassPf.setEditable(false);
            keyPassPf.setEditable(false);
            webConsoleCb.setEnabled(false);
            webConsoleCb.setEnabled(false);
            vWebRb.setEnabled(false);
            webConsoleRb.setEnabled(false);
            vWebCb.setEnabled(false);
        }
    }

    /**
     * Pass in the parameters and then this will fill in the fields for the import/export process.
     * This library can be called repeatedly to update the fields
     *
     * @param clientAuthApp authApplicationEntity
     */
    public void fillDetails(ClientThirdPartyAppProp clientAuthApp) {
        // Loads stored properties into the fields by exact name match and ignores unknown names. A
        // null property list or null value list leaves every field unchanged. It can be called
        // again; each call overwrites only the names present.
        m_clientAuthApp = clientAuthApp;
        // assumes these variables are valid
        // for updating.
        NameValueMaps props = clientAuthApp.getProps();
        if (props != null) {
            List<NameValueMap> nameValues = props.getNameValues();
            if (nameValues != null) {
                for (NameValueMap prop : nameValues) {
                    if (prop.getName().equals("SP Certificate Data")) {
                        SPCertificateData = prop.getValue();
                    } else if (prop.getName().equals("JKS Private Key")) {
                        JKSPrivateKey = prop.getValue();
                    } else if (prop.getName().equals("webAppType")) {
                        webAppType = prop.getValue();
                    }
                    else if (prop.getName().equals("RedirectUrl")) {
                        redirectURL = prop.getValue();
                        redirectURLTF.setText(redirectURL);
                    }
                    else if (prop.getName().equals("WebServiceUrl")) {
                        webserviceURL = prop.getValue();
                    }
                    else if (prop.getName().equals("CommcellId")) {
                        commcellId = prop.getValue();
                    }
                    else if (prop.getName().equals("Enable Sso Redirect")) {
                        enableSSO = prop.getValue();
                        // Only the exact value "1" ticks the box; any other value clears it.
                        redirectUrlCb.setSelected(enableSSO.equals("1"));
                    }
                    else if (prop.getName().equals("Global IDP Commcell")) {
                        globalidpCommcellCb.setSelected(prop.getValue().equals("1"));
                    }
                }
            }
        }
    }

    /**
     * This checks to see if the user input is valid and can be saved
     *
     * @return true if the input is valid
     */
    public boolean isUserInputValid() {
        // In UPDATE, an untouched path field means no new certificate, so input is valid whichever
        // mode is selected.
        if (m_operation == ClientThirdPartyAppOperation.UPDATE) {
            if (registerNewIDPCertDestPathTf.getText().equals(FsdmStringBank.Enter_File_Path.getI18n()))
                return true;
        }

        // A typed path that does not end in ".xml" is rejected in either mode; the placeholder
        // skips this check.
        if (!registerNewIDPCertDestPathTf.getText().equals(FsdmStringBank.Enter_File_Path.getI18n()) && !registerNewIDPCertDestPathTf.getText().endsWith(".xml")) {
            telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.Destination_File_Path_Error.getI18n());
            return false;
        }
            // if the file path exist or not
        if ((m_operation == ClientThirdPartyAppOperation.UPDATE) || (m_operation == ClientThirdPartyAppOperation.ADD)) {
            if (setupIDP.isSelected()) {// Validate the JKS File and key parameters
                // Only the keystore password is checked in setup mode, and a whitespace-only
                // password counts as empty. The error message shown is the shared invalid-path
                // text.
                if (String.valueOf(keyStorePassPf.getPassword()).trim().length() == 0) {
                    telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.Invalid_File_Path.getI18n());
                    return false;
                }
            } else if (registerNewIDP.isSelected()) {
                String sourceFilePath = registerNewIDPCertDestPathTf.getText();
                // In ADD, the placeholder is rejected here, which forces a real file choice.
                if (sourceFilePath.equals(FsdmStringBank.Enter_File_Path.getI18n()) || !sourceFilePath.endsWith(".xml")) {
                    telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.Invalid_File_Path.getI18n());
                    return false;
                }
                File file = new File(sourceFilePath);
                if(!file.exists()) {
                    telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.CANNOT_FIND_FILE_PATH.getI18n());
                    return false;
                }
                // Runs a full parse as validation. A parse error or UPDATE GUID mismatch has
                // already shown its message, so this only returns false. getProps parses the same
                // file again.
                if (uploadAction(sourceFilePath).isEmpty()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Function to get the properties the user entered.
     *
     * @return jProperties to be added into the application directly
     */
    public Object getProps() {
        // Returns a NameValueMaps normally but Boolean false when metadata generation fails, so
        // callers must check the type. The result is not attached to the application.
        NameValueMap prop = null;
        NameValueMaps props = new NameValueMaps();

        List<NameValueMap> nameValues = new ArrayList<>();
        // These five entries come first and use the field values as they stand on entry. The
        // re-parse in the import branch updates the fields but not these entries.
        prop = new NameValueMap();
        prop.setName("Enable Sso Redirect");
        prop.setValue(redirectUrlCb.isSelected() ? "1" : "0");
        nameValues.add(prop);

        prop = new NameValueMap();
        prop.setName("Global IDP Commcell");
        prop.setValue(globalidpCommcellCb.isSelected() ? "1" : "0");
        nameValues.add(prop);

        prop = new NameValueMap();
        prop.setName("RedirectUrl");
        prop.setValue(redirectURL);
        nameValues.add(prop);

        prop = new NameValueMap();
        prop.setName("WebServiceUrl");
        prop.setValue(webserviceURL);
        nameValues.add(prop);

        prop = new NameValueMap();
        prop.setName("CommcellId");
        prop.setValue(commcellId);
        nameValues.add(prop);

        // UPDATE with an untouched path keeps the certificate loaded by fillDetails.
        if (m_operation == ClientThirdPartyAppOperation.UPDATE
                && registerNewIDPCertDestPathTf.getText().equals(FsdmStringBank.Enter_File_Path.getI18n())) {
            prop = new NameValueMap();
            prop.setName("SP Certificate Data");
            prop.setValue(SPCertificateData);
            nameValues.add(prop);
        } else if (registerNewIDP.isSelected()) {
            // Re-parses the chosen file. On failure the map is empty and SPCertificateData keeps
            // its previous value.
            attrList = uploadAction(registerNewIDPCertDestPathTf.getText());
            for (String key : attrList.keySet()) {
                if (key.equals("X509Certificate")) {
                    SPCertificateData= attrList.get(key);
                } else if (key.equals("CommServGUID")) {
                    CSGUID =  attrList.get(key);
                } else if (key.equals("entityID")) {
                    commServName =  attrList.get(key);
                    if (m_clientAuthApp != null) {
                        m_clientAuthApp.setAppDisplayName(commServName);
                    }
                }
                else if (key.equals("RedirectUrl")) {
                    redirectURL = attrList.get(key);
                }
                else if (key.equals("WebServiceUrl")) {
                    webserviceURL = attrList.get(key);
                }
                else if (key.equals("CommcellId")) {
                    commcellId = attrList.get(key);
                }
            }
            prop = new NameValueMap();
            prop.setName("SP Certificate Data");
            prop.setValue(SPCertificateData);
            nameValues.add(prop);
        } else if (setupIDP.isSelected()) {
            // Copies the map left by an earlier upload browse, if there was one, before adding the
            // generator's attributes.
            if (attrList != null) {
                for (String key : attrList.keySet()) {
                    prop = new NameValueMap();
                    prop.setName(key);
                    prop.setValue(attrList.get(key));
                    nameValues.add(prop);
                }
            }

            String webUrl = vWebRb.isSelected() ? vWebCb.getSelectedItem().toString() : webConsoleRb.isSelected() ? webConsoleCb.getSelectedItem().toString() : "";
            MetadataGenerator metadataGen = new MetadataGenerator(webUrl,
                    destIDPPathTf.getText(), setupIDPCertDestPathTf.getText(), certAliasTf.getText(),
                    keyStorePassPf.getPassword(), keyPassPf.getPassword());

            if (!metadataGen.initGenerator()) {
                // Autoboxed to Boolean.FALSE, which is the failure signal described above.
                return false;
            }
            if (!metadataGen.generateMetadataFile(m_operation)) {
                return false;
            }
            Map<String, String> attrList = metadataGen.getAttributeList();

            Set<String> attKeys = attrList.keySet();
            for (String key : attKeys) {
                prop = new NameValueMap();
                prop.setName(key);
                prop.setValue(attrList.get(key));
                nameValues.add(prop);
            }
            prop = new NameValueMap();
            prop.setName("webAppType");
            // The enum's numeric value is stored as text: ADMINCONSOLE for vWeb, WEBCONSOLE for
            // web console, NONE when neither is selected.
            prop.setValue(vWebRb.isSelected() ? String.valueOf(WebAppType.ADMINCONSOLE.getEnumValue()) :
                    webConsoleRb.isSelected() ? String.valueOf(WebAppType.WEBCONSOLE.getEnumValue()) :
                            String.valueOf(WebAppType.NONE.getEnumValue()));
            nameValues.add(prop);
        }

        props.setNameValues(nameValues);
        return props;
    }

    /**
     * This function extends focusGained from the FocusListener class and is used to manage the placeholder text
     * and colour of the input fields.
     *
     * @param fe             The FocusEvent class to be used. Its an instance of the FocusEvent class that specifies the
     *                       component that has gained the focus.
     */
    public void focusGained(FocusEvent fe) {
        // A placeholder is cleared only when the text equals it exactly, so real input survives
        // refocusing.
        Object src = fe.getSource();
        if (src == registerNewIDPCertDestPathTf) {
            if (((JTextField) src).getText().equals(FsdmStringBank.Enter_File_Path.getI18n())) {
                ((JTextField) src).setText("");
            }
            ((JTextField) src).setForeground(Color.black);
        } else if (src == setupIDPCertDestPathTf) {
            if (((JTextField) src).getText().equals(FsdmStringBank.Enter_File_Path.getI18n())) {
                ((JTextField) src).setText("");
            }
            ((JTextField) src).setForeground(Color.black);
            // Focusing the keystore path enables View even before a path is entered; focusLost
            // disables it again if the field is left empty.
            viewCertBt.setEnabled(true);
        } else  if(src == downloadCertTf) {
            if (((JTextField) src).getText().equals(FsdmStringBank.Enter_File_Path.getI18n())) {
                ((JTextField) src).setText("");
            }
            ((JTextField) src).setForeground(Color.black);
            // Focusing the download field enables Download; leaving it empty disables it again.
            downloadCertBt.setEnabled(true);
        } else if (src == certAliasTf) {
            if (((JTextField) src).getText().equals(ControlpanelStringBank.Enter_Alias_Name.getI18n())) {
                ((JTextField) src).setText("");
            }
            ((JTextField) src).setForeground(Color.black);
        } else if (src == keyStorePassPf) {
            ((JPasswordField) src).setForeground(Color.black);
        } else if (src == destIDPPathTf) {
            if (((JTextField) src).getText().equals(ControlpanelStringBank.Enter_Dest_File_Path.getI18n())) {
                ((JTextField) src).setText("");
            }
            ((JTextField) src).setForeground(Color.black);
        } else if (src == keyPassPf) {
            ((JPasswordField) src).setForeground(Color.black);
        }

    }

    /**
     * This function extends focusLost from the FocusListener class and is used to manage the placeholder text
     * and colour of the input fields.
     *
     * @param fe             The FocusEvent class to be used. Its an instance of the FocusEvent class that specifies the
     *                       component that has lost the focus.
     */
    public void focusLost(FocusEvent fe) {
        // Refills an empty field with its placeholder and greys the text. Typed text also turns
        // grey, and this Color.GRAY differs from the LIGHT_GRAY set in initFields.
        Object src = fe.getSource();
        if (src == registerNewIDPCertDestPathTf) {
            if (((JTextField) src).getText().length() == 0) {
                ((JTextField) src).setText(FsdmStringBank.Enter_File_Path.getI18n());
            }
            ((JTextField) src).setForeground(Color.GRAY);
        } else if (src == setupIDPCertDestPathTf) {
            if (((JTextField) src).getText().length() == 0) {
                ((JTextField) src).setText(FsdmStringBank.Enter_File_Path.getI18n());
                // An emptied keystore path also disables View.
                viewCertBt.setEnabled(false);
            }
            ((JTextField) src).setForeground(Color.GRAY);
        } else if(src == certAliasTf) {
            if (((JTextField) src).getText().length() == 0) {
                ((JTextField) src).setText(ControlpanelStringBank.Enter_Alias_Name.getI18n());
            }
            ((JTextField) src).setForeground(Color.GRAY);
        } else if (src == keyStorePassPf) {
            ((JPasswordField) src).setForeground(Color.GRAY);
        } else if(src == destIDPPathTf) {
            if (((JTextField) src).getText().length() == 0) {
                ((JTextField) src).setText(ControlpanelStringBank.Enter_Dest_File_Path.getI18n());
            }
            ((JTextField) src).setForeground(Color.GRAY);
        } else if (src == keyPassPf) {
            ((JPasswordField) src).setForeground(Color.GRAY);
        } else if (src == downloadCertTf) {
            if (((JTextField) src).getText().length() == 0) {
                // An emptied download path disables Download before the placeholder is restored.
                downloadCertBt.setEnabled(false);
                ((JTextField) src).setText(FsdmStringBank.Enter_File_Path.getI18n());
            }
            ((JTextField) src).setForeground(Color.GRAY);
        }

    }

    public String getGUID() {
        // Import mode returns the GUID from the uploaded file, which is empty until an upload
        // succeeds. Setup mode returns this CommServe's own GUID.
        if (registerNewIDP.isSelected() ) {
            return CSGUID;
        }
        return RuntimeContext.getCommserveGUID();
    }

    public String getCommServName() {
        return commServName;
    }

    /**
     * Overwrites the name taken from entityID. A later upload, or the import branch of getProps,
     * replaces it again.
     */
    public void setCommServName(String commServName) {
        this.commServName = commServName;
    }

    /**
     * Retrieve the  redirect url text field
     *
     * @return JTextField redirectURLTF
     */
    public JTextField getRedirectUrlTF() {
        // Returns the live component, so callers can change its text or editability directly.
        return redirectURLTF;
    }
    /**
     * Retrieve the  redirect url
     */
    public Object getRedirectUrl() {
        // Returns the stored redirect URL string typed as Object, not the text field's current
        // contents.
        return redirectURL;
    }

    /**
     * Retrieve the  redirect url check box
     *
     * @return JCheckBox redirectUrlCb
     */
    public JCheckBox getRedirectUrlCB() {
        return redirectUrlCb;
    }

    /**
     * Exposes the live checkbox whose state getProps writes as "Global IDP Commcell".
     */
    public AbstractButton getGlobalIdpCommcellCb() {
        return globalidpCommcellCb;
    }
}
