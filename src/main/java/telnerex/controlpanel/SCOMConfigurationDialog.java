/*
 * Edits the SCOM host name and credentials and runs SCOM operations on the server. Every request
 * goes through getDataFromServer, which wraps an OperationType and optional SCOMSetupDetails in
 * one SCOMDetailsReq. init loads the current details with SHOW_ITEMS. Apply sends MODIFY, OK sends
 * ADD, Test sends TEST and Import sends REGISTER. Replies from Apply, Test and Import go through
 * showMessage, which may replace scomDetails and then refreshes the status line and button states.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.SCOMDetailsReq;
import telnerex.msgs.App.SCOMSetupDetails;
import telnerex.msgs.Common.OperationType;
import telnerex.net.XMLServerObject;

import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class SCOMConfigurationDialog extends PDialog {
	
	private static final long serialVersionUID = 1L;
	private JButton testButton;
	private JButton importButton;
	private JTextField scomHostName = new JTextField(32);
	private JTextField scomUserName = new JTextField(32);
	private JTextField scomPassword = new JPasswordField();
	private JTextField scomConfirmPassword = new JPasswordField();
	private LabelLikeTextArea statusValue = new LabelLikeTextArea();
	/**
	 * After init this is never null: it is either the server's details or a fresh
	 * SCOMSetupDetails, and updateModel writes into it before MODIFY or ADD.
	 */
	private SCOMSetupDetails scomDetails;
	
	public SCOMConfigurationDialog(IContext c) {
		this(c, true);
	}
	
	public SCOMConfigurationDialog(IContext context, boolean bModal) {
		super(context);
		init();
		pack();
		// Positioning is deferred to the event queue, so it runs after the constructor returns and
		// pack has sized the dialog.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				SCOMConfigurationDialog.this.setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
	}

	@Override
	public void okButtonActionPerformed(ActionEvent evt) {
		if(checkValidity()) {
			updateModel();
			GenericResp resp = getDataFromServer(OperationType.ADD, scomDetails);
			// A server error is shown, but the superclass OK handling still runs; only a failed
			// checkValidity keeps the dialog from proceeding.
			if(resp != null && resp.getErrorCode() != 0) {
				Utilities.showErrorMessage(resp.getErrorMessage());
			}
			super.okButtonActionPerformed(evt);
		}
	}

	private void init() {
		JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(15, 0, 2, 0));
        LayoutUtils.addRow(panel, new JLabel(IdasStringBank.Host_name.getI18n() + ":"), scomHostName, true);
        LayoutUtils.addRow(panel, new JLabel(StringBank.USER_NAME.getI18n()), scomUserName, true);
        LayoutUtils.addRow(panel, new JLabel(StringBank.PASSWORD.getI18n()), scomPassword, true);
        LayoutUtils.addRow(panel, new JLabel(StringBank.CONFIRM_PASSWORD.getI18n()), scomConfirmPassword, true);
        LayoutUtils.addRow(panel, new JLabel(StringBank.STATUS2.getI18n()), statusValue, true);
        testButton = new JButton(ControlpanelStringBank.Test_Configuration.getI18n());
        testButton.addActionListener(this);
        importButton = new JButton(ControlpanelStringBank.Import_Management_Pack.getI18n());
        importButton.addActionListener(this);
        LayoutUtils.addRow(panel, new JComponent[]{new JLabel(), importButton, testButton}, 11, true);
        LayoutUtils.fillRemaining(panel);
        getContentPane().add(panel);
        JButton APPLY = new JButton(StringBank.APPLY_1.getI18n());
        APPLY.addActionListener(this);
        // Index 0 puts Apply ahead of the buttons PDialog already placed in buttonPane.
        buttonPane.add(APPLY, 0);
        final Object showData = getDataFromServer(OperationType.SHOW_ITEMS, null);
        if(showData != null && showData instanceof SCOMSetupDetails) {
        	scomDetails = (SCOMSetupDetails)showData;
        	scomHostName.setText(scomDetails.getHostname());
        	scomUserName.setText(scomDetails.getCredentils().getUserName());
        	// The masked text is ordinary field content, so checkValidity and updateModel treat
        	// "******" as the password: Confirm must repeat it, and it is what gets sent.
        	if(scomDetails.getCredentils().getUserName(true) != null) {
        		scomPassword.setText("******");
        	}
        } else {
        	scomDetails = new SCOMSetupDetails();
        }
        updateStatus();
	}
	
	private void updateStatus() {
		String statusMsg = StringBank.UNKNOWN_1.getI18n();
		// Both action buttons start disabled and are enabled only when the configured flag is
		// non-null; pack then resizes the dialog to fit the status text.
		testButton.setEnabled(false);
		importButton.setEnabled(false);
		Integer isSCOMEnabled = (scomDetails == null ? null : scomDetails.getIsSCOMConfigured(false));
		if(isSCOMEnabled != null) {
			statusMsg = scomDetails.getStatusMsg();
			testButton.setEnabled(true);
			importButton.setEnabled(true);
		}
		statusValue.setText(statusMsg);
		pack();
	}
	
	private void showMessage(Object data) {
		// A null reply, such as after a RemoteException, returns without refreshing the status.
		if(data == null) {
			return;
		} 
		
		if(data instanceof GenericResp) {
			if(((GenericResp)data).getErrorCode() != 0) {
				Utilities.showErrorMessage(((GenericResp)data).getErrorMessage());
			} else {
				// A zero error code still shows the reply's message text, as an information
				// message.
				Utilities.showInfoMessage(((GenericResp)data).getErrorMessage());
			}
		} else if(data instanceof SCOMSetupDetails) {
			scomDetails = (SCOMSetupDetails)data;
		}
		updateStatus();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		// Buttons are told apart by their localized labels, which serve as their action commands,
		// so renaming a label changes which branch matches.
		if(actionCmd.equals(StringBank.APPLY_1.getI18n())){
			if(checkValidity()) {
				updateModel();
				showMessage(getDataFromServer(OperationType.MODIFY, scomDetails));
			}
		} else if(actionCmd.equals(ControlpanelStringBank.Test_Configuration.getI18n())) {
			showMessage(getDataFromServer(OperationType.TEST, null));
		} else if(actionCmd.equals(ControlpanelStringBank.Import_Management_Pack.getI18n())) {
			//ask for confirmation before importing the management pack
			Integer isMgmtPackImported = (scomDetails == null ? null : scomDetails.getIsSCOMConfigured(false));
			// Confirmation is asked only when the configured flag equals 1; any result other than
			// 0 cancels the import.
			if(isMgmtPackImported != null && isMgmtPackImported == 1) {
				int result = Utilities.showConfirmMessage(ControlpanelStringBank.Import_Management_Pack_InputMessage.getI18n(), ControlpanelStringBank.Import_Management_Pack.getI18n(), 3, 0);
				if(result != 0) {
					return;
				}
			}
			// The wait cursor covers the blocking REGISTER request and is reset after the reply is
			// handled.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			showMessage(getDataFromServer(OperationType.REGISTER, null));
			setCursor(Cursor.getDefaultCursor());
		} else {
			super.actionPerformed(e);
		}
	}

	/**
	 * The host name is not checked. Both password checks compare the raw text, and only the
	 * emptiness test trims it.
	 */
	public boolean checkValidity()
    {
        if(scomUserName.getText().trim().length() == 0)
        {
            Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_user_name.getI18n());
            return false;
        }
        if(scomPassword.getText().trim().length() == 0)
        {
            Utilities.showErrorMessage(this, DialogStringBank.dialog_ChangeBackupAccountDialog_key10.getI18n());
            return false;
        }
        if(!scomPassword.getText().equals(scomConfirmPassword.getText()))
        {
            Utilities.showErrorMessage(this, DialogStringBank.Passwords_do_not_match.getI18n());
            return false;
        }
        return true;
    }
    
	private void updateModel() {
    	scomDetails.setHostname(scomHostName.getText());
    	scomDetails.getCredentils().setUserName(scomUserName.getText());
    	// getBytes uses the platform default charset to turn each password into bytes.
    	scomDetails.getCredentils().setPassword(scomPassword.getText().getBytes());
    	scomDetails.getCredentils().setConfirmPassword(scomConfirmPassword.getText().getBytes());
    }
	
	@SuppressWarnings("unchecked")
	private <T> T getDataFromServer(OperationType operationType, SCOMSetupDetails details) {
		Object resp = null;
		SCOMDetailsReq req = new SCOMDetailsReq();
		req.setOperation(operationType);
		// SHOW_ITEMS, TEST and REGISTER pass null, so only MODIFY and ADD carry setup details.
		if (details != null) {
			req.setSetupDetails(details);
		}

		try {
			resp = XMLServerObject.getInstance(getContext()).requestServer(req);
		} catch (RemoteException e) {
			Logger.instance().println(Logger.ERROR, new Object[] {"Unable to get the data for SCOM operation : " + operationType, " Message : " + e.getMessage()});
			Utilities.showErrorMessage(e.getMessage());
		}

		if (resp != null) {
			return (T) resp;
		}
		return null;
	}

}
