/*
 * Asks the server for the properties of the entity's client and shows the result in a wrapped,
 * read-only text area. A returned property record gives an online message with the client's name.
 * Otherwise the message says not reachable, with the first error string, or with an empty reason
 * when the reply has neither. The constructor sends the request, builds the text and shows the
 * dialog, with the help and cancel buttons removed.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetClientPropertiesRequest;
import telnerex.msgs.App.GetClientPropertiesResponse;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * The status of an NFS ObjectStore client as the CommServe reports it: the client answers its
 * properties request, or the error the CommServe gives for it. The constructor shows it.
 */
public class NFSObjectStoreStatus extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	public NFSObjectStoreStatus(IContext context, CvEntity entity) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.NFS_ObjectStore_Status.getI18n(), true);
		removeHelpButton();
		buttonPane.remove(cancelButton);
		String name = entity.getClientIdNameItem().getName();
		GetClientPropertiesRequest request = new GetClientPropertiesRequest();
		GenericEntity client = new GenericEntity();
		client.setClientId(entity.getClientId());
		request.getAssociation().getEntity().add(client);
		// Any reply other than a GetClientPropertiesResponse, null included, takes the last
		// branch.
		Object response = XMLServerObject.sendRquestObject(context, request, new GetClientPropertiesResponse(), true);
		String status;
		if (response instanceof GetClientPropertiesResponse
				&& ((GetClientPropertiesResponse) response).getClientProperties().size() > 0) {
			ClientInfo info = ((GetClientPropertiesResponse) response).getClientProperties().get(0);
			// Only the first record counts. Its client name is preferred, and the entity's name is
			// used when the reply has none.
			status = MessageFormat.format(DialogStringBank.ObjectStore_0_is_online.getI18n(),
					info.getClient() != null && info.getClient().getClientName() != null ? info.getClient().getClientName() : name);
		} else if (response instanceof GetClientPropertiesResponse
				&& ((GetClientPropertiesResponse) response).getErrors().size() > 0) {
			GenericEntityResponse error = ((GetClientPropertiesResponse) response).getErrors().get(0);
			// Placeholder 0 takes the entity's name and 1 the first error's text, so a client
			// store1 failing with timeout yields both in one message.
			status = MessageFormat.format(DialogStringBank.ObjectStore_0_is_not_reachable_1.getI18n(), name,
					error.getErrorString());
		} else {
			status = MessageFormat.format(DialogStringBank.ObjectStore_0_is_not_reachable_1.getI18n(), name, "");
		}
		// The 4 rows by 40 columns set the preferred size that pack uses, and word wrap keeps long
		// error text within it.
		JTextArea text = new JTextArea(status, 4, 40);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getCenterPanel().add(text, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}
}
