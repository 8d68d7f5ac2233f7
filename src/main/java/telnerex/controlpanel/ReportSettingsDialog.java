/*
 * Lets the user set an alternate FTP or SFTP server for report uploads, kept in the caller's
 * RptFtpDetails. The constructor stores the passed details, and the inner panel then fills a
 * SiteInformation from them, or from a server request when they lack a user name or password, and
 * binds its text fields to that object. On OK, if the custom-server box is checked the fields are
 * validated and copied into ftpDetails; if it is unchecked, ftpDetails is set to null. The outcome
 * is read back through the panel's getFtpDetails and isCustomFTPEnabled.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.CVPresentationModel;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.Dialog2StringBank;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.EVGui.ProtocolType;
import telnerex.msgs.EVGui.ReportSettingReq;
import telnerex.msgs.EVGui.ReportSettingResp;
import telnerex.msgs.EVGui.SiteInformation;
import telnerex.msgs.TMMsg.RptFtpDetails;
import telnerex.msgs.TMMsg.RptProtocolType;
import telnerex.net.XMLServerObject;
import telnerex.reports.ReportsStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ReportSettingsDialog extends PDialog implements ActionListener {

	private IContext context;
	SiteInformation siteInformation;
	ReportSettingsPanel panel;
	GridBagConstraints leftConstraints;
	GridBagConstraints rightConstraints;
	RptProtocolType protocolType;
	RptFtpDetails ftpDetails;
	/**
	 * Its state decides what OK does, and loadCurrentSettings sets it: checked when usable details
	 * were passed in, unchecked when the server's settings were loaded.
	 */
	JCheckBox enableCustomFTPServer =  new JCheckBox(ReportsStringBank.Alertnate_FTP_Server_Details.getI18n(), false);
	/**
	 * Both prefixes are compared against the lowercased location in validateValues and
	 * SaveChanges, but the SFTP preselect in getFtpLogSettingsPanel compares case-sensitively.
	 */
	private final String FTP_STR = "ftp://";
	private final String SFTP_STR = "sftp://";
	
	/**
	 * ftpDetails must be assigned before init(), because init builds the panel and the panel's
	 * loadCurrentSettings reads ftpDetails immediately.
	 */
	public ReportSettingsDialog(IContext context, RptProtocolType protocolType, RptFtpDetails ftpDetails) {
		super(context);
		this.context = context;
		this.siteInformation = new SiteInformation();
		this.protocolType = protocolType;
		this.ftpDetails = ftpDetails;
		init();
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}
	
	public void init() {		
		setTitle(ReportsStringBank.FtpUploadSettings.getI18n());
		JPanel mainPanel = new JPanel(new GridBagLayout());		
		GridBagConstraints gbcLeft = new GridBagConstraints();
		btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPane.setLayout(new GridLayout(1, 0, 8, 0));
		btnHolder.add(buttonPane);		
		// Removing and re-adding the three buttons fixes their order as OK, Cancel, Help in the
		// one-row grid with 8-pixel gaps.
		buttonPane.remove(okButton);
		buttonPane.remove(helpButton);
		buttonPane.remove(cancelButton);
		Dimension prefSize = new Dimension(90, 24);
		okButton.setPreferredSize(prefSize);
		okButton.setMnemonic('O');
		cancelButton.setPreferredSize(prefSize);
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(this);						
		createHelpBroker(Utilities.MAINHELPMODULE);		
		setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-ReportSettingsDialog");
		helpButton.setPreferredSize(prefSize);
		helpButton.setMnemonic('H');		
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(helpButton);
		leftConstraints = new GridBagConstraints();
		leftConstraints.anchor      = GridBagConstraints.WEST;
		leftConstraints.insets      = new Insets(5,15,5,10);
		rightConstraints = new GridBagConstraints();
		rightConstraints.gridwidth  = GridBagConstraints.REMAINDER;
		rightConstraints.weightx = 1.0;
		rightConstraints.anchor     = GridBagConstraints.WEST;
		rightConstraints.insets     = new Insets(5,5,0,20);
		// Building the panel may make a blocking server request in loadCurrentSettings before any
		// layout happens.
		panel = new ReportSettingsPanel(siteInformation);
		mainPanel.add(panel, 		 Utilities.getConstraints(gbcLeft, 0, 0, 0, 1, 	1.0, 0.0, GridBagConstraints.WEST, 	GridBagConstraints.HORIZONTAL, new Insets(15,10,8,5)));
		mainPanel.add(btnHolder,     Utilities.getConstraints(gbcLeft, 0, 1, 0, 1, 	1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, new Insets(15,10,8,5)));		        
		getContentPane().setLayout(new BorderLayout());
		getContentPane().remove(tabbedPane);
		getContentPane().add(mainPanel, BorderLayout.CENTER);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Clicks from the OK button go to the overridden handler so validation runs first; every
		// other source falls through to PDialog.
		if (e.getSource() == okButton) {
			okButtonActionPerformed(e);
		} else {
			super.actionPerformed(e);
		}		
	}
	@Override
	public void okButtonActionPerformed(ActionEvent event) {
		// When validation fails, the method returns before the superclass handler, so nothing is
		// saved.
		if(enableCustomFTPServer.isSelected()) {
			if (!panel.validateValues())
				return;
			panel.SaveChanges();
		}else {
			// Clearing ftpDetails makes isCustomFTPEnabled return false and getFtpDetails return
			// null for this dialog.
			ftpDetails = null;
		}	
		super.okButtonActionPerformed(event);
	}
	
	@Override
	public IContext getContext() {
		return context;
	}
	public ReportSettingsPanel getRptSettingsPanel() {
		return  panel;
	}
	
	public class ReportSettingsPanel extends BindingPanel implements SiteInformation.Fields {

		JTextField ftpLocationField;
		JSLabel ftpLocationLabel = new JSLabel(StringBank.LOCATION_2.getI18n());
		JTextField ftpUserNameField;
		JSLabel ftpUserNameLabel = new JSLabel(StringBank.USER_NAME.getI18n());
		private JPasswordField ftpPassWordFiled;		
		private JPasswordField ftpConfirmPwdField;
		JSLabel ftpPasswordLabel = new JSLabel(StringBank.PASSWORD.getI18n());
		JSLabel ftpConfirmPasswordLabel = new JSLabel(StringBank.CONFIRM_PASSWORD.getI18n());
		JRadioButton ftpTypeRb =  new JRadioButton(Dialog2StringBank.FTP.getI18n(), true);
		JRadioButton sftpTypeRb =  new JRadioButton(Dialog2StringBank.SFTP.getI18n());
		GridBagConstraints leftConstraints;
		GridBagConstraints rightConstraints;

		public ReportSettingsPanel(SiteInformation siteInformation) {
			super(siteInformation);
			this.loadCurrentSettings();
			initUI();
			initLayout();
			ReportSettingsDialog.this.pack();
		}

		/**
		 * Chooses the data source. A null ftpDetails, an empty user name or a zero-length password
		 * array all trigger the server request. Only fully filled details are copied into the
		 * bound object.
		 */
		private void loadCurrentSettings() {			
			try {
				if (ftpDetails == null || ftpDetails.getUserPassword().getUserName().isEmpty()
						|| ftpDetails.getUserPassword().getPassword().length==0)
				{
					ReportSettingReq ftpSettingReq = new ReportSettingReq();
					// This replaces the outer siteInformation with the server's object. The
					// BindingPanel superclass already received the constructor's argument, but
					// initUI binds its fields to whatever the outer field holds at that point.
					ReportSettingResp ftpSettingResp = (ReportSettingResp)XMLServerObject.getInstance(ReportSettingsDialog.this.getContext()).requestServer(ftpSettingReq);
					siteInformation = ftpSettingResp.getSiteInformation();
					//send the confirm password also so as to prevent change in password to be saved
					siteInformation.getFtpDetails().getUserPassword().setConfirmPassword(siteInformation.getFtpDetails().getUserPassword().getPassword());
					enableCustomFTPServer.setSelected(false);
				} else {
					// The passed-in credentials are copied, not shared, so edits in the bound
					// fields change the caller's object only when OK saves them.
					siteInformation.getFtpDetails().setSiteLocation(ftpDetails.getSiteLocation());
					siteInformation.getFtpDetails().getUserPassword().setUserName(ftpDetails.getUserPassword().getUserName());
					siteInformation.getFtpDetails().getUserPassword().setPassword(ftpDetails.getUserPassword().getPassword());
					siteInformation.getFtpDetails().getUserPassword().setDomainName(ftpDetails.getUserPassword().getDomainName());
					siteInformation.getFtpDetails().getUserPassword().setConfirmPassword(ftpDetails.getUserPassword().getPassword());  
					enableCustomFTPServer.setSelected(true);
				}
			} catch (RemoteException e) {
				// On failure the error text is shown and siteInformation keeps the empty object
				// made in the constructor, with the checkbox left as it was.
				Utilities.showErrorMessage(e.getMessage());
			}
		}
		
		private void initUI() {
			// Each throwaway BindingPanel exists only to obtain a presentation model. Fields
			// created from it read and write the named properties, so typing into them updates
			// siteInformation directly.
			CVPresentationModel ftpPM = new BindingPanel(siteInformation.getFtpDetails()).getBindingModel();
			CVPresentationModel userPasswordPM = new BindingPanel(siteInformation.getFtpDetails().getUserPassword()).getBindingModel();			
			ftpLocationField  = UIFactory.createTextField(ftpPM.getModel("siteLocation"));
			ftpUserNameField  = UIFactory.createTextField(userPasswordPM.getModel("userName"));
			ftpPassWordFiled  = UIFactory.createCVPasswordField(userPasswordPM.getModel("password"));
			siteInformation.getFtpDetails().setProtocolType(ProtocolType.FTP);
			ftpConfirmPwdField  = UIFactory.createCVPasswordField(userPasswordPM.getModel("confirmPassword"));
		}
		
		public void initLayout() {
			setLayout(new BorderLayout());
			add(getFtpLogSettingsPanel(), BorderLayout.CENTER);
		}
		
		private JPanel getFtpLogSettingsPanel() {
			TogglePanel auditLogSettingsPanel = new TogglePanel(enableCustomFTPServer);
			auditLogSettingsPanel.setLayout(new GridBagLayout());
			// The location field sits in a TogglePanel built around enableCustomFTPServer, with
			// the checkbox as its header.
			ftpLocationField.setColumns(30);
			ftpLocationField.setMinimumSize(new Dimension(200,40));
			//for protocol selection (FTP/SFTP)default will be FTP
			ButtonGroup protocolGrp = new ButtonGroup();		
			protocolGrp.add(ftpTypeRb);
			protocolGrp.add(sftpTypeRb);
			//preselect SFTP when the saved location already uses it
			if(ftpLocationField.getText().length()>0 && ftpLocationField.getText().startsWith(SFTP_STR)) {				
				sftpTypeRb.setSelected(true);
			}		
			Utils.addRow(auditLogSettingsPanel, new JComponent[] {new JSLabel(Dialog2StringBank.ServerType.getI18n()), ftpTypeRb, sftpTypeRb},15,0);
			Utils.addRow(auditLogSettingsPanel, ftpLocationLabel, ftpLocationField, true);
			Utils.addRow(auditLogSettingsPanel, ftpUserNameLabel, ftpUserNameField, true);
			Utils.addRow(auditLogSettingsPanel, ftpPasswordLabel, ftpPassWordFiled, true);
			Utils.addRow(auditLogSettingsPanel, ftpConfirmPasswordLabel, ftpConfirmPwdField, true);
			return auditLogSettingsPanel;
		}
		
		/**
		 * Checks run in a fixed order and only the first failure is reported: location, protocol
		 * prefix, user name, password, confirm password, then equality.
		 */
		public boolean validateValues() {				 
			String password = new String(ftpPassWordFiled.getPassword());
			String confirmPassword =new String(ftpConfirmPwdField.getPassword());
			if (ftpLocationField.getText().trim().length() == 0) {
				Utilities.showErrorMessage(Dialog2StringBank.Location_cannot_be_empty.getI18n());
				return false;
			}else {
				if(sftpTypeRb.isSelected()) {				
					if(ftpLocationField.getText().toLowerCase().startsWith(FTP_STR)) {
						Utilities.showErrorMessage(Dialog2StringBank.SFTP_error_msg.getI18n());
						return false;
					}
				}else if(ftpTypeRb.isSelected() && ftpLocationField.getText().toLowerCase().startsWith(SFTP_STR)) {
					Utilities.showErrorMessage(Dialog2StringBank.FTP_error_msg.getI18n());
					return false;
				}
			}
			if (ftpUserNameField.getText().trim().length() == 0) {
				Utilities.showErrorMessage(Dialog2StringBank.User_Name_cannot_be_empty.getI18n());
				return false;
			} else if (password.trim().length() == 0) {
				Utilities.showErrorMessage(Dialog2StringBank.Password_cannot_be_empty.getI18n());
				return false;
			} else if (confirmPassword.trim().length() == 0) {
				Utilities.showErrorMessage(Dialog2StringBank.Confirm_Password_cannot_be_empty.getI18n());
				return false;
			} else if(password.compareTo(confirmPassword)!=0)
			{
				Utilities.showErrorMessage(DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
				return false;
			}
			return true;
		}
		
		/**
		 * It validates again, so a direct call without okButtonActionPerformed still refuses
		 * invalid input.
		 */
		public void SaveChanges()  {
			if (!this.validateValues())
				return;			
			//to figure out change in password
			siteInformation.getFtpDetails().getUserPassword().setConfirmPassword(null);
			if(ftpDetails == null) {
				// The new object is assigned to the outer ftpDetails, which getFtpDetails returns.
				ftpDetails = new RptFtpDetails();
			}
			// The UserPassword object from siteInformation is stored by reference, including the
			// confirm password just set to null.
			ftpDetails.setUserPassword(siteInformation.getFtpDetails().getUserPassword());
			ftpDetails.setSiteLocation(siteInformation.getFtpDetails().getSiteLocation());
			if(sftpTypeRb.isSelected() && ftpDetails.getSiteLocation().length()>0
					&& !ftpDetails.getSiteLocation().toLowerCase().startsWith(SFTP_STR)) {
				ftpDetails.setSiteLocation(SFTP_STR+ftpDetails.getSiteLocation());
			}		
		}
		
		public boolean isCustomFTPEnabled() {
			if(ftpDetails != null) {
				return true;
			}
			return false;
		}
		public RptFtpDetails getFtpDetails() {
			return ReportSettingsDialog.this.ftpDetails; 
		}
	}

}
