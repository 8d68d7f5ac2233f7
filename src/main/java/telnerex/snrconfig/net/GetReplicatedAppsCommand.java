package telnerex.snrconfig.net;

import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageIterator;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the applications whose data a replication volume holds (MSG_GET_QR_USER_APPS for the
 * volume); their names come back one item each.
 */
public class GetReplicatedAppsCommand extends QrQueryCommand {

	private final int replicationVolumeId;
	private final List<String> apps = new ArrayList<String>();

	public GetReplicatedAppsCommand(IContext context, int replicationVolumeId) {
		// The error list stays internal and is never exposed; callers see only the application
		// names.
		super(context, new ArrayList());
		this.replicationVolumeId = replicationVolumeId;
	}

	/** The names of the applications, separated by commas. */
	public String getReplicatedAppsList() {
		// Gives the empty string when no names came back, or before sendRequest. For example,
		// names "A" and "B" give "A, B".
		return String.join(", ", apps);
	}

	@Override
	protected int getRequestType() {
		return MSG_GET_QR_USER_APPS;
	}

	@Override
	protected int getReturnType() {
		return QR_USER_APP_RETURN;
	}

	@Override
	protected void writeRequest(UTFOuputStream out) throws IOException {
		out.writeInt(2);
		out.writeIDItem(REPLICATION_VOLUME_ID_ITEM, replicationVolumeId);
		out.writeEndItem();
	}

	@Override
	protected void readItem(GUIMessageIterator iter, int itemType) throws IOException {
		if (itemType == QR_USER_APP_NAME_ITEM)
			apps.add(iter.getString());
		else
			iter.skip(iter.getItemSize());
	}
}
