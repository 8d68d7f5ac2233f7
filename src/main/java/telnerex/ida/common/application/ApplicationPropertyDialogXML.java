/*
 * Edits an agent's properties held in an IDAInfo and sends them back to the server. The
 * constructor fills a General tab from the info's agent properties and adds an activity-control
 * tab built over the same info and controller. On OK in editable mode, updateInfo writes the
 * fields back into that same info object and send wraps it in a SetAgentPropertiesRequest. Only a
 * successful send closes the dialog and refreshes the agent node. When the dialog is not editable,
 * the fields, the control panel and OK are disabled.
 */
package telnerex.ida.common.application;

import telnerex.commcell.ActivityControlPanelXML;
import telnerex.commcell.ActivityControllerXML;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.AgentProps;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SetAgentPropertiesRequest;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientApplicationTypeNode;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;

/**
 * Properties of an agent through the XML protocol: the agent's IDAInfo is edited (priority, index
 * creation, description, its activity control) and sent back with SetAgentPropertiesRequest.
 */
public class ApplicationPropertyDialogXML extends PDialog {

	protected final ClientApplicationTypeNode agentNode;
	protected final IDAInfo info;
	protected final boolean editable;
	protected final ActivityControllerXML controllerXML;
	protected final JTabbedPane tabs = new JTabbedPane();
	protected final JPanel generalPanel = new JPanel();
	protected final DescriptionPanel descriptionPanel = new DescriptionPanel();
	protected final ActivityControlPanelXML controlPanel;
	/**
	 * Priority runs from 0 to 999 in steps of 1, and starts at 0 until buildGeneral sets the
	 * agent's value.
	 */
	private final JSpinner priority = new JSpinner(new SpinnerNumberModel(0, 0, 999, 1));
	private final JCheckBox indexOnFull = new JCheckBox(CommonStringBank.Create_new_index_on_full_backup.getI18n());
	private final JCheckBox indexOnFail = new JCheckBox(CommonStringBank.Convert_to_full_backup_on_indexing_failures.getI18n());

	public ApplicationPropertyDialogXML(ClientApplicationTypeNode agentNode, IDAInfo info, IContext context, boolean editable,
			ActivityControllerXML controllerXML) {
		super(context);
		this.agentNode = agentNode;
		this.info = info;
		this.editable = editable;
		this.controllerXML = controllerXML;
		setTitle(CommonStringBank.Agent_Properties_of.getI18n() + " " + (agentNode == null ? "" : agentNode.toString()));
		buildGeneral();
		tabs.addTab(StringBank.GENERAL.getI18n(), generalPanel);
		// Built from the activity control inside the same info. It gets the editable flag
		// separately because setFieldsEditable covers only the General fields and OK.
		controlPanel = new ActivityControlPanelXML(info.getIdaActivityControl(), controllerXML, true);
		controlPanel.setClientStrings();
		controlPanel.setEditable(editable);
		tabs.addTab(StringBank.ACTIVITY_CONTROL.getI18n(), controlPanel);
		add(tabs);
		setFieldsEditable(editable);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void buildGeneral() {
		generalPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		AgentProps props = info.getAgentProperties(true);
		if (agentNode != null) {
			Utils.addRow(generalPanel, new JLabel(StringBank.CLIENT_COMPUTER.getI18n()), new JLabel(agentNode.getClientNode() == null ? "" : agentNode.getClientNode().toString()));
			Utils.addRow(generalPanel, new JLabel(StringBank.AGENT_TYPE_1.getI18n()), new JLabel(agentNode.toString()));
		}
		Utils.addRow(generalPanel, new JLabel(StringBank.VERSION.getI18n()), new JLabel(props.getAgentVersion() == null ? "" : props.getAgentVersion()));
		// Narrowed to an int and boxed as an Integer so the spinner holds Integers, which
		// updateInfo casts back.
		priority.setValue(Integer.valueOf((int) props.getAppPriority()));
		// Passing false keeps the spinner at its preferred width instead of stretching it across
		// the row.
		Utils.addRow(generalPanel, new JLabel(StringBank.PRIORITY.getI18n()), priority, false);
		indexOnFull.setSelected(props.getCreateIndexOnFull());
		indexOnFail.setSelected(props.getCreateIndexOnFail());
		Utils.addRow(generalPanel, null, indexOnFull);
		Utils.addRow(generalPanel, null, indexOnFail);
		descriptionPanel.setDescription(props.getUserDescription() == null ? "" : props.getUserDescription());
		Utils.addRow(generalPanel, descriptionPanel);
		Utils.fillRemaining(generalPanel);
	}

	protected void setFieldsEditable(boolean editable) {
		priority.setEnabled(editable);
		indexOnFull.setEnabled(editable);
		indexOnFail.setEnabled(editable);
		descriptionPanel.setEditable(editable);
		// Disabling OK keeps a read-only dialog from reaching the send path.
		okButton.setEnabled(editable);
	}

	/** An uninstalled agent keeps only its general tab. */
	public void disableTabsifUninstalled() {
		// Index 0 is General, and each later tab, here Activity control, is disabled.
		for (int i = 1; i < tabs.getTabCount(); i++) {
			tabs.setEnabledAt(i, false);
		}
	}

	/** Copies the fields into the agent properties. */
	protected void updateInfo() {
		AgentProps props = info.getAgentProperties(true);
		props.setAppPriority(((Integer) priority.getValue()).intValue());
		props.setCreateIndexOnFull(indexOnFull.isSelected());
		props.setCreateIndexOnFail(indexOnFail.isSelected());
		props.setUserDescription(descriptionPanel.getDescription());
		// Lets the control panel store its edits as well before send builds the request.
		controlPanel.saveChanges(true);
	}

	/** Sends the agent properties; false (after showing why) when the server refused them. */
	protected boolean send() {
		SetAgentPropertiesRequest req = new SetAgentPropertiesRequest();
		// The whole IDAInfo, with the fields just copied in, is the request's payload.
		req.setAgentProperties(info);
		try {
			XMLServerObject.getInstance(getContext()).requestServer(req);
			return true;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "ApplicationPropertyDialogXML: ", e });
			Utilities.showErrorMessage(this, e.getMessage());
			return false;
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A read-only dialog closes without building or sending a request.
		if (editable) {
			updateInfo();
			if (!send()) {
				return;
			}
			if (agentNode != null) {
				// Refreshes the agent node once the server has accepted the properties.
				agentNode.gumRefresh();
			}
		}
		super.okButtonActionPerformed(e);
	}
}
