/*
 * Dialog that fetches the e-mail approval form and stored values from the server in its
 * constructor, so a server failure there throws and no dialog is built. The properties element is
 * the shared state: the editor is loaded from PropertyEncoder.encode over it, and OK serialises
 * that same element and sends it with SetEmailApprovalPropertiesRequest.
 */
package telnerex.workflow.properties;

import telnerex.components.Utilities;
import telnerex.msgs.Workflow.GetEmailApprovalPropertiesRequest;
import telnerex.msgs.Workflow.GetEmailApprovalPropertiesResponse;
import telnerex.msgs.Workflow.SetEmailApprovalPropertiesRequest;
import telnerex.net.XMLServerObject;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.Util;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.properties.comp.PropertyEncoder;
import telnerex.workflow.properties.editors.CVPropertiesEditor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import org.jdom2.Element;

import telnerex.dialog.PropertyDialog2;

/**
 * The properties of the workflows' e-mail approvals: the CommServe sends their form and values,
 * the user edits them in a property editor, OK saves them.
 */
public class EmailApprovalProperties extends PropertyDialog2 {

	private final CVPropertiesEditor editor;
	/**
	 * The element the editor's rows are built over; OK sends it back to the server as the new
	 * values.
	 */
	private final Element properties;

	public EmailApprovalProperties(WorkflowsNode node) throws Exception {
		super(node);
		setTitle(WorkflowStringBank.EmailApproval.getI18n());
		GetEmailApprovalPropertiesResponse resp = (GetEmailApprovalPropertiesResponse) Util
				.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(new GetEmailApprovalPropertiesRequest()));
		// A missing or blank answer starts from an empty properties element instead of parsing.
		properties = resp.getProperties() == null || resp.getProperties().trim().isEmpty() ? new Element("properties")
				: Util.parseXml(resp.getProperties());
		editor = new CVPropertiesEditor(getContext());
		editor.setEditable(false);
		editor.load(PropertyEncoder.encode(resp.getForm(), properties, null, false, null, this));
		getCenterPanel().add(editor);
		setSize(new Dimension(550, 400));
		setLocationRelativeTo(getOwner());
	}

	/**
	 * On failure, shows the invalid message of the selected row, or a generic message when no row
	 * is selected.
	 */
	public boolean isUserInputValid() {
		if (!editor.isInputsValid()) {
			Utilities.showErrorMessage(this, editor.getSelectedRow() == null ? WorkflowStringBank.Invalid_Value.getI18n()
					: editor.getSelectedRow().getInvalidMessage());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Edits are stopped first, so a value still in a cell editor is committed before
		// validation and serialising.
		editor.stopEditing();
		if (!isUserInputValid())
			return;
		SetEmailApprovalPropertiesRequest request = new SetEmailApprovalPropertiesRequest();
		request.setProperties(Util.serializeElement(properties));
		try {
			Util.parseResponse(XMLServerObject.getInstance(getContext()).requestServer(request));
		} catch (Exception ex) {
			Utilities.showErrorMessage(this, ex.getMessage());
			// On a save failure, the dialog stays open with the user's edits.
			return;
		}
		// The superclass handler runs only after the save succeeded.
		super.okButtonActionPerformed(e);
	}
}
