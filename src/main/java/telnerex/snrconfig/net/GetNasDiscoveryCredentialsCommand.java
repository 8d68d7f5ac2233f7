package telnerex.snrconfig.net;

import telnerex.cte.component.dock.IContext;
import telnerex.net.CvGuiCommError;
import telnerex.net.GUIMessageIterator;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the account that discovers the NAS volumes of a replication application: its user
 * and domain (the password is never sent back).
 */
public class GetNasDiscoveryCredentialsCommand extends QrQueryCommand {

	/** The request and its return. */
	public static final int MSG_GET_NAS_DISCOVERY_CREDENTIALS = 11802;
	public static final int NAS_DISCOVERY_CREDENTIALS_RETURN = 11803;

	private final int clientId;
	private final int appId;
	/**
	 * Empty defaults keep both list entries non-null when the answer carries no user or domain
	 * item.
	 */
	private String userName = "";
	private String domain = "";

	private GetNasDiscoveryCredentialsCommand(IContext context, int clientId, int appId, List errors) {
		super(context, errors);
		this.clientId = clientId;
		this.appId = appId;
	}

	/** The user name (index 0) and the domain (index 1); an error of the CommServe is thrown. */
	public static List sendCommand(IContext context, int clientId, int appId) throws CvGuiCommError {
		List errors = new ArrayList();
		GetNasDiscoveryCredentialsCommand command = new GetNasDiscoveryCredentialsCommand(context, clientId, appId, errors);
		if (!command.sendRequest())
			throw new CvGuiCommError(errors.isEmpty() ? "" : String.valueOf(errors.get(0)));
		List credentials = new ArrayList();
		credentials.add(command.userName);
		credentials.add(command.domain);
		return credentials;
	}

	@Override
	protected int getRequestType() {
		return MSG_GET_NAS_DISCOVERY_CREDENTIALS;
	}

	@Override
	protected int getReturnType() {
		return NAS_DISCOVERY_CREDENTIALS_RETURN;
	}

	@Override
	protected void writeRequest(UTFOuputStream out) throws IOException {
		// Two items plus the end item.
		out.writeInt(3);
		out.writeIDItem(CLIENT_ITEM, clientId);
		out.writeIDItem(APP_TYPE_ITEM, appId);
		out.writeEndItem();
	}

	@Override
	protected void readItem(GUIMessageIterator iter, int itemType) throws IOException {
		if (itemType == QR_WINDOWS_USER_ID_ITEM)
			userName = iter.getString();
		else if (itemType == QR_WINDOWS_DOMAIN_ITEM)
			domain = iter.getString();
		else
			iter.skip(iter.getItemSize());
	}
}
