/*
 * Builds a dialog for editing the CommCell-level SQL authentication setting and the SQL
 * configuration registry values, each added as its own panel through addPanel. The authentication
 * panel is created at Level.CS and filled from the SQLAuthenticationObject held by the root node,
 * and the configuration panel is built from the same context. On OK, registry keys are pushed into
 * the root node's client properties first. The credentials are then checked, and the resulting
 * object is sent to the GUI server before the dialog closes.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.sql.SQLAuthenticationObject;
import telnerex.ida.sql.SqlStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SQLAuthenticationDialog extends PDialog implements CommCellAware {
	private IContext context;

	public IContext getContext() {
		return context;
	}

	private JPanel buttonPanel;

	private JPanel authPanel;

	private JPanel configPanel;
	protected JPanel generalPanel = new JPanel();
	private String title = StringBank.SQL_IDA_CONFIGURATION.getI18n();

	public SQLAuthenticationDialog(IContext context) {
		super(context);
		this.context = context;
		initComponents();

		// Positioning is queued on the event thread so it runs after construction and uses the
		// size set by initComponents, placing the dialog relative to the main frame.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
	}

	private void initComponents() {
		SQLAuthenticationObject sqlAuthenticaionObject = CommNetBrowserRootNode.instance(
				getContext()).getSQLAuthenticaionObject();
		authPanel = new SQLAuthenticationPanel(SQLAuthenticationPanel.Level.CS,
				sqlAuthenticaionObject);
		// At Level.CS, getOverRideSelectionPanel returns the bare radio-button panel rather than
		// an override toggle.
		JPanel overRideSelectionPanel = ((SQLAuthenticationPanel) authPanel)
				.getOverRideSelectionPanel();

		addPanel(StringBank.SQLAUTHENTICATION.getI18n(),
				overRideSelectionPanel);
//add SQL Configuration
		configPanel = new SQLConfigurationPanel(getContext());
		((SQLConfigurationPanel)configPanel).getContentPanel();
		
		JPanel panel = new JPanel(new BorderLayout());
        panel.add(((SQLConfigurationPanel) configPanel).getScrollPanel(), BorderLayout.CENTER);
		addPanel(SqlStringBank.SQL_Configurtaion.getI18n(), panel);
		setTitle(title);
		setSize(450, 350);

	}

	public void okButtonActionPerformed(ActionEvent e) {
		
		CommNetBrowserRootNode ccRootNode = CommNetBrowserRootNode
				.instance(getContext());

		
		// Registry values are applied before the credential checks below, so they reach the root
		// node even when validation returns early.
		if(configPanel != null)
		{
			((SQLConfigurationPanel) configPanel).setAndGetRegKeyValues();
			ccRootNode.getXmlClientProperty().setRegistryTaskResp(
					((SQLConfigurationPanel) configPanel).getRegistryPanel().getRegistryKeys());
		}
		
		// Credentials are checked only when impersonation is chosen. getPassword returns null
		// while the field still holds the placeholder for a stored password, so an untouched
		// password passes. An emptied or whitespace-only field yields a non-null blank value and
		// is rejected.
		if (!((SQLAuthenticationPanel) authPanel).isUseLocalSystemAccount()) {
			if (((SQLAuthenticationPanel) authPanel).getUserName().trim()
					.equals("")) {
				Utilities.showErrorMessage(this, ControlpanelStringBank.Please_enter_a_username
						.getI18n());
				return;
			} else if (((SQLAuthenticationPanel) authPanel).getPassword() != null
					&& new String(
							((SQLAuthenticationPanel) authPanel).getPassword())
							.trim().equals("")) {
				Utilities.showErrorMessage(this,
						ControlpanelStringBank.Please_enter_a_password
								.getI18n());
				return;
			}
		}

		SQLAuthenticationObject sqlAuthenticationObject = ((SQLAuthenticationPanel) authPanel)
				.getSQLAuthenticationObject();
		// At Level.CS the panel builds an object without the override flag, and the GUI server
		// saves it against the root node.
		CommCellRuntimeContext.instance(getContext()).getGUIServer()
				.setCSSQLAuthenticationSetting(sqlAuthenticationObject,
						ccRootNode);

		// The dialog is closed through the cancel handler, which is reached only after the save
		// call. The early returns above keep the dialog open so the user can correct the input.
		super.cancelButtonActionPerformed(e);
	}

	public void cancelButtonActionPerformed(ActionEvent e) {
		super.cancelButtonActionPerformed(e);
	}

	public void helpButtonActionPerformed(ActionEvent e) {
		super.helpButtonActionPerformed(e);
	}
}
