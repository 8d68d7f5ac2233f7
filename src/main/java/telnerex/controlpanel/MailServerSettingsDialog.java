/*
 * Builds a three-tab settings dialog for the mail server, the web (IIS) server and the FTP server,
 * and fills its fields from the root node cached by initCommCellAwareFields. Pressing OK runs
 * makeMin, which validates the mail fields, both IIS presenters and the FTP tab, and only when all
 * of them pass does it call saveChanges. saveChanges sends the web settings through
 * MsgSendConfigInfo, the SMTP settings as a SetSMTPInfo request and the FTP site as a
 * ReportSettingReq. It then reloads the node properties on a new thread and notifies the tree node
 * state listeners. The test button sends the same SMTP data, built by getSMTPInfo, in a
 * SendTestMailReq without saving it. The SMTP password is shown as an eight-asterisk mask, and
 * credentials are sent only once that mask has been replaced.
 */
package telnerex.controlpanel;

import telnerex.components.BrowserControl;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.CVPresentationModel;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.ControlledTextField;
import telnerex.cte.component.FloatNumericDocument;
import telnerex.cte.component.JFloatNumericTextField;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PDialog;
import telnerex.features.iisconfig.AlternateIISSettingsPanel;
import telnerex.features.iisconfig.IISSettingsData;
import telnerex.features.iisconfig.IISSettingsPanel;
import telnerex.features.iisconfig.IISSettingsPresenter;
import telnerex.features.iisconfig.MsgSendConfigInfo;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.SMTPInfo;
import telnerex.msgs.App.SendTestMailReq;
import telnerex.msgs.App.SetSMTPInfo;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.EVGui.EmailIIsSettingsInfo;
import telnerex.msgs.EVGui.ProtocolType;
import telnerex.msgs.EVGui.ReportSettingReq;
import telnerex.msgs.EVGui.ReportSettingResp;
import telnerex.msgs.EVGui.SiteInformation;
import telnerex.msgs.TMMsg.RptFtpDetails;
import telnerex.msgs.TMMsg.RptProtocolType;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class MailServerSettingsDialog	extends PDialog 	implements ActionListener {

    /**
     * Caches the root node whose public fields supply the initial values of every panel. The
     * constructor calls this before any init method because each of them reads csNode.
     */
    public void initCommCellAwareFields() {
		csNode = CommNetBrowserRootNode.instance(getContext());
	}

	
	ControlledTextField	mailServerTextField = new ControlledTextField(UTF8String.emptyString, 250);
	/**
	 * The NumericDocument limits input to the range 1 to 65535. getMailServerPort still returns 0
	 * when the text does not parse.
	 */
	JNumericTextField mailServerPortField = new JNumericTextField("1", 5, new NumericDocument(1L, 65535L));	
	/**
	 * The limit is edited in megabytes within a float range of 0.0 to 65535.0. It is converted
	 * from the node's kilobyte value on load and back to kilobytes by getMailSizeLimit.
	 */
	JFloatNumericTextField  mailSizeLimitField = new JFloatNumericTextField("0.0", 5, 1, new FloatNumericDocument(0.0f, 65535.0f));
	ControlledTextField	sendersAddrTextField = new ControlledTextField(UTF8String.emptyString, 250);

	JSLabel sendersAddr; 
	JSLabel senderNameLabel = new JSLabel(StringBank.SENDER_NAME.getI18n());
	JSLabel userNameLabel = new JSLabel(StringBank.USER_NAME.getI18n());
	JSLabel senderInformationLabel = new JSLabel(StringBank.SENDER_INFORMATION.getI18n());
	JSLabel serverInformationLabel = new JSLabel(StringBank.SERVER_INFORMATION.getI18n());

	ControlledTextField senderNameTextField = new ControlledTextField();
	ControlledTextField userNameTextField = new ControlledTextField();
	JSLabel passwordLabel = new JSLabel(StringBank.PASSWORD.getI18n());
	JSLabel confirmPasswordLabel = new JSLabel(StringBank.CONFIRM_PASSWORD.getI18n());
	
	/**
	 * After initEmailPanel both fields show the mask text, and getSMTPInfo never sends the mask as
	 * a password.
	 */
	JPasswordField	passwordTextField = new JPasswordField();
	JPasswordField  confirmPasswordTextField = new JPasswordField();

	/**
	 * actionPerformed clears the other box whenever one of these two is selected.
	 */
	JCheckBox enableSSLCb = new JCheckBox(StringBank.EnableSSL.getI18n());
	JCheckBox enableTLSCb = new JCheckBox(StringBank.EnableTLS.getI18n());

	JCheckBox useAuthenticationCb = new JCheckBox(StringBank.UseAuthentication.getI18n());
	JButton testBt = new JButton(StringBank.testMail.getI18n());

	private Timer timer = null;
	private boolean loadingClients = false;

    /**
     * Holds the user name as loaded from the node. makeMin compares the current name against it to
     * require a new password only when the name has changed.
     */
    String oldUserName = "";
	
	CommNetBrowserRootNode csNode = null;

	ButtonGroup buttonGroup = new ButtonGroup();

    JPanel browsePanel;
    AlternateIISSettingsPanel alterIISSettingsPanel;
    CvAccountsSSOURLPanel cvAccountsSSOURLPanel;

    JPanel emailPanel;
    /**
     * Shared minimum and preferred size for the text and password fields on the mail tab.
     */
    Dimension d = new Dimension(200, 23);
    /**
     * There is one presenter for the documentation settings and one for the reports settings. Each
     * wraps an IISSettingsData model that saveChanges reads through getData.
     */
    private IISSettingsPresenter booksOnlinePresenter;
    private IISSettingsPresenter reportsPresenter;

    private JTextField reportsUrlTf = new JTextField();

    JPanel ftpPanel;
	private IContext context;
    /**
     * Set by loadCurrentFTPSettings. The FTP fields are created from binding models over its
     * FtpDetails and user-password objects, and saveChanges edits and submits this same object.
     */
    SiteInformation siteInformation;
    GridBagConstraints leftConstraints;
    GridBagConstraints rightConstraints;
    RptProtocolType protocolType;
    /**
     * Filled by submitFTPChanges after a successful save. loadCurrentFTPSettings reuses it instead
     * of querying the server when it holds a location, a user name and a non-empty password.
     */
    RptFtpDetails ftpDetails;
    private JTextField ftpLocationField;
    private JRadioButton ftpTypeRb;
    private JRadioButton sftpTypeRb;
    private JSLabel ftpLocationLabel;
    private JTextField ftpUserNameField;
    private JSLabel ftpUserNameLabel;
    private JPasswordField ftpPassWordFiled;
    private JPasswordField ftpConfirmPwdField;
    private JSLabel ftpPasswordLabel;
    private JSLabel ftpConfirmPasswordLabel;
    private final String defaultPassword = "********";
    /**
     * validateFTPSettingsValues checks these prefixes after lowercasing the location. saveChanges
     * prepends SFTP_STR to a bare location when SFTP is chosen.
     */
    private final String FTP_STR = "ftp://";
    private final String SFTP_STR = "sftp://";


	/**
	 * Delegates with isModal set to true.
	 */
	public MailServerSettingsDialog(IContext context) {
        this(context,true);
	}

    /**
     * Builds the tabs in a fixed order. csNode is cached first because every panel reads it. The
     * email panel comes next because it also sets reportsUrlTf, which initBrowsePanel places on
     * the web tab. Tab indices 0, 1 and 2 match the help IDs and the goToTab(1) call in makeMin.
     */
    public MailServerSettingsDialog(IContext context, boolean isModal) {
        super(context);
        // Deferred with invokeLater so the centering runs after the current event, normally after
        // pack has sized the dialog.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });
		initCommCellAwareFields();
		initEmailPanel();
        initBrowsePanel();
		initFTPPanel();
		tabbedPane.add(ControlpanelStringBank.E15Mail_Server.getI18n(),emailPanel);
        tabbedPane.add(ControlpanelStringBank.IIS_Server.getI18n(),browsePanel);
		tabbedPane.add(ControlpanelStringBank.FTP_Server.getI18n(), ftpPanel);
		createHelpBroker(Utilities.MAINHELPMODULE);		
		addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-EmailandIISServerSettings");
        addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-EmailandIISServerSettings(IISConfiguration)");
		addIDForTab(2, "english-en-us-main-nt-NO_TOCHEADINGS.txt-EmailandIISServerSettings(FTPConfiguration)");
        pack();
	}



    /**
     * Builds the web server tab from csNode. It creates two IISSettingsData models, one flagged
     * for documentation and one for reports, and gives each its own panel inside an
     * IISSettingsPresenter. It also adds the alternate web URL panel and the SSO URL panel. Rows
     * stack in the order they are added: help link, reports URL, SSO URL, documentation, alternate
     * server, reports.
     */
    private void initBrowsePanel() {
        browsePanel = new JPanel(new GridBagLayout());

        IISSettingsData booksOnlineData = new IISSettingsData();
        booksOnlineData.setForBooksOnline(true);
        // Node flags are integers, and only the value 1 turns the alternate server on.
        booksOnlineData.setUseAlternateServer(csNode.useRemoteIISOptionForBooksOnline == 1);
        booksOnlineData.setAlternateDocumentationURL(csNode.alternateDocumentationURL);
        booksOnlineData.setEmailIIsSettingsInfo(csNode.emailIIsSettingsInfo);

        IISSettingsPanel booksOnlinePanel = new IISSettingsPanel();
        booksOnlinePresenter = new IISSettingsPresenter(getContext(),booksOnlineData, booksOnlinePanel);


        IISSettingsData reportData = new IISSettingsData();

        reportData.setForBooksOnline(false);
        reportData.setUseAlternateServer(csNode.useRemoteIISOptionForReports == 1);
        reportData.setIisServerNameForReportsReceivedFromBackend(csNode.iisServerNameForReports);
        reportData.setInstallLocation(csNode.iisServerPathForReports);
        reportData.setUserName(csNode.iisServerPathUserNameForReports);
        reportData.setEmailIIsSettingsInfo(csNode.emailIIsSettingsInfo);

        alterIISSettingsPanel = new AlternateIISSettingsPanel();
        alterIISSettingsPanel.setUseAlternateIISServerInGeneral(csNode.useAlternateWebUrl);
        alterIISSettingsPanel.setIisWebURL(csNode.alternateIISWebURL);
        alterIISSettingsPanel.setBorder(BorderFactory.createEtchedBorder());


        IISSettingsPanel reportPanel = new IISSettingsPanel();

    	reportsPresenter = new IISSettingsPresenter(getContext(),reportData, reportPanel);

        JSLabel defaultDocsLbl = new JSLabel ( ControlpanelStringBank.Online_Help7.getI18n() );
        defaultDocsLbl.setBorder( BorderFactory.createEmptyBorder(4 ,0 ,0 , 0) );

        JPanel urlpane = new JPanel(new GridBagLayout());

        telnerex.cte.component.Utilities.addRow(urlpane, new JComponent[] {defaultDocsLbl, getClickableDefaultOnlineHelp()}, 0, true);


        JPanel reportsUrlPane = new JPanel(new GridBagLayout());

        telnerex.cte.component.Utilities.addRow(reportsUrlPane, new JComponent[] {new JSLabel(ControlpanelStringBank.Report_Default_URL.getI18n()), reportsUrlTf}, 0, true);
        
        /**
         * CvAccounts SSO URL panel
        **/
        
        cvAccountsSSOURLPanel = new CvAccountsSSOURLPanel(getContext());
        cvAccountsSSOURLPanel.setBorder(BorderFactory.createEtchedBorder());
        cvAccountsSSOURLPanel.setcvAccountsSSOURLCbSelected(csNode.isCvAccountsSSOURLenabled);
        cvAccountsSSOURLPanel.setWebConsoleURL(csNode.cVAccountsSSOURL);

        GridbagHelper.addPanel(browsePanel, urlpane);
        GridbagHelper.addPanel(browsePanel,reportsUrlPane);
        GridbagHelper.addPanel(browsePanel,cvAccountsSSOURLPanel);
        GridbagHelper.addPanel(browsePanel,booksOnlinePanel);
        GridbagHelper.addPanel(browsePanel,alterIISSettingsPanel);
        GridbagHelper.addPanel(browsePanel,reportPanel);
    }

    /**
     * Shows the default documentation URL as a read-only HTML link. Activating the link opens the
     * URL through BrowserControl, the tooltip repeats the URL, and a right-click Copy item puts
     * the raw URL text on the system clipboard.
     */
    private JComponent getClickableDefaultOnlineHelp(){
		final String defaultHelp = csNode.defaultDocumentationURL;
				
		Utilities.getLineWidth(defaultHelp);
		
		// The same URL string is used as both the href and the visible link text.
		final JEditorPane jepHelp = new JEditorPane("text/html", "<html><a href=" + defaultHelp + "> <font size = 2 face='verdana'>"+defaultHelp+"</font> </a></html>");
		
		jepHelp.setEditable(false);
		jepHelp.setOpaque(false);
		jepHelp.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
			    // Only ACTIVATED events open the browser; ENTERED and EXITED hover events are
			    // ignored.
			    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			    	BrowserControl.instance(MailServerSettingsDialog.this.getContext());
		    		BrowserControl.displayURL(e.getURL().toString());
			    }
			}
		});				
		
		jepHelp.setToolTipText(defaultHelp);
						
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuItem copyMI = new JMenuItem(StringBank.COPY_1.getI18n());
		copyMI.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
				// StringSelection also implements ClipboardOwner with an empty lostOwnership, so
				// it can serve as both the content and the owner.
				StringSelection transferable = new StringSelection(defaultHelp);				
		        clip.setContents(transferable, transferable);
			}		
		});
		
		popupMenu.add(copyMI);
		jepHelp.setComponentPopupMenu(popupMenu);
		
		jepHelp.setPreferredSize(new Dimension(300, 25));
		
		return jepHelp;
	}

    /**
     * Inserts the text "<br>" at each builder index that is a non-zero multiple of lineWidth. The
     * index is taken over the builder as it grows, so inserted text counts toward later positions.
     */
    private String getFormatedString(String str, int lineWidth){
		StringBuilder strBuilder = new StringBuilder(str);
		
		for(int i = 0; i < strBuilder.length(); ++i){
			if(i % lineWidth == 0 && i != 0){
				strBuilder.insert(i, "<br>");
			}
		}
		
		return new String(strBuilder);
	}
	
	/**
	 * Builds the mail tab and loads its values from csNode. It adds the server, port and size
	 * rows, the sender rows, an authentication TogglePanel around useAuthenticationCb, the SSL/TLS
	 * row and the test button, then a filler. It also sets reportsUrlTf, which sits on the web
	 * server tab.
	 */
	private void initEmailPanel() {

		emailPanel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();

		JSLabel serverLabel = new JSLabel( ControlpanelStringBank.Mail_Server7.getI18n() );
		// The mnemonics S, P, L and A move focus to the field given by each label's setLabelFor.
		serverLabel.setDisplayedMnemonic('S');
		serverLabel.setLabelFor(mailServerTextField);
		mailServerTextField.setText(csNode.alertMailServer);
		mailServerTextField.setMinimumSize(d);
		mailServerTextField.setPreferredSize(d);
		
		reportsUrlTf.setText(csNode.reportsDefaultURL);


		JSLabel	portLabel = new JSLabel(ControlpanelStringBank.Mail_Server_Port7.getI18n());
		JSLabel	mailsizeLabel = new JSLabel(ControlpanelStringBank.Mail_server_size_limit_3MB47.getI18n()); 

		portLabel.setDisplayedMnemonic('P');
		portLabel.setLabelFor(mailServerPortField);
		mailsizeLabel.setDisplayedMnemonic('L');
		mailsizeLabel.setLabelFor(mailSizeLimitField);

		mailServerPortField.setInt(csNode.mailServerPort);
		mailServerPortField.setMinimumSize(d);
		mailServerPortField.setPreferredSize(d);
	
		mailSizeLimitField.setMinimumSize(d);
		mailSizeLimitField.setPreferredSize(d);

		sendersAddr = new JSLabel ( ControlpanelStringBank.Senders_Address7.getI18n() );
		sendersAddr.setDisplayedMnemonic('A');
		sendersAddr.setLabelFor(sendersAddrTextField);
		sendersAddrTextField.setText(csNode.sendersAddress);
		sendersAddrTextField.setMinimumSize(d);
		sendersAddrTextField.setPreferredSize(d);

		senderNameTextField.setMinimumSize(d);
		senderNameTextField.setPreferredSize(d);

        serverInformationLabel.setFont(serverInformationLabel.getFont().deriveFont(Font.BOLD));

        Utils.addRow(emailPanel, serverInformationLabel);
        Utils.addRow(emailPanel, serverLabel, mailServerTextField, false);
        Utils.addRow(emailPanel, portLabel, mailServerPortField, false);
        // For example, a stored 3072 is shown as "3.0", and getMailSizeLimit multiplies by 1024
        // when the value is read back.
        double sizeInMbs = csNode.Mailserversizelimit / 1024.0; // Mailserversizelimit is in kb.
        mailSizeLimitField.setText(sizeInMbs + "");
        Utils.addRow(emailPanel, mailsizeLabel, mailSizeLimitField, false);

        senderInformationLabel.setFont(senderInformationLabel.getFont().deriveFont(Font.BOLD));
        Utils.addRow(emailPanel,  senderInformationLabel);
        Utils.addRow(emailPanel, senderNameLabel, senderNameTextField, false);
        Utils.addRow(emailPanel, sendersAddr, sendersAddrTextField, false);
        senderNameTextField.setText(csNode.senderName);

		passwordTextField.setMinimumSize(d);
        passwordTextField.setPreferredSize(d);

		passwordTextField.setEchoChar('*');
		confirmPasswordTextField.setMinimumSize(d);
		confirmPasswordTextField.setPreferredSize(d);

		confirmPasswordTextField.setEchoChar('*');
		userNameTextField.setMinimumSize(d);
		userNameTextField.setPreferredSize(d);

		useAuthenticationCb.setFont(useAuthenticationCb.getFont().deriveFont(Font.BOLD));
        TogglePanel authPanel = new TogglePanel(useAuthenticationCb);
        Utils.addRow(authPanel, userNameLabel, userNameTextField, false);
        Utils.addRow(authPanel, passwordLabel, passwordTextField, false);
        Utils.addRow(authPanel, confirmPasswordLabel, confirmPasswordTextField, false);
        Utils.addRow(emailPanel, authPanel);


		userNameTextField.setText(csNode.userName);
		// The mask marks the password as unchanged. getSMTPInfo and resetDefaultPassword both test
		// for exactly this text.
		passwordTextField.setText("********");
		confirmPasswordTextField.setText("********");
		// The snapshot is taken after the node's user name is set and before the listener is
		// attached, so loading the name does not clear the mask.
		oldUserName = userNameTextField.getText();

		// Any edit to the user name clears both password fields while they still hold the mask.
		// This lets makeMin's empty-password check apply to the new name.
		userNameTextField.getDocument().addDocumentListener(new DocumentListener(){
			public void changedUpdate(DocumentEvent e){
				resetDefaultPassword();
			}
			public void insertUpdate(DocumentEvent e){
				resetDefaultPassword();
			}
			public void removeUpdate(DocumentEvent e){
				resetDefaultPassword();
			}

			// Only the password field is tested, and the confirm field is cleared along with it.
			// Once a real password has been typed, later edits to the name leave both fields
			// alone.
			private void resetDefaultPassword(){
				if(passwordTextField.getText().equals("********")){
					passwordTextField.setText("");
					confirmPasswordTextField.setText("");
				}
			}
		});

        Utils.addRow(emailPanel, enableSSLCb, enableTLSCb);

		enableSSLCb.setSelected(csNode.enableSSL == 1);

		enableTLSCb.setSelected(csNode.enableTLS == 1);

		enableSSLCb.addActionListener(this);
		enableTLSCb.addActionListener(this);

		useAuthenticationCb.setSelected(csNode.useAuthentication == 1);

        Utils.addRow(emailPanel, new JLabel(), false);
		Utils.addRow(emailPanel,  testBt, false);
		testBt.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// A return of 2 abandons the test before any request is built.
						int userConfirm = Utilities.showOKCancelMessage(ControlpanelStringBank.TestMail_Message.getI18n(),
								StringBank.testMail.getI18n() + " " + StringBank.CONFIRM.getI18n(), 3);
						if(userConfirm == 2){
							return;
						}

						// Sends the current field values without running makeMin's validation and
						// without saving anything.
						SendTestMailReq testMailReq = new SendTestMailReq();
						testMailReq.setSmtpInfo(getSMTPInfo());
						try {
							Object o =  XMLServerObject.getInstance(getContext()).requestServer(testMailReq) ;
							// A GenericResp message or a GenericEntityResponse error string is
							// shown whatever its error code. Any other result type shows nothing.
							if(o instanceof GenericResp) {
								GenericResp genericResp = (GenericResp)o;
								if(genericResp != null) {
									Utilities.showInfoMessage(genericResp.getErrorMessage(),StringBank.testMail.getI18n());
								}
							}else if ( o instanceof GenericEntityResponse) {
								GenericEntityResponse response = (GenericEntityResponse) o;
								if( response != null ) {
									Utilities.showInfoMessage( response.getErrorString(), StringBank.testMail.getI18n() );
								}
							}
						} catch (final RemoteException e1) {
							// The exception message is shown and the dialog stays open.
							Utilities.showErrorMessage( e1.getMessage() );
						}

					}
				}
		);


		Component filler = new JPanel();

		// The filler takes weight 1.0 both ways and fills both ways, absorbing the leftover space
		// below the rows.
		emailPanel.add(filler,Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0 ,0)) );
	}

	private void initFTPPanel(){
        ftpTypeRb = new JRadioButton(Dialog2StringBank.FTP.getI18n(),true);
        sftpTypeRb = new JRadioButton(Dialog2StringBank.SFTP.getI18n());
        ButtonGroup bg = new ButtonGroup();

        bg.add(ftpTypeRb);
        bg.add(sftpTypeRb);

        ftpLocationLabel = new JSLabel( StringBank.LOCATION_2.getI18n() );
		ftpUserNameLabel = new JSLabel( StringBank.USER_NAME.getI18n() );
		ftpPasswordLabel = new JSLabel( StringBank.PASSWORD.getI18n() );
		ftpConfirmPasswordLabel = new JSLabel( StringBank.CONFIRM_PASSWORD.getI18n());
		
		ftpPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		
		loadCurrentFTPSettings();

        // The binding panels read siteInformation, which loadCurrentFTPSettings has just set.
        BindingPanel dataPanel = new BindingPanel(siteInformation.getFtpDetails());
        CVPresentationModel bindingModel = dataPanel.getBindingModel();
        BindingPanel userPanel = new BindingPanel(siteInformation.getFtpDetails().getUserPassword());
        CVPresentationModel userBindingModel = userPanel.getBindingModel();

        ftpLocationField = UIFactory.createTextField(bindingModel.getModel("siteLocation"));
        ftpUserNameField = UIFactory.createTextField(userBindingModel.getModel("userName"));
        ftpPassWordFiled = UIFactory.createCVPasswordField(userBindingModel.getModel("password"));
        siteInformation.getFtpDetails().setProtocolType(ProtocolType.FTP);
        ftpConfirmPwdField = UIFactory.createCVPasswordField(userBindingModel.getModel("confirmPassword")) ;

		if(ftpLocationField.getText().length()==0){
			ftpUserNameField.setText("");
			ftpPassWordFiled.setText("");
			ftpConfirmPwdField.setText("");
		}else if(ftpLocationField.getText().startsWith(SFTP_STR)){
            sftpTypeRb.setSelected(true);
        }


        Utils.addRow(ftpPanel, new JComponent[] {new JSLabel(Dialog2StringBank.ServerType.getI18n()),ftpTypeRb,sftpTypeRb}, 15, 0);
		Utils.addRow(ftpPanel, ftpLocationLabel, ftpLocationField, true);
		Utils.addRow(ftpPanel, ftpUserNameLabel, ftpUserNameField, true);
		Utils.addRow(ftpPanel, ftpPasswordLabel, ftpPassWordFiled, true);
		Utils.addRow(ftpPanel, ftpConfirmPasswordLabel, ftpConfirmPwdField, true);
		
		Component filler = new JPanel() ;
		ftpPanel.add(filler,Utilities.getConstraints(gbc, -1, -1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0 ,0)) );
		
	}

	public boolean validateFTPSettingsValues(){
		String passwordStr = new String(ftpPassWordFiled.getPassword());
		String confirmePasswordStr = new String(ftpConfirmPwdField.getPassword());

		if(ftpLocationField.getText().trim().length() > 0){
            if(sftpTypeRb.isSelected()) {
                if(ftpLocationField.getText().toLowerCase().startsWith(FTP_STR)) {
                    Utilities.showErrorMessage(Dialog2StringBank.SFTP_error_msg.getI18n());
                    return false;
                }
            }
            else if(ftpTypeRb.isSelected()) {
                if(ftpLocationField.getText().toLowerCase().startsWith(SFTP_STR)) {
                    Utilities.showErrorMessage(Dialog2StringBank.FTP_error_msg.getI18n());
                    return false;
                }
            }
            if(ftpUserNameField.getText().trim().length() == 0){
                Utilities.showErrorMessage(Dialog2StringBank.User_Name_cannot_be_empty.getI18n() );
                return false;
            }

            if(passwordStr.trim().length() == 0){
                Utilities.showErrorMessage(Dialog2StringBank.Password_cannot_be_empty.getI18n() );
                return false;
            }

            if(confirmePasswordStr.trim().length() == 0){
                Utilities.showErrorMessage(Dialog2StringBank.Confirm_Password_cannot_be_empty.getI18n() );
                return false;
            }

            // The blank checks trim, but this comparison is exact, so a trailing space makes the
            // two passwords differ.
            if(passwordStr.compareTo(confirmePasswordStr) != 0){
                Utilities.showErrorMessage(DialogStringBank.Two_password_you_entered_does_not_match.getI18n() );
                return false;
            }
        }
		
		return true;
	}

	/**
	 * Uses ftpDetails only when it has a location, a user name and a non-empty password. Otherwise
	 * it sends a default ReportSettingReq and replaces siteInformation with the one in the
	 * response. On both paths the confirm password is set equal to the password, so the bound
	 * confirm field starts out matching. On a RemoteException it shows the message and creates an
	 * empty SiteInformation if none was loaded.
	 */
	private void loadCurrentFTPSettings(){
		try {
            RptFtpDetails tempFtpSettings = ftpDetails;

            if(tempFtpSettings != null && !tempFtpSettings.getSiteLocation().isEmpty() &&
                    !tempFtpSettings.getUserPassword().getUserName().isEmpty() &&
                    tempFtpSettings.getUserPassword().getPassword().length > 0){
                siteInformation.getFtpDetails().setSiteLocation(ftpDetails.getSiteLocation());
                siteInformation.getFtpDetails().setUserPassword(ftpDetails.getUserPassword());
                siteInformation.getFtpDetails().getUserPassword().setConfirmPassword(ftpDetails.getUserPassword().getPassword());
            }else{

                ReportSettingReq req = new ReportSettingReq();

                Object obj = XMLServerObject.getInstance( getContext() ).requestServer( req );	

                ReportSettingResp resp = (ReportSettingResp)obj;
                siteInformation =	resp.getSiteInformation();
                siteInformation.getFtpDetails().getUserPassword().setConfirmPassword(siteInformation.getFtpDetails().getUserPassword().getPassword());
            }

        } catch ( final RemoteException e1 ) {
			Utilities.showErrorMessage( e1.getMessage() );
			if( siteInformation == null ) {
				siteInformation = new SiteInformation();
			}
		}
	}

	/**
	 * Sends the site with operation 1 and handles either a GenericResp or a ReportSettingResp. In
	 * both cases the dialog is disposed before any error message is shown. Only a
	 * ReportSettingResp with error code 0 copies the user password and location into ftpDetails,
	 * creating it if needed, so a later loadCurrentFTPSettings can reuse them.
	 */
	private void submitFTPChanges( SiteInformation siteInformation ) {
		XMLServerObject serverObject = XMLServerObject.getInstance( getContext() );
		try {
			ReportSettingReq rptSettingReq = new ReportSettingReq( );	
			rptSettingReq.setSiteInformation( siteInformation ); 
			rptSettingReq.setOperation( 1 ); 
			Object obj = serverObject.requestServer( rptSettingReq );
			if ( obj != null && obj instanceof GenericResp ) {
				GenericResp resp = (GenericResp)obj;
				dispose();
				if( resp.getErrorCode() != 0 ) {
					Utilities.showErrorMessage( resp.getErrorMessage() ); 
				}
			} else if ( obj != null && obj instanceof ReportSettingResp ) {
				ReportSettingResp resp = (ReportSettingResp) obj;
				dispose();
				if( resp.getError().getErrorCode() != 0 ){ 
					Utilities.showErrorMessage( resp.getError().getErrorString() );
				}else{
                    if(ftpDetails == null)
                        ftpDetails =new RptFtpDetails();

                    ftpDetails.setUserPassword(siteInformation.getFtpDetails().getUserPassword());
                    ftpDetails.setSiteLocation(siteInformation.getFtpDetails().getSiteLocation());
                }
				
			}
		} catch ( final RemoteException e1 ) {
			Utilities.showErrorMessage( e1.getMessage() );
		}
	}
	//if false is returned, then the dialog window is not closed.

    private boolean makeMin(){
		// The checks run in order and stop at the first failure. First comes a non-empty sender
		// address. With authentication on, it then needs a user name, a password if the name
		// differs from oldUserName, and matching password fields. Last come both IIS presenters
		// and then the FTP tab.
		String senderAddresss = sendersAddrTextField.getText();
		if(senderAddresss == null || senderAddresss.length() == 0)
		{
			Utilities.showErrorMessage(this,ControlpanelStringBank.Enter_a_valid_sender_address.getI18n());
			sendersAddrTextField.requestFocus();
			return false;
		}
		if(useAuthenticationCb.isSelected())
		{

			{
				String userName = userNameTextField.getText();
				if(userName == null || userName.length() == 0)
				{
					Utilities.showErrorMessage(this,ComponentsStringBank.You_need_to_enter_username6.getI18n());
					userNameTextField.requestFocus();
					return false;
				}
			}

			//user name changed and password txt fld doesn't have any text
			if (!userNameTextField.getText().equals(oldUserName) && passwordTextField.getPassword().length == 0) {

				// This is reached, for example, after the user-name listener has cleared the mask
				// and no password has been typed.
				Utilities.showErrorMessage(this, ComponentsStringBank.You_need_to_enter_password6.getI18n());
				return false;
			}

			//two password txt fld doesn't match
			else if(!(new String(passwordTextField.getPassword())).equals(new String(confirmPasswordTextField.getPassword()))) {
				// The unchanged mask in both fields compares equal and passes.
				Utilities.showErrorMessage(this,ComponentsStringBank.Passwords_does_not_match6.getI18n());
				return false;
			}

		}

        if(!(booksOnlinePresenter.isUserInputValid() && reportsPresenter.isUserInputValid()))
        {
            // Tab 1 is the web server tab, the second one added in the constructor.
            super.goToTab(1);
            return false;
        }

		if(!validateFTPSettingsValues()){
			return false;
		}
		
		return true;
	}


	/**
	 * Resets the busy cursor and drops the references to the mail server and sender address
	 * fields.
	 */
	protected void garbageCollect()
	{
		resetFullBusyCursor();
		mailServerTextField = null;
		sendersAddrTextField = null;
	}



	/**
	 * A validation failure returns without calling the superclass, so the dialog stays open. The
	 * busy cursor covers saveChanges, which makes its server requests on the calling thread.
	 */
	public void okButtonActionPerformed(ActionEvent event) {
		if(makeMin() == false) 
			return;

		setFullBusyCursor();
		saveChanges();
		resetFullBusyCursor();
		super.okButtonActionPerformed(event) ;
	}

	/**
	 * The tab container itself never blocks acceptance; every other component goes through the
	 * PDialog check.
	 */
	public boolean acceptChanges(Component comp) {
		if(comp instanceof JTabbedPane)
			return true;
		else
			return super.acceptChanges(comp);
	}



	/**
	 * Builds the SMTP message from the current fields. The user name and password are set only
	 * when the password field no longer shows the mask, so an unedited password leaves the user
	 * info as constructed. Port and size go through parse helpers that return 0 on bad text. Every
	 * text value except the server name is trimmed.
	 */
	private SMTPInfo getSMTPInfo() {
		SMTPInfo smtpInfo = new SMTPInfo();
		smtpInfo.setSmtpServer( mailServerTextField.getText() );
		smtpInfo.setSmtpPort( getMailServerPort() );
		if( !passwordTextField.getText().equals("********") ) {

            //check that the password has been edited.
			smtpInfo.getUserInfo().setUserName( userNameTextField.getText().trim() );

			// String.getBytes encodes the password with the platform default charset.
			smtpInfo.getUserInfo().setPassword( (new String (passwordTextField.getPassword())).getBytes() );
		}

        smtpInfo.setMaxMailServerSize( getMailSizeLimit() );
		smtpInfo.setUseAuthentication( useAuthenticationCb.isSelected() );
		smtpInfo.setEnableSSL( enableSSLCb.isSelected() );
		smtpInfo.setStartTLS( enableTLSCb.isSelected() );

		smtpInfo.getSenderInfo().setSenderAddress( sendersAddrTextField.getText().trim() );
		smtpInfo.getSenderInfo().setSenderName( senderNameTextField.getText().trim() );

		return smtpInfo;

	}

	/**
	 * Sends three separate updates in turn: the web settings, the SMTP settings and the FTP site.
	 * A RemoteException in the SMTP or FTP step is reported and does not stop the later steps. The
	 * msgs list handed to MsgSendConfigInfo is shown only after the FTP submit. The method always
	 * returns true.
	 */
	public boolean saveChanges()
	{
		//get the data from the UI component
		ServerConfigurationData data = new ServerConfigurationData();

        booksOnlinePresenter.updateModelWithView();
		
		// Booleans are turned back into the node's integer form, 1 for on and 0 for off.
		data.useRemoteIISForBooksOnline = booksOnlinePresenter.getData().isUseAlternateServer() ? 1 : 0 ;
		data.alternateDocumentationURL = booksOnlinePresenter.getData().getAlternateDocumentationURL().trim();

        reportsPresenter.updateModelWithView();

		data.useRemoteIISForReports = reportsPresenter.getData().isUseAlternateServer() ? 1 : 0 ;
		data.iisServerNameForReports = reportsPresenter.getData().getIisServerNameForReportsToSendToBackend();
		data.iisServerPathForReports = reportsPresenter.getData().getInstallLocation().trim();
		data.userNameForReports = reportsPresenter.getData().getUserName();
		data.passwordForReports = reportsPresenter.getData().getPassword();
		data.alternateIISWebURL = alterIISSettingsPanel.getIisWebURL();
		data.useAlternateIISSettingIngeneral = alterIISSettingsPanel.isUseAlternateIISServerInGeneral();
		data.cvAccountsSSOURL = cvAccountsSSOURLPanel.getWebConsoleURL();
		data.useCvAccountsSSOURL = cvAccountsSSOURLPanel.iscvAccountsSSOURLCbSelected();
		data.emailIIsSettingsInfo = reportsPresenter.getData().getEmailIIsSettingsInfo();
		data.reportsURL = reportsUrlTf.getText().trim();

		ArrayList<String> msgs = new ArrayList<String>();
		//build change object and send the update to the server
		new MsgSendConfigInfo(getContext(),data,msgs).sendRequest();

		SetSMTPInfo setSMTPInfo = new SetSMTPInfo();
		setSMTPInfo.setSmtpInfo( getSMTPInfo() );
		try {
			Object o =  XMLServerObject.getInstance(getContext()).requestServer(setSMTPInfo) ;
			if(o instanceof GenericResp) {
				GenericResp genericResp = (GenericResp)o;
				// A GenericResp message is shown whatever its code, while a GenericEntityResponse
				// is shown only when its error code is non-zero.
				if(genericResp != null) {
					Utilities.showInfoMessage(genericResp.getErrorMessage(),ControlpanelStringBank.EMail_Webserver_FTP_Server.getI18n());
				}
			} else if(o instanceof GenericEntityResponse) {
				GenericEntityResponse response = (GenericEntityResponse)o;
				if( response != null && response.getErrorCode() != 0 ) {
					Utilities.showInfoMessage( response.getErrorString(),ControlpanelStringBank.EMail_Webserver_FTP_Server.getI18n() );
				}
			}
		} catch (final RemoteException e1) {
			Utilities.showErrorMessage( e1.getMessage() );
		}

		// A blank FTP user name clears the stored password as well. The confirm value is cleared
		// in every case before submission.
		if(ftpUserNameField.getText().trim().length() == 0){
			siteInformation.getFtpDetails().getUserPassword().setPassword(null);
		}
		
		siteInformation.getFtpDetails().getUserPassword().setConfirmPassword(null);

        if( sftpTypeRb.isSelected() && siteInformation.getFtpDetails().getSiteLocation().length() > 0 &&
                !siteInformation.getFtpDetails().getSiteLocation().toLowerCase().startsWith(SFTP_STR) ) {
            siteInformation.getFtpDetails().setSiteLocation(SFTP_STR + siteInformation.getFtpDetails().getSiteLocation() );
        }
		
		submitFTPChanges(siteInformation);

		// By this point submitFTPChanges may already have disposed the dialog.
		Utilities.showErrorMessage(this,msgs);
		
		// reload the node properties and notify the tree node listeners
		Thread th = new Thread(){
			public void run(){
				csNode.loadProperties();
		        
		        for(CommNetTreeNode.CommNetTreeNodeStateChangeListener listener : CommNetTreeNode.getNodeStateChangeListeners()){
		        	listener.stateChanged(null, null, null);
		        }
			}
		};
		
		th.start();	
		return true;
	}

	/**
	 * Any parse failure, including empty text, yields 0.
	 */
	private int getMailServerPort()	{
		int port = 0;
		try	{
			port = Integer.parseInt( mailServerPortField.getText() );
		}
		catch (Exception ex) { /* ignore this exception */ }
		return port;
	}

	/**
	 * An empty or unparsable size becomes 0 instead of throwing.
	 */
	private int getMailSizeLimit() {
		int size = 0;
		try {
			// Converts megabytes to kilobytes and truncates toward zero: 2.5 becomes 2560 and
			// 0.001 becomes 1.
			size = (int)(Float.parseFloat( mailSizeLimitField.getText() ) * 1024);
		}
		catch (Exception ex) { /* ignore this exception */ }
		return size;
	}

	/**
	 * Selecting SSL clears TLS and selecting TLS clears SSL, while deselecting either leaves the
	 * other unchanged. Every event is then passed on to the PDialog handler.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object o = e.getSource();

        if(o == enableSSLCb) {
        	if (enableSSLCb.isSelected()) {
				enableTLSCb.setSelected(false);
			}
        }
        else if(o == enableTLSCb) {
        	if ( enableTLSCb.isSelected()) {
				enableSSLCb.setSelected(false);
			}
		}
		super.actionPerformed(e);
	}

	/**
	 * Changes only the field text; nothing is sent until OK triggers saveChanges.
	 */
	public void setMailServer( String mailServer ) {
		this.mailServerTextField.setText( mailServer );
	}

    /**
     * Public-field carrier handed to MsgSendConfigInfo by saveChanges, which fills the web, URL,
     * SSO and reports fields. Its integer flags use 1 for on and 0 for off.
     */
    public static class ServerConfigurationData {
		public String alertMailServer=null;
		public String sendersAddress=null;
		public int mailServerPort=0;	

		public int useRemoteIISForBooksOnline=0;
		public String iisServerNameForBooksOnline=null;
		public String helpAliasForBooksOnline=null;
		public String defaultDocumentationURL=null;
		public String alternateDocumentationURL=null;
		
		public int useRemoteIISForReports=0;
		public String iisServerNameForReports=null;
		public String iisServerPathForReports=null;
		public String userNameForReports=null;
		public String passwordForReports=null;
		public int mailSizeLimit=0;
        public String alternateIISWebURL;
        public boolean useAlternateIISSettingIngeneral;
        public String cvAccountsSSOURL;
        public boolean useCvAccountsSSOURL;
        public EmailIIsSettingsInfo emailIIsSettingsInfo;
		public int useAuthentication=0;
		public String passWord=null; 
		public String userName=null;
		public String senderName=null;
		public int enableSSL=0;
		public int enableTLS=0;
		public String reportsURL;
	}
}
