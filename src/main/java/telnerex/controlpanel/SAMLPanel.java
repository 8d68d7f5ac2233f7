/*
 * Builds a Swing form that configures SAML single sign-on for an external application. It reads
 * identity-provider metadata from an XML file, and it either generates service-provider metadata
 * from a JKS keystore or reuses certificate data already stored. The constructor runs initFields,
 * which creates the widgets and asks the server for web app URLs, then enableDisableFields, which
 * sets what can be edited for ADD, UPDATE or VIEW, then generatePanel, which lays everything out.
 * Saved settings come in through fillDetails and go out through getProps, usually after
 * isUserInputValid passes. Both sides use the same property names, and attrList and the
 * certificate strings carry state between them.
 */
package telnerex.controlpanel;

import static telnerex.controlpanel.ControlpanelStringBank.Alias_Name;
import static telnerex.controlpanel.ControlpanelStringBank.Alias_Name_Empty_Error;
import static telnerex.controlpanel.ControlpanelStringBank.Dest_File_Path;
import static telnerex.controlpanel.ControlpanelStringBank.Destination_File_Path_Empty_Error;
import static telnerex.controlpanel.ControlpanelStringBank.Destination_File_Path_Error;
import static telnerex.controlpanel.ControlpanelStringBank.Enable_Signature_Verification;
import static telnerex.controlpanel.ControlpanelStringBank.Enter_Alias_Name;
import static telnerex.controlpanel.ControlpanelStringBank.Enter_Dest_File_Path;
import static telnerex.controlpanel.ControlpanelStringBank.Enter_Key_Passwd;
import static telnerex.controlpanel.ControlpanelStringBank.Entity_Id;
import static telnerex.controlpanel.ControlpanelStringBank.File_Path;
import static telnerex.controlpanel.ControlpanelStringBank.KeyStore_File_Path;
import static telnerex.controlpanel.ControlpanelStringBank.Key_Passwd;
import static telnerex.controlpanel.ControlpanelStringBank.Key_Password_Empty_Error;
import static telnerex.controlpanel.ControlpanelStringBank.Key_Store_Password_Empty_Error;
import static telnerex.controlpanel.ControlpanelStringBank.Key_Store_Passwd;
import static telnerex.controlpanel.ControlpanelStringBank.LOGOUT_URL;
import static telnerex.controlpanel.ControlpanelStringBank.Missing_Attributes;
import static telnerex.controlpanel.ControlpanelStringBank.Redirect_URL;
import static telnerex.controlpanel.ControlpanelStringBank.Reuse_Generate_SP_certificate;
import static telnerex.controlpanel.ControlpanelStringBank.Upload_IDP_Certificate;
import static telnerex.controlpanel.ControlpanelStringBank.VALID_IDP_File_Path;
import static telnerex.controlpanel.ControlpanelStringBank.VALID_SP_File_Path;
import static telnerex.controlpanel.ControlpanelStringBank.VALID_Web_Console;
import static telnerex.ida.fsdm.FsdmStringBank.Enter_File_Path;
import static telnerex.schedule.common.CommonStringBank.Please_Enter_the_File_name;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.SAML.MetadataGenerator;
import telnerex.controlpanel.SAML.MetadataUploader;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.features.UserCommunicator.UserCommunicatorStringBank;
import telnerex.menu.MenuStringBank;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.NameValueMap;
import telnerex.msgs.App.NameValueMaps;
import telnerex.msgs.App.WebAppType;
import telnerex.msgs.App.WebAppUrlInfo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

/**
 * Registers itself as action listener on its buttons, radio buttons and web console combo box, and
 * as focus listener on the path, alias and password fields. One actionPerformed method and one
 * pair of focus handlers therefore tell events apart by their source.
 */
public class SAMLPanel extends JPanel implements ActionListener, FocusListener {
	private static final long serialVersionUID = 1L;
	private JTextField uploadIDPCertFilePathTf; 
	private JTextField entityIDTf; 
	private JTextField redirectUrlTf; 
	private JTextField logoutUrlTf; 
	private JTextField certDestFilePathTf; 
	private JTextField keyStoreCertFilePathTf;
	private JTextField certAliasTf; 
	private JPasswordField keyStoreFilePasswordPf; 
	private JPasswordField keyPasswordPf; 
	private JCheckBox signVerification;
	private ClientThirdPartyAppOperation operation;
	private SComboBox webConsoleCb;
	private SComboBox vWebCb;
	private SortedComboBoxModel webConsoleCbMdl;
	private SortedComboBoxModel vWebCbMdl;
	private JButton browse; 
	private JButton generate; 
	private JButton save; 
	private JButton getMetadatBt; 
	/**
	 * Holds the IdP attributes read from the last uploaded metadata file. It stays null until an
	 * upload succeeds, and while it is null getProps rebuilds the IdP entries from the text fields
	 * and the stored certificate data instead.
	 */
	private Map<String, String> attrList = null;  
	private JRadioButton generateOption2;
	private JRadioButton generateOption3; 
	private JRadioButton webConsoleRb; 
	private JRadioButton vWebRb; 
	/**
	 * These values are loaded only by fillDetails and stay empty strings for a new entry. When the
	 * reuse option is selected, getProps writes them back unchanged.
	 */
	private String IDPCertificateData = ""; 
	private String SPCertificateData = ""; 
	private String JKSPrivateKey = ""; 
	/**
	 * Holds the numeric enum value of the web app type as text. fillDetails selects the VWeb radio
	 * button only when this equals the ADMINCONSOLE value.
	 */
	private String webAppType = ""; 
	private String webAppTypeVal = "";
	private IContext context;
	private ExternalApplicationAssociationPanel eaAssociationPanel;
	private JCheckBox redirectUrlCb = new JCheckBox();
	private JCheckBox autoRedirectionCb = new JCheckBox();
	/**
	 * Raw stored value of the SSO redirect property; fillDetails ticks redirectUrlCb only when it
	 * is exactly "1".
	 */
	private String enableSSO = "";
	/**
	 * Passed through to MetadataGenerator.generateMetadataFile by both getMetadataAction and
	 * getProps.
	 */
	private String appKey = null;
	/**
	 * Created only in generatePanel and only when the operation is not ADD, so for a new entry
	 * they stay null.
	 */
	private JSLabel label15;
	private JSeparator sep2;
	/**
	 * NumericDocument limits the skew time field to 0..3600 and it starts at 60; its text is saved
	 * as SAMLResponseSkewTimeInSecs.
	 */
	private JNumericTextField spinnerField; 
	/**
	 * Set from bit 0x02 of the loaded flags and only read back by getAutoCreateUserFlag; no
	 * control on this panel changes it.
	 */
	private boolean isAutoCreateUserFlagEnabled = false;
	/**
	 * Loaded from the userGroupId property and written back by getProps only when present, so an
	 * entry without it gains none.
	 */
	private Integer defaultUserGroupId;
	/**
	 * Made the root pane's default button again whenever a listened field loses focus. This undoes
	 * the browse, generate or save default that focusGained sets.
	 */
	private Utilities.DefaultCapableButton okbutton;
	
	public SAMLPanel(IContext context, ClientThirdPartyAppOperation operation, ExternalApplicationAssociationPanel eaAssociationPanel, String appKey, Utilities.DefaultCapableButton okbutton) {
		this.context = context;
		// A null operation is treated as ADD. The three init calls depend on this order:
		// enableDisableFields and generatePanel both use widgets that initFields creates, and the
		// radio selections it makes decide what enableDisableFields enables.
		this.operation = operation != null ? operation : ClientThirdPartyAppOperation.ADD;
		this.eaAssociationPanel = eaAssociationPanel;
		this.appKey = appKey;
		this.okbutton = okbutton;
		initFields();
		enableDisableFields();
		generatePanel();
	}
	
	/**
	 * Creates every widget and sets its starting state. It also queries the server for web app
	 * URLs, so constructing the panel makes a server call.
	 */
	protected void initFields() {
		browse = new JButton(StringBank.BROWSE.getI18n());
		browse.addActionListener(this);
		
		// The path, alias and destination fields start with light gray hint text. The focus
		// handlers clear and restore it, and isUserInputValid treats the hint as no input.
		uploadIDPCertFilePathTf = new JTextField(Enter_File_Path.getI18n());
		uploadIDPCertFilePathTf.setForeground(Color.LIGHT_GRAY);
		uploadIDPCertFilePathTf.addFocusListener(this);
		
		entityIDTf = new JTextField();
		entityIDTf.setEditable(false);
		
		logoutUrlTf = new JTextField();
		logoutUrlTf.setEditable(false);
		
		redirectUrlTf = new JTextField();
		redirectUrlTf.setEditable(false);
		
		signVerification = new JCheckBox();
		signVerification.setSelected(true);
		// Only a new entry starts with SSO redirection ticked; for other operations fillDetails
		// sets the box from the stored value.
		if(operation == ClientThirdPartyAppOperation.ADD){
			redirectUrlCb.setSelected(true);
		}
		
		// generate picks the keystore file and save picks the destination file. Both go through
		// openFile to show a file chooser, which is why they share the browse label.
		generate = new JButton(StringBank.BROWSE.getI18n());
		generate.addActionListener(this);
		
		save = new JButton(StringBank.BROWSE.getI18n());
		save.addActionListener(this);
		
		getMetadatBt = new JButton(ControlpanelStringBank.Get_MetaData.getI18n());
		getMetadatBt.addActionListener(this);
		getMetadatBt.setEnabled(true);
		
		generateOption2 = new JRadioButton(ControlpanelStringBank.Generate_New_Certificate.getI18n());
		generateOption2.addActionListener(this);
		
		generateOption3 = new JRadioButton(ControlpanelStringBank.Use_Submitted_Certificate.getI18n());
		generateOption3.addActionListener(this);
		
		vWebRb = new JRadioButton(ControlpanelStringBank.VWeb.getI18n());
		
		webConsoleRb = new JRadioButton(MenuStringBank.Web_Console.getI18n());
		webConsoleRb.addActionListener(this);

		ButtonGroup webAppGroup = new ButtonGroup();
		webAppGroup.add(vWebRb);
		webAppGroup.add(webConsoleRb);

		ButtonGroup certOption = new ButtonGroup();
		certOption.add(generateOption2);
		certOption.add(generateOption3);
		
		// Reuse of stored certificate data is preselected when editing or viewing. For ADD, reuse
		// is disabled, which leaves generating from a keystore as the only choice.
		if (operation == ClientThirdPartyAppOperation.UPDATE
				|| operation == ClientThirdPartyAppOperation.VIEW) {
			generateOption3.setSelected(true);
		}
		else if (operation == ClientThirdPartyAppOperation.ADD) {
			generateOption3.setEnabled(false);
			generateOption2.setSelected(true);
		}

		// Both URL kinds are fetched in one call and then split by type. ADMINCONSOLE URLs feed
		// the VWeb combo box and WEBCONSOLE URLs feed the web console combo box.
		List<WebAppType> requestedWebTypesList = new ArrayList<WebAppType>();
		requestedWebTypesList.add(WebAppType.ADMINCONSOLE);
		requestedWebTypesList.add(WebAppType.WEBCONSOLE);
		List<WebAppUrlInfo> webConsoleUrls = CPServerInteractionProtocol.getWebConsoleUrls(getContext(), null, requestedWebTypesList);
		List<String> webConsoleUrlsList = new ArrayList<String>();
		List<String> vWebsUrlsList = new ArrayList<String>();

		// When the server returns nothing, each list gets a single space entry, so neither combo
		// box model starts empty.
		if (webConsoleUrls == null || webConsoleUrls.isEmpty()) {
			String spaceString = " ";

			vWebsUrlsList.add(spaceString);
			webConsoleUrlsList.add(spaceString);
		} else {
			for (WebAppUrlInfo webAppUrlInfo : webConsoleUrls) {
				WebAppType webAppType = webAppUrlInfo.getWebAppType();
				if (webAppType == WebAppType.ADMINCONSOLE) {
					vWebsUrlsList.add(webAppUrlInfo.getUrl());
				} else if (webAppType == WebAppType.WEBCONSOLE) {
					webConsoleUrlsList.add(webAppUrlInfo.getUrl());
				}
			}
		}

		// Both combo boxes are editable, so a URL the server did not return can be typed in.
		// isUserInputValid then checks a typed web console URL against its pattern.
		webConsoleCbMdl = new SortedComboBoxModel(webConsoleUrlsList.toArray());
		webConsoleCb = new SComboBox(webConsoleCbMdl);
		webConsoleCb.setEditable(true);
		webConsoleCb.addActionListener(this);

		vWebCbMdl = new SortedComboBoxModel(vWebsUrlsList.toArray());
		vWebCb = new SComboBox(vWebCbMdl);
		vWebCb.setEditable(true);
		// The VWeb combo box starts disabled because the web console radio button is selected just
		// below.
		vWebCb.setEnabled(false);

		webConsoleRb.setSelected(true);
		vWebRb.setSelected(false);
		
		certDestFilePathTf = new JTextField(Enter_Dest_File_Path.getI18n());
		certDestFilePathTf.setForeground(Color.LIGHT_GRAY);
		certDestFilePathTf.addFocusListener(this);
		
		keyStoreCertFilePathTf = new JTextField(Enter_File_Path.getI18n());
		keyStoreCertFilePathTf.setForeground(Color.LIGHT_GRAY);
		keyStoreCertFilePathTf.addFocusListener(this);
		
		certAliasTf = new JTextField(Enter_Alias_Name.getI18n());
		certAliasTf.setForeground(Color.LIGHT_GRAY);
		certAliasTf.addFocusListener(this);
		
		// Password fields start empty rather than with hint text. The focus handlers therefore
		// only recolor them, and validation checks them for blank content after trimming.
		keyStoreFilePasswordPf = new JPasswordField("");
		keyStoreFilePasswordPf.setEchoChar('*');
		keyStoreFilePasswordPf.setToolTipText(ControlpanelStringBank.Enter_Key_Store_Passwd.getI18n());
		keyStoreFilePasswordPf.addFocusListener(this);
		
		keyPasswordPf = new JPasswordField("");
		keyPasswordPf.setEchoChar('*');
		keyPasswordPf.setToolTipText(Enter_Key_Passwd.getI18n());
		keyPasswordPf.addFocusListener(this);
		
		spinnerField = new JNumericTextField("60", new NumericDocument(0L, 3600L));
	}
	
	/**
	 * Lays out, from top to bottom, the general SSO options, the IdP metadata section and the SP
	 * certificate section. The web app URL panel is nested inside the SP certificate section.
	 */
	private void generatePanel() {
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.SAML.getI18n()));
		
		JSLabel enableSignVerification = new JSLabel(Enable_Signature_Verification.getI18n());
		// The signature verification row appears only when the console setting
		// bShowSAMLSignatureVerification is true, and it defaults to false. The checkbox still
		// exists either way, and getProps always saves its state.
		boolean isEnableSignatureVerificationNeeded = (Boolean) Utilities.getConsoleSettingKeyValue("bShowSAMLSignatureVerification", false);
		if(isEnableSignatureVerificationNeeded) {
			LayoutUtils.addRow(this, new JComponent[] { enableSignVerification,
					signVerification }, true);
		}
		
		JSLabel enableSsoRedirection = new JSLabel(StringBank.ENTER_USERNAME_AND_TAB_OFF_FOR_IDP_REDIRECTION.getI18n() );
		LayoutUtils.addRow(this, new JComponent[] { enableSsoRedirection,
				redirectUrlCb }, true);
		// The skew time row is optional in the same way, but getProps saves spinnerField's text
		// whether or not it is shown.
		if(Utilities.showAssertionSkewTimeControl()) {
			JSLabel spinnerFieldLabel = new JSLabel(StringBank.ASSERTION_TIME_SKEW.getI18n());
			LayoutUtils.addRow(this, new JComponent[] { spinnerFieldLabel, spinnerField }, false);
		}
		JSLabel autoRedirectionLabel = new JSLabel(StringBank.AUTO_REDIRECT_TO_IDP.getI18n());
		LayoutUtils.addRow(this, new JComponent[] { autoRedirectionLabel,
				autoRedirectionCb }, false);
		JPanel idpPanel = new JPanel();
		idpPanel.setLayout(new GridBagLayout());
		idpPanel.setBorder(BorderFactory.createTitledBorder(Upload_IDP_Certificate
				.getI18n()));
		LayoutUtils.addRow(idpPanel,
				getFilePanel(uploadIDPCertFilePathTf, browse, false, false));
		JSLabel entityIdLabel = new JSLabel(Entity_Id
				.getI18n());
		LayoutUtils.addRow(idpPanel, new JComponent[] { entityIdLabel,
				entityIDTf }, true);
		JSLabel redirectUrlLabel = new JSLabel(Redirect_URL
				.getI18n());
		LayoutUtils.addRow(idpPanel, new JComponent[] { redirectUrlLabel,
				redirectUrlTf }, true);
		JSLabel logoutUrlLabel = new JSLabel(LOGOUT_URL
				.getI18n());
		LayoutUtils.addRow(idpPanel, new JComponent[] { logoutUrlLabel,
				logoutUrlTf }, true);
		LayoutUtils.addRow(this, idpPanel, true);

		JPanel certOptionPanel = new JPanel();
		certOptionPanel.setLayout(new GridBagLayout());
		certOptionPanel.setBorder(BorderFactory
				.createTitledBorder(Reuse_Generate_SP_certificate
						.getI18n()));
		LayoutUtils.addRow(certOptionPanel, generateOption2);

		LayoutUtils.addRow(certOptionPanel,
				getFilePanel(keyStoreCertFilePathTf, generate, true, false));
		JSLabel aliasNameLabel = new JSLabel(Alias_Name
				.getI18n());
		LayoutUtils.addRow(certOptionPanel, new JComponent[] { aliasNameLabel,
				certAliasTf }, true);
		JSLabel keyStorePwLabel = new JSLabel(Key_Store_Passwd
				.getI18n());
		LayoutUtils.addRow(certOptionPanel, new JComponent[] { keyStorePwLabel,
				keyStoreFilePasswordPf }, true);
		JSLabel keyPasswordLabel = new JSLabel(Key_Passwd
				.getI18n());
		LayoutUtils.addRow(certOptionPanel, new JComponent[] { keyPasswordLabel,
				keyPasswordPf }, true);
		JSLabel destFileLabel = new JSLabel(Dest_File_Path
				.getI18n());
		LayoutUtils.addRow(certOptionPanel,
				getFilePanel(certDestFilePathTf, save, false, true));
		JPanel webAppUrlPanel = new JPanel(new GridBagLayout());
		webAppUrlPanel.setBorder(BorderFactory.createTitledBorder(Entity_Id
				.getI18n()));
		LayoutUtils.addRow(webAppUrlPanel, webConsoleRb);
		JSLabel webConsoleLbl = new JSLabel(MenuStringBank.Web_Console
				.getI18n());
		LayoutUtils.addRow(webAppUrlPanel, new JComponent[] { webConsoleLbl,
				webConsoleCb }, true);
		// The VWeb choice is laid out only when editing or viewing, so a new entry can target only
		// the web console URL.
		if (operation != ClientThirdPartyAppOperation.ADD) {
			sep2 = new JSeparator(SwingConstants.HORIZONTAL);
			LayoutUtils.addRow(webAppUrlPanel, sep2);
			LayoutUtils.addRow(webAppUrlPanel, vWebRb);
			label15 = new JSLabel(ControlpanelStringBank.VWeb.getI18n());
			LayoutUtils.addRow(webAppUrlPanel, new JComponent[] { label15, vWebCb }, true);
		}

		LayoutUtils.addRow(certOptionPanel, webAppUrlPanel, true);
		JSLabel label11= new JSLabel("");
		// The Get Metadata button gets a row only in VIEW, where all other certificate controls
		// are read-only.
		if(operation == ClientThirdPartyAppOperation.VIEW) {
			LayoutUtils.addRowRightAlign(certOptionPanel, label11, getMetadatBt, false);
		}
		LayoutUtils.addRow(this, certOptionPanel, true);
		LayoutUtils.fillRemaining(this);
	}

	
	/**
	 * Builds a row holding a label, a path field and a button. isKeyStore wins over isDest when
	 * choosing the label, and when neither flag is set the row gets the generic file path label.
	 * Only the text field has explicit constraints (column 1, weightx 1, fill BOTH), so it takes
	 * all spare width. The label and button use default relative placement and land before and
	 * after it.
	 */
	private JPanel getFilePanel(JTextField tf, JButton name, boolean isKeyStore, boolean isDest) {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		if(isKeyStore) {
			panel.add(new JLabel(KeyStore_File_Path.getI18n()));
		}
		else if(isDest) {
			panel.add(new JLabel(Dest_File_Path.getI18n()));
		}
		else {
			panel.add(new JLabel(File_Path.getI18n()));
		}
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets.right = 15;
		gbc.insets.left = 5;
		panel.add(tf, gbc);
		panel.add(name);
		return panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == browse) {
			FileSystemView fsv = FileSystemView.getFileSystemView();
			JFileChooser fileChooser = new JFileChooser(fsv);

			// Cancelling the chooser returns early and leaves the path field and IdP fields
			// untouched; the empty approve branch just falls through.
			if (fileChooser.showDialog(this,
					StringBank.IMPORT_1.getI18n()) == JFileChooser.APPROVE_OPTION) {
			} else {
				return;
			}
			uploadIDPCertFilePathTf.setText(fileChooser.getSelectedFile()
					.getAbsolutePath());
			
			if(uploadIDPCertFilePathTf.getText().equals(Enter_File_Path.getI18n())) {
				telnerex.cte.component.Utilities.showErrorMessage(this, Please_Enter_the_File_name.getI18n());
				return;
			}
			
			// The IdP fields are cleared before reading so values from an earlier file cannot
			// remain. If initUploader fails, the fields stay empty and attrList keeps its previous
			// value.
			entityIDTf.setText("");
			logoutUrlTf.setText("");
			redirectUrlTf.setText("");
			MetadataUploader metaDataReader = new MetadataUploader(uploadIDPCertFilePathTf.getText());
			boolean uploaderInitStatus= metaDataReader.initUploader();
			if(uploaderInitStatus) {
				metaDataReader.readMetadaFile();
				attrList = metaDataReader.getAttributeList();
				// Only three keys feed visible fields, but attrList keeps every attribute from the
				// file and getProps later saves all of them.
				for (String key : attrList.keySet()) {
					if (key.equals("Entity Id")) {
						entityIDTf.setText(attrList.get(key));
					} else if (key.equals("LogoutUrl")) {
						logoutUrlTf.setText(attrList.get(key));
					} else if (key.equals("urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect")) {
						redirectUrlTf.setText(attrList.get(key));
					}
				}
			}
		} else if (source == generate) {
			openFile(keyStoreCertFilePathTf, true);
		} else if (source == save) {
			openFile(certDestFilePathTf, false);
		} else if(source == generateOption2 || source == generateOption3){
			// Switching between generating and reusing a certificate re-runs enableDisableFields,
			// which toggles the keystore and web app controls.
			enableDisableFields();
		} else if (source == getMetadatBt) {
			getMetadataAction();
		} else if (source == webConsoleRb) {
			// Selecting the web console radio button re-enables its combo box and locks the VWeb
			// one. vWebRb has no listener, so there is no matching handler for it.
			if (webConsoleRb.isSelected()) {
				webConsoleCb.setEnabled(true);
				vWebCb.setEnabled(false);
			}
		}
	}

	/**
	 * Runs from the VIEW-only Get Metadata button. It asks for a save location, confirms before
	 * overwriting an existing file, and has MetadataGenerator write SP metadata using the stored
	 * SP certificate data and the keystore fields as shown.
	 */
	private void getMetadataAction() {
		FileSystemView fsv = FileSystemView.getFileSystemView();
    	JFileChooser fileChooser = new JFileChooser(fsv);
    	String filePath;
    	if (fileChooser.showDialog(this, StringBank.SAVE
				.getI18n()) == JFileChooser.APPROVE_OPTION) {
			filePath = fileChooser.getSelectedFile().getAbsolutePath();
		}
    	else{
			return;
		}
		
	    // The suffix is added only when ".xml" appears nowhere in the path. For example, C:\out\sp
	    // becomes C:\out\sp.xml, while C:\out\sp.xml.bak is kept as it is.
	    if (!filePath.contains(".xml")) {
			filePath = filePath + ".xml";
		}
		File file = new File(filePath);
		if (file != null) {
			if(file.exists()) {
				int confirmResp = telnerex.cte.component.Utilities
						.showYesNoMessage(
								UserCommunicatorStringBank.File_Overwrite_Confirmation_Message
										.getI18n(),
								StringBank.CONFIRM.getI18n());
				// Only a return equal to JOptionPane.NO_OPTION stops here; any other answer goes
				// on to write the file.
				if(confirmResp == JOptionPane.NO_OPTION){
					return;
				}
			}
		}
		String webAppUrl = "";
		// The URL comes from whichever web app radio button is selected, and VWeb is checked
		// first. With neither selected, the URL stays an empty string.
		webAppUrl = vWebRb.isSelected() ? vWebCb.getSelectedItem().toString() : (webConsoleRb.isSelected() ? webConsoleCb.getSelectedItem().toString() : webAppUrl);
		MetadataGenerator metadataGenerator = new MetadataGenerator(webAppUrl,
				filePath, keyStoreCertFilePathTf.getText(),
				certAliasTf.getText(),
				keyStoreFilePasswordPf.getPassword(),
				keyPasswordPf.getPassword());
		boolean isMetadatCreated = metadataGenerator.generateMetadataFile(operation, appKey, SPCertificateData);
		if (!isMetadatCreated) {
			return;
		}
	}
	
	/**
	 * Fills tf with the absolute path picked in a file chooser; cancelling leaves tf unchanged.
	 * isImport only changes the dialog's approve label, and no file is opened or read here.
	 */
	private void openFile(JTextField tf, boolean isImport) {
		FileSystemView fsv = FileSystemView.getFileSystemView();
		JFileChooser fileChooser = new JFileChooser(fsv);
		if(isImport){
			if (fileChooser.showDialog(this,
					StringBank.IMPORT_1.getI18n()) == JFileChooser.APPROVE_OPTION) {
			} else {
				return;
			}
		}else{
			if (fileChooser.showDialog(this, StringBank.SAVE
					.getI18n()) != JFileChooser.APPROVE_OPTION) {
				return;
			}
		}

		tf.setText(fileChooser.getSelectedFile().getAbsolutePath());
	}
	
	/**
	 * VIEW makes every control read-only. ADD and UPDATE enable the keystore, destination and web
	 * app controls only while generateOption2 is selected. Any other operation value changes
	 * nothing.
	 */
	private void enableDisableFields() {
		
		if(operation == ClientThirdPartyAppOperation.VIEW) {
			getMetadatBt.setVisible(true);
			generateOption3.setEnabled(false);
			generateOption2.setEnabled(false);
			browse.setEnabled(false);
			uploadIDPCertFilePathTf.setEditable(false);
			entityIDTf.setEditable(false); 
			logoutUrlTf.setEditable(false); 
			redirectUrlTf.setEditable(false);
			signVerification.setEnabled(false);
			redirectUrlCb.setEnabled(false);
			spinnerField.setEnabled(false);

			generate.setEnabled(false);
			save.setEnabled(false);
			webConsoleCb.setEnabled(false);
			certDestFilePathTf.setEditable(false);
			keyStoreCertFilePathTf.setEditable(false);
			certAliasTf.setEditable(false);
			keyStoreFilePasswordPf.setEditable(false);
			keyPasswordPf.setEditable(false);
			vWebRb.setEnabled(false);
			webConsoleRb.setEnabled(false);
			webConsoleCb.setEnabled(false);
			vWebCb.setEnabled(false);
			autoRedirectionCb.setEnabled(false);
		} else if (operation == ClientThirdPartyAppOperation.ADD
				|| operation == ClientThirdPartyAppOperation.UPDATE) {
			if (generateOption2.isSelected()) {
				certDestFilePathTf.setEnabled(true);
				keyStoreCertFilePathTf.setEnabled(true);
				certAliasTf.setEnabled(true);
				keyStoreFilePasswordPf.setEnabled(true);
				keyPasswordPf.setEnabled(true);

				webConsoleCb.setEnabled(true);
				generate.setEnabled(true);
				save.setEnabled(true);
				webConsoleRb.setEnabled(true);

				// With the web console chosen, the VWeb radio button is also disabled, so
				// generated metadata can target only the web console URL. On UPDATE,
				// isUserInputValid separately rejects VWeb combined with generation.
				if (!vWebRb.isSelected() && webConsoleRb.isSelected()) {
					webConsoleCb.setEnabled(true);
					vWebCb.setEnabled(false);
					vWebRb.setEnabled(false);
				}
			} else if (generateOption3.isSelected()) {
				// Reusing stored data needs no keystore input, so all keystore, destination and
				// web app controls are disabled.
				certDestFilePathTf.setEnabled(false);
				keyStoreCertFilePathTf.setEnabled(false);
				certAliasTf.setEnabled(false);
				keyStoreFilePasswordPf.setEnabled(false);
				keyPasswordPf.setEnabled(false);

				webConsoleCb.setEnabled(false);
				generate.setEnabled(false);
				save.setEnabled(false);
				webConsoleCb.setEnabled(false);
				vWebCb.setEnabled(false);
				vWebRb.setEnabled(false);
				webConsoleRb.setEnabled(false);
			}
		}
	}
	
	/**
	 * Loads a saved entry into the form. Properties are matched by exact name, unknown names are
	 * ignored, and a later duplicate overwrites an earlier one. Numeric values go through
	 * Integer.parseInt, so a non-numeric value throws NumberFormatException.
	 */
	public void fillDetails(ClientThirdPartyAppProp targetEntity) {
		NameValueMaps props = targetEntity.getProps();
		// Bit 0x01 of the flags drives auto redirection and bit 0x02 drives auto user creation.
		// For example, flags 3 sets both, while flags 2 sets only auto user creation.
		autoRedirectionCb.setSelected((targetEntity.getFlags() & 0x01 ) != 0);
		isAutoCreateUserFlagEnabled = (targetEntity.getFlags() & 0x02 ) == 2;  
		if (props != null) {
			List<NameValueMap> nameVals = props.getNameValues();
			if (nameVals != null) {
				for (NameValueMap prop : nameVals) {
					// The signature verification entry is keyed by the localized label, which is
					// the same key getProps writes. A value of "1" means enabled.
					if (prop.getName().equals(
							Enable_Signature_Verification.getI18n())) {
						signVerification.setSelected(Integer.parseInt(prop
								.getValue()) == 1);
					} else if (prop.getName().equals("Entity Id")) {
						entityIDTf.setText(prop.getValue());
					} else if (prop.getName().equals("LogoutUrl")) {
						logoutUrlTf.setText(prop.getValue());
					} else if (prop.getName().equals(
							"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect")) {
						redirectUrlTf.setText(prop.getValue());
					} else if (prop.getName().equals(
							"IDP Certificate Data")) {
						IDPCertificateData = prop.getValue();
					} else if(prop.getName().equals("SP Certificate Data")) {
						SPCertificateData = prop.getValue();
					} else if(prop.getName().equals("JKS Private Key")) {
						JKSPrivateKey = prop.getValue();
					} else if(prop.getName().equals("webAppType")) {
						webAppType = prop.getValue();
						// Only the ADMINCONSOLE enum value selects VWeb; any other value,
						// including NONE, selects the web console.
						if (webAppType.equals(String.valueOf(WebAppType.ADMINCONSOLE.getEnumValue()))) {
							vWebRb.setSelected(true);
						} else {
							webConsoleRb.setSelected(true);
						}
					} else if(prop.getName().equals("webAppTypeVal")) {
						webAppTypeVal = prop.getValue();
						// The type is looked up in the full list rather than read from the
						// webAppType field, so this works whether webAppTypeVal comes before or
						// after webAppType. For VWeb the stored URL is shown but locked; otherwise
						// the VWeb controls are hidden. Both branches use label15, and the else
						// branch also uses sep2, which exist only when the operation is not ADD.
						if (getPropValue(nameVals, "webAppType").equals(String.valueOf(WebAppType.ADMINCONSOLE.getEnumValue()))) {
							vWebCb.setSelectedItem(webAppTypeVal);
							vWebCb.setEnabled(false);
							label15.setEnabled(false);
							vWebRb.setEnabled(false);
						} else {
							webConsoleCb.setSelectedItem(webAppTypeVal);
							vWebCb.setVisible(false);
							vWebRb.setVisible(false);
							label15.setVisible(false);
							sep2.setVisible(false);
						}
					} else if (prop.getName().equals("Enable Sso Redirect")) {
						enableSSO = prop.getValue();
						redirectUrlCb.setSelected(enableSSO.equals("1"));
					} else if (prop.getName().equals("SAMLResponseSkewTimeInSecs")) {
						// The stored skew seconds replace the default of 60.
						spinnerField.setInt(Integer.parseInt(prop.getValue()));
					} else if (prop.getName().equals("userGroupId")) {
						defaultUserGroupId = Integer.parseInt(prop.getValue());
					}
				}
			}
		}
	}

	/**
	 * Returns the value of the first entry named prop, or an empty string when none matches, so
	 * callers can compare the result without checking for null.
	 */
	private String getPropValue(List<NameValueMap> propList, String prop) {
		String propName = "";
		for (NameValueMap item : propList) {
			if (item.getName().equals(prop)) {
				propName = item.getValue();
				break;
			}
		}
		return propName;
	}
	
	/**
	 * Runs its checks in a fixed order and stops at the first failure, showing that check's
	 * message and returning false. VIEW always passes. Wherever a field still shows its hint text,
	 * that counts as empty.
	 */
	public boolean isUserInputValid(){
		if (operation != ClientThirdPartyAppOperation.VIEW) {
			if (operation == ClientThirdPartyAppOperation.UPDATE) {
				// On UPDATE a new metadata file is optional. The check fails only when no file was
				// chosen and no entity ID is loaded either.
				if (uploadIDPCertFilePathTf.getText().equals(
						Enter_File_Path.getI18n())
						&& entityIDTf.getText().length() < 1) {
					telnerex.cte.component.Utilities.showErrorMessage(VALID_IDP_File_Path.getI18n());
					return false;
				}
				if (generateOption2.isSelected() && vWebRb.isSelected()) {
					telnerex.cte.component.Utilities.showErrorMessage(VALID_Web_Console.getI18n());
					return false;
				}
			} else {
				// ADD needs an IdP file path ending in .xml, compared without regard to case. For
				// example, idp.XML passes and idp.txt fails.
				if (uploadIDPCertFilePathTf.getText().length() < 1
						|| uploadIDPCertFilePathTf.getText().equals(
								Enter_File_Path.getI18n())
						|| !uploadIDPCertFilePathTf.getText().toLowerCase()
								.endsWith(".xml")) {
					telnerex.cte.component.Utilities.showErrorMessage(VALID_IDP_File_Path.getI18n());
					return false;
				}
			}

			if (webConsoleRb.isSelected()) {
				String webConsoleUrl = String.valueOf(webConsoleCb.getSelectedItem());
				Pattern p = Pattern
						.compile("^(http|https):\\/\\/[a-zA-Z0-9-_]+(\\.[a-zA-Z0-9-_]+)*(\\.[a-zA-Z]{2,4})?(:\\d{1,5})?\\/(webconsole)$");
				Matcher m = p.matcher(webConsoleUrl);
				boolean isWebConsoleUrlValid = m.find();
				if (!isWebConsoleUrlValid) {
					telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.Invalid_WebConsole_Url.getI18n());
					return false;
				}
			}

			// Entity ID and redirect URL must be non-empty, whether they came from an upload in
			// this session or from fillDetails.
			if (entityIDTf.getText().length() < 1) {
				telnerex.cte.component.Utilities.showErrorMessage(MessageFormat.format(Missing_Attributes.getI18n(), ControlpanelStringBank.Entity_Id.getI18n()));
				return false;
			} else if (redirectUrlTf.getText().length() < 1) {
				telnerex.cte.component.Utilities.showErrorMessage(MessageFormat.format(Missing_Attributes.getI18n(),ControlpanelStringBank.Redirect_URL.getI18n()));
				return false;
			} else if ((operation == ClientThirdPartyAppOperation.UPDATE
					|| operation == ClientThirdPartyAppOperation.ADD)
					&& generateOption2.isSelected()) {
				// From here on, only generation is checked. The keystore path must end in .jks
				// regardless of case, the alias must not be the hint text, and the destination
				// must end in .xml.
				if (keyStoreCertFilePathTf.getText().length() == 0
						|| keyStoreCertFilePathTf.getText().equals(
								Enter_File_Path.getI18n())
						|| !keyStoreCertFilePathTf.getText().toLowerCase()
								.endsWith(".jks")) {
					telnerex.cte.component.Utilities.showErrorMessage(VALID_SP_File_Path.getI18n());
					return false;
				}
				if (certAliasTf.getText().equals(Enter_Alias_Name.getI18n())) {
					telnerex.cte.component.Utilities.showErrorMessage(Alias_Name_Empty_Error.getI18n());
					return false;
				}
				// A password counts as empty when it holds only whitespace, so three spaces fail.
				if (String.valueOf(keyStoreFilePasswordPf.getPassword()).trim()
						.length() == 0) {
					telnerex.cte.component.Utilities.showErrorMessage(Key_Store_Password_Empty_Error.getI18n());
					return false;
				}
				if (String.valueOf(keyPasswordPf.getPassword()).trim()
						.length() == 0) {
					telnerex.cte.component.Utilities.showErrorMessage(Key_Password_Empty_Error.getI18n());
					return false;
				}
				if (certDestFilePathTf.getText().length() == 0
						|| certDestFilePathTf.getText().equals(Enter_Dest_File_Path.getI18n())) {
					telnerex.cte.component.Utilities.showErrorMessage(Destination_File_Path_Empty_Error.getI18n());
					return false;
				}
				if (!certDestFilePathTf.getText().toLowerCase()
						.endsWith(".xml")) {
					telnerex.cte.component.Utilities.showErrorMessage(Destination_File_Path_Error.getI18n());
					return false;
				}
				// An existing destination file needs confirmation. Because this is the last check,
				// the answer decides the result directly.
				File filepath = new File(certDestFilePathTf.getText());
				if (filepath.exists()) {
					int confirmResponse = telnerex.cte.component.Utilities
							.showYesNoMessage(
									UserCommunicatorStringBank.File_Overwrite_Confirmation_Message
											.getI18n(), StringBank.CONFIRM
											.getI18n());
					if (confirmResponse != JOptionPane.NO_OPTION) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Turns the form into a NameValueMaps using the names fillDetails reads back. The return type
	 * is Object because, when certificate generation fails, it returns Boolean false instead.
	 * Generation writes the metadata file to the destination path, so the keystore and destination
	 * fields should already have passed isUserInputValid.
	 */
	public Object getProps() {
		Object props = null;
		NameValueMaps nameValProps = new NameValueMaps();
		List<NameValueMap> list = new ArrayList<NameValueMap>(); 
		NameValueMap enableRedirect = new NameValueMap();
		enableRedirect.setName("Enable Sso Redirect");
		enableRedirect.setValue(redirectUrlCb.isSelected() ? "1" : "0");
		list.add(enableRedirect);
				
		NameValueMap samlResponseSkewTimeInSecs = new NameValueMap();
		samlResponseSkewTimeInSecs.setName("SAMLResponseSkewTimeInSecs");
		// The skew time is saved as the field's raw text, within the 0..3600 range that
		// NumericDocument enforces.
		samlResponseSkewTimeInSecs.setValue(spinnerField.getText());
		list.add(samlResponseSkewTimeInSecs);
		
		NameValueMap prop = new NameValueMap();
		prop.setName(Enable_Signature_Verification.getI18n());
		prop.setValue(String.valueOf(signVerification.isSelected() ? 1 : 0));
		list.add(prop);
		// After an upload, every IdP attribute from the file is saved under its own name. Without
		// one, the entry is rebuilt from the fields and the stored IDP certificate data. A fixed
		// protocol entry is added too, whose name and value are the same URN.
		if (attrList != null) {
			for (String key : attrList.keySet()) {
				NameValueMap idpProps = new NameValueMap();
				idpProps.setName(key);
				idpProps.setValue(attrList.get(key));
				list.add(idpProps);
			}
		} else {
			NameValueMap idpProps = new NameValueMap();
			idpProps.setName("Entity Id");
			idpProps.setValue(entityIDTf.getText());
			list.add(idpProps);

			idpProps = new NameValueMap();
			idpProps.setName("urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect");
			idpProps.setValue(redirectUrlTf.getText());
			list.add(idpProps);

			idpProps = new NameValueMap();
			idpProps.setName("LogoutUrl");
			idpProps.setValue(logoutUrlTf.getText());
			list.add(idpProps);

			idpProps = new NameValueMap();
			idpProps.setName("IDP Certificate Data");
			idpProps.setValue(IDPCertificateData);
			list.add(idpProps);

			idpProps = new NameValueMap();
			idpProps.setName("urn:oasis:names:tc:SAML:2.0:protocol");
			idpProps.setValue("urn:oasis:names:tc:SAML:2.0:protocol");
			list.add(idpProps);
		}

		// Generation reads the keystore through MetadataGenerator and merges its attribute list
		// under the generator's own key names. If initGenerator or generateMetadataFile fails, the
		// whole call returns false and nothing is built.
		if (generateOption2.isSelected()) {
			String webAppUrl = "";
			webAppUrl = vWebRb.isSelected() ? vWebCb.getSelectedItem().toString()
					: (webConsoleRb.isSelected() ? webConsoleCb.getSelectedItem().toString()
							: webAppUrl);
			MetadataGenerator metadataGenerator = new MetadataGenerator(
					webAppUrl, certDestFilePathTf.getText(),
					keyStoreCertFilePathTf.getText(), certAliasTf.getText(),
					keyStoreFilePasswordPf.getPassword(),
					keyPasswordPf.getPassword());
			boolean initiatialization = metadataGenerator.initGenerator();
			if (!initiatialization)
				return false;
			boolean isMetadataGenerated = metadataGenerator.generateMetadataFile(operation, appKey, null);
			if (!isMetadataGenerated) {
				return false;
			}
			Map<String, String> generatedmetaList = metadataGenerator
					.getAttributeList();

			Set<String> set = generatedmetaList.keySet();
			for (String key : set) {
				NameValueMap spCertProps = new NameValueMap();
				spCertProps.setName(key);
				spCertProps.setValue(generatedmetaList.get(key));
				list.add(spCertProps);
			}

			// webAppType is saved as an enum value: ADMINCONSOLE when VWeb is selected, WEBCONSOLE
			// when the web console is selected, and NONE when neither is.
			NameValueMap idpProps = new NameValueMap();
			idpProps.setName("webAppType");
			idpProps.setValue(vWebRb.isSelected() ? String
					.valueOf(WebAppType.ADMINCONSOLE.getEnumValue())
					: (webConsoleRb.isSelected() ? String.valueOf(WebAppType.WEBCONSOLE.getEnumValue()) : String.valueOf(WebAppType.NONE.getEnumValue())));
			list.add(idpProps);

			idpProps = new NameValueMap();
			idpProps.setName("webAppTypeVal");
			idpProps.setValue(webAppUrl);
			list.add(idpProps);
		} else if (generateOption3.isSelected()) {
			// Reuse writes back exactly what fillDetails loaded, or empty strings if nothing was
			// loaded.
			NameValueMap idpProps = new NameValueMap();
			idpProps.setName("SP Certificate Data");
			idpProps.setValue(SPCertificateData);
			list.add(idpProps);

			idpProps = new NameValueMap();
			idpProps.setName("JKS Private Key");
			idpProps.setValue(JKSPrivateKey);
			list.add(idpProps);
			
			idpProps = new NameValueMap();
			idpProps.setName("webAppType");
			idpProps.setValue(webAppType);
			list.add(idpProps);
			
			idpProps = new NameValueMap();
			idpProps.setName("webAppTypeVal");
			idpProps.setValue(webAppTypeVal);
			list.add(idpProps);
		}
		
		if(defaultUserGroupId != null) {
			NameValueMap userGroupId = new NameValueMap();
			userGroupId.setName("userGroupId");
			userGroupId.setValue(defaultUserGroupId.toString());
			list.add(userGroupId);		
		}
		nameValProps.setNameValues(list);
		props = nameValProps;
		return props;
	}

	@Override
	public void focusGained(FocusEvent e) {
		Object obj = e.getSource();
		if(operation != ClientThirdPartyAppOperation.ADD && operation != ClientThirdPartyAppOperation.UPDATE) {
			return;
		}	
		if (obj == uploadIDPCertFilePathTf) {
			if (((JTextField)obj).getText().equals(Enter_File_Path.getI18n()))
				((JTextField)obj).setText("");
			((JTextField)obj).setForeground(Color.black);
			getRootPane().setDefaultButton(browse);
		} else if (obj == keyStoreCertFilePathTf) {
			if (((JTextField)obj).getText().equals(Enter_File_Path.getI18n()))
				((JTextField)obj).setText("");
			((JTextField)obj).setForeground(Color.black);
			getRootPane().setDefaultButton(generate);
		} else if (obj == certAliasTf) {
			if (((JTextField)obj).getText().equals(
					Enter_Alias_Name.getI18n()))
				((JTextField)obj).setText("");
			((JTextField)obj).setForeground(Color.black);
		} else  if (obj == keyStoreFilePasswordPf) {
			((JPasswordField)obj).setForeground(Color.black);
		} else if (obj == certDestFilePathTf) {
			if (((JTextField)obj).getText().equals(Enter_Dest_File_Path.getI18n()))
				((JTextField)obj).setText("");
			((JTextField)obj).setForeground(Color.black);
			getRootPane().setDefaultButton(save);
		}else if(obj == keyPasswordPf) {
			((JPasswordField)obj).setForeground(Color.black);
		} 
	}

	@Override
	public void focusLost(FocusEvent e) {
		Object obj = e.getSource();
		getRootPane().setDefaultButton(okbutton);
		if(operation != ClientThirdPartyAppOperation.ADD && operation != ClientThirdPartyAppOperation.UPDATE) {
			return;
		}			
		if (obj == uploadIDPCertFilePathTf) {
			if (((JTextField)obj).getText().length() == 0)
				((JTextField)obj).setText(Enter_File_Path.getI18n());
			((JTextField)obj).setForeground(Color.GRAY);
		} else if (obj == keyStoreCertFilePathTf) {
			if (((JTextField)obj).getText().length() == 0)
				((JTextField)obj).setText(Enter_File_Path.getI18n());
			((JTextField)obj).setForeground(Color.GRAY);
		} else if (obj == certAliasTf) {
			if (((JTextField)obj).getText().length() == 0)
				((JTextField)obj).setText(Enter_Alias_Name.getI18n());
			((JTextField)obj).setForeground(Color.GRAY);
		} else if (obj == keyStoreFilePasswordPf) {
			((JPasswordField)obj).setForeground(Color.GRAY);
		} else if (obj == certDestFilePathTf) {
			if (((JTextField)obj).getText().length() == 0)
				((JTextField)obj).setText(Enter_Dest_File_Path.getI18n());
			((JTextField)obj).setForeground(Color.GRAY);
		} else if (obj == keyPasswordPf) { 
			((JPasswordField)obj).setForeground(Color.GRAY);
		}
	}

	/**
	 * Builds a generator from the current fields with the same arguments getProps uses. Nothing is
	 * initialized or written here; getProps shows the initGenerator-then-generateMetadataFile
	 * sequence.
	 */
	public MetadataGenerator getMetadataGenerator() {
		String webAppUrl = "";
		webAppUrl = vWebRb.isSelected() ? vWebCb.getSelectedItem().toString()
				: (webConsoleRb.isSelected() ? webConsoleCb.getSelectedItem()
						.toString() : webAppUrl);
		return new MetadataGenerator(webAppUrl,
				certDestFilePathTf.getText(), keyStoreCertFilePathTf.getText(),
				certAliasTf.getText(), keyStoreFilePasswordPf.getPassword(),
				keyPasswordPf.getPassword());
	}
	
	private IContext getContext() {
		return context;
	}
	public JCheckBox getRedirectUrlCB() {
		return redirectUrlCb;
	}
	
	/**
	 * Returns the bit 0x01 value, matching how fillDetails decodes the flags.
	 * getAutoCreateUserFlag likewise returns 2 or 0 for bit 0x02, so the two can be combined with
	 * OR, for example 1 | 2 = 3.
	 */
	public int getAutoRedirectionFlag() {
		return autoRedirectionCb.isSelected() ? 1 : 0;
	}
	
	public int getAutoCreateUserFlag() {
		return isAutoCreateUserFlagEnabled ? 2 : 0;
	}
}
