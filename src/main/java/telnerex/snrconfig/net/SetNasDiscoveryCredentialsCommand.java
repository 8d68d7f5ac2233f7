/*
 * Builds and sends the request that sets the NAS discovery account for one client's application.
 * sendCommand creates the command with an error list it shares with the caller and runs the
 * inherited sendRequest. The overrides below supply the sub type, description, operation type and
 * payload. After the request, any collected errors are shown to the user.
 */
package telnerex.snrconfig.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import telnerex.components.Utilities;

/**
 * Sets the account that discovers the NAS volumes of a replication application (user, password
 * sent encrypted, domain), as a resource command of sub type 11804.
 */
public class SetNasDiscoveryCredentialsCommand extends ManageGalaxyResourceCommand {

	/** The sub type of the command. */
	public static final int MSG_SET_NAS_DISCOVERY_CREDENTIALS = 11804;

	private final int clientId;
	private final int appId;
	private final String userName;
	private final String password;
	private final String domain;

	/** True when the CommServe took the account; its error is shown otherwise. */
	public static boolean sendCommand(IContext context, int clientId, int appId, String userName, String password, String domain) {
		List errors = new ArrayList();
		SetNasDiscoveryCredentialsCommand command = new SetNasDiscoveryCredentialsCommand(context, clientId, appId, userName, password, domain, errors);
		boolean result = command.sendRequest();
		// Errors are shown whenever the list is non-empty, regardless of the boolean result, which
		// is returned unchanged.
		if (!errors.isEmpty())
			Utilities.showErrorMessage(command.getOwnerComponent(), errors);
		return result;
	}

	private SetNasDiscoveryCredentialsCommand(IContext context, int clientId, int appId, String userName, String password, String domain, List errors) {
		super(context, errors);
		this.clientId = clientId;
		this.appId = appId;
		this.userName = userName;
		this.password = password;
		this.domain = domain;
	}

	protected int getCommandSubType() {
		return MSG_SET_NAS_DISCOVERY_CREDENTIALS;
	}

	protected String getOperationDescription() {
		return SnrconfigStringBank.Set_NAS_Discovery_Account.getI18n();
	}

	protected int getOperationType() {
		return 3;
	}

	protected byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream(bytes);
		try {
			buffer.writeInt(8);
			// The operation type item comes from getOperationType, so the payload and the command
			// always agree on it (3).
			buffer.writeIDItem(4001, getOperationType());
			buffer.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			buffer.writeIDItem(CLIENT_ITEM, clientId);
			buffer.writeIDItem(APP_TYPE_ITEM, appId);
			// A null user, password or domain is written as an empty string, so all three
			// credential items are always present.
			buffer.writeNameItem(QR_WINDOWS_USER_ID_ITEM, userName == null ? "" : userName);
			buffer.writePasswordItem(QR_WINDOWS_PASSWORD_ITEM, password == null ? "" : password);
			buffer.writeNameItem(QR_WINDOWS_DOMAIN_ITEM, domain == null ? "" : domain);
			buffer.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(e);
			errors.add(e.getMessage());
		}
		return bytes.toByteArray();
	}
}
