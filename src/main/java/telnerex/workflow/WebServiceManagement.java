/*
 * Shows the server's web services in a read-only three-column table and lets the user add, edit
 * and delete them. Each change is sent at once as a request through XMLServerObject and is
 * followed by load(), which fetches the whole list again, so the table shows what the server
 * returned and not local edits. The services list backs ServiceModel by row, and getSelected maps
 * the selected view row back to it.
 */
package telnerex.workflow;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.Workflow.DeleteWebServiceRequest;
import telnerex.msgs.Workflow.GetWebServicesRequest;
import telnerex.msgs.Workflow.GetWebServicesResponse;
import telnerex.msgs.Workflow.SetWebServiceRequest;
import telnerex.msgs.Workflow.WebService;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.net.XMLServerObject;
import telnerex.table.NTableModel;
import telnerex.treenode.WorkflowsNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The web services that run workflows: lists them, adds or changes one (its name, the workflow it
 * runs and a description) and deletes one.
 */
public class WebServiceManagement extends PropertyDialog2 {

	private final List<WebService> services = new ArrayList<WebService>();
	private final ServiceModel model = new ServiceModel();
	private final NTable table = new NTable(model);

	public WebServiceManagement(IContext context, Frame owner) {
		super(context, owner, WorkflowStringBank.WebServices.getI18n(), true);
		JButton addButton = new JButton(WorkflowStringBank.Add.getI18n());
		JButton editButton = new JButton(WorkflowStringBank.Edit.getI18n());
		JButton deleteButton = new JButton(WorkflowStringBank.Delete.getI18n());
		addButton.addActionListener(e -> edit(null));
		editButton.addActionListener(e -> {
			WebService selected = getSelected();
			if (selected != null)
				edit(selected);
		});
		deleteButton.addActionListener(e -> delete());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(addButton);
		buttons.add(editButton);
		buttons.add(deleteButton);
		getCenterPanel().add(buttons, BorderLayout.NORTH);
		getCenterPanel().add(table, BorderLayout.CENTER);
		// Each action is saved as soon as it is made, so the dialog needs only a Close button and
		// the Cancel button is hidden.
		okButton.setText(WorkflowStringBank.Close.getI18n());
		cancelButton.setVisible(false);
		load();
		setSize(new Dimension(600, 350));
		setLocationRelativeTo(owner);
	}

	private void load() {
		// The list is cleared before the request, so after a failed load the table shows no rows
		// instead of old ones.
		services.clear();
		try {
			GetWebServicesResponse resp = (GetWebServicesResponse) Util
					.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(new GetWebServicesRequest()));
			services.addAll(resp.getWebService());
		} catch (Exception e) {
			Utilities.showErrorMessage(this, e.getMessage());
		}
		// The model is notified in both outcomes, so rows added, removed or cleared always reach
		// the table.
		model.fireTableDataChanged();
	}

	private WebService getSelected() {
		int row = table.getTable().getSelectedRow();
		// Converting the index keeps selection right under sorting; for example, view row 0 may be
		// model row 2. With no selection, -1 gives null.
		return row < 0 ? null : services.get(table.getTable().convertRowIndexToModel(row));
	}

	/** Asks for the name, workflow and description of a new (service null) or existing service, then saves it. */
	private void edit(WebService service) {
		JTextField nameField = new JTextField(service == null ? "" : service.getName(), 25);
		JTextField descriptionField = new JTextField(service == null ? "" : service.getDescription(), 25);
		JComboBox workflowCombo = new JComboBox();
		// A JComboBox selects the first item added by default, so a new service starts on the
		// first workflow. An edited service moves to the matching workflow name if one exists.
		for (WorkflowContainer container : WorkflowsNode.getInstance(getContext()).getAllWorkflows()) {
			workflowCombo.addItem(container.getEntity().getWorkflowName());
			if (service != null && container.getEntity().getWorkflowName().equals(service.getWorkflow().getWorkflowName()))
				workflowCombo.setSelectedItem(container.getEntity().getWorkflowName());
		}
		Object[] fields = { WorkflowStringBank.Name.getI18n(), nameField, WorkflowStringBank.WorkflowName.getI18n(), workflowCombo,
				WorkflowStringBank.Description.getI18n(), descriptionField };
		if (JOptionPane.showConfirmDialog(this, fields, getTitle(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		// A null selection happens only when no workflows were listed.
		if (nameField.getText().trim().isEmpty() || workflowCombo.getSelectedItem() == null) {
			Utilities.showErrorMessage(this, WorkflowStringBank.Invalid_Name.getI18n());
			return;
		}
		// Names are compared without case and the edited service is skipped by identity. Adding
		// "ORDERS" when "Orders" exists is refused, while renaming "Orders" to "orders" is
		// allowed.
		for (WebService listed : services)
			if (listed != service && listed.getName().equalsIgnoreCase(nameField.getText().trim())) {
				Utilities.showErrorMessage(this, WorkflowStringBank.WebService_Already_Exists.getI18n());
				return;
			}
		// A new WebService is built rather than the listed one being changed, so the list stays as
		// the server sent it until load() replaces it.
		WebService changed = new WebService();
		changed.setName(nameField.getText().trim());
		changed.setDescription(descriptionField.getText().trim());
		changed.setWorkflow(WorkflowsNode.getInstance(getContext()).getWorkflow((String) workflowCombo.getSelectedItem()).getEntity());
		SetWebServiceRequest request = new SetWebServiceRequest();
		request.setWebService(changed);
		try {
			Util.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(request));
			// A rename saves under the new name and then deletes the old entry. An exception from
			// the save skips the delete. A change of case only compares equal here, so nothing is
			// deleted.
			if (service != null && !service.getName().equalsIgnoreCase(changed.getName())) {
				DeleteWebServiceRequest delete = new DeleteWebServiceRequest();
				delete.setWebService(service);
				Util.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(delete));
			}
		} catch (Exception e) {
			Utilities.showErrorMessage(this, e.getMessage());
		}
		// The list is fetched again whether or not the requests succeeded.
		load();
	}

	private void delete() {
		WebService service = getSelected();
		if (service == null)
			return;
		// The service name is put into the localized confirm text; any answer other than Yes
		// leaves the service in place.
		if (Utilities.showConfirmMessage(this, String.format(WorkflowStringBank.ConfirmDelete.getI18n(), service.getName()), getTitle(),
				JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		DeleteWebServiceRequest request = new DeleteWebServiceRequest();
		request.setWebService(service);
		try {
			Util.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(request));
		} catch (Exception e) {
			Utilities.showErrorMessage(this, e.getMessage());
		}
		load();
	}

	/**
	 * Reads the enclosing services list directly, so the row count and cells follow it with no
	 * copy.
	 */
	private class ServiceModel extends NTableModel {

		@Override
		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return WorkflowStringBank.Name.getI18n();
			case 1:
				return WorkflowStringBank.WorkflowName.getI18n();
			// Column 2, the last of the three.
			default:
				return WorkflowStringBank.Description.getI18n();
			}
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return String.class;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		@Override
		public int getColumnCount() {
			return 3;
		}

		@Override
		public int getRowCount() {
			return services.size();
		}

		@Override
		public Object getValueAt(int row, int column) {
			WebService s = services.get(row);
			switch (column) {
			case 0:
				return s.getName();
			case 1:
				return s.getWorkflow().getWorkflowName();
			default:
				return s.getDescription();
			}
		}
	}
}
