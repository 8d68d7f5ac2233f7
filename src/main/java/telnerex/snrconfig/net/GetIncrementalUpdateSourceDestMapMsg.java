package telnerex.snrconfig.net;

import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageIterator;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.List;

/**
 * Asks for the source/destination pairs of the Quick Recovery incremental updates of an app type
 * (MSG_GET_QR_SRC_DST_PAIR); each map comes back as the bytes of a QR_SRC_DEST_MAP_ITEM.
 */
public class GetIncrementalUpdateSourceDestMapMsg extends QrQueryCommand {

	/** The return of MSG_GET_QR_SRC_DST_PAIR (the request type + 1, as for the other QR queries). */
	public static final int QR_SRC_DST_PAIR_RETURN = MSG_GET_QR_SRC_DST_PAIR + 1;

	private final int appType;
	private final List maps;

	private GetIncrementalUpdateSourceDestMapMsg(IContext context, int appType, List maps, List errors) {
		super(context, errors);
		this.appType = appType;
		this.maps = maps;
	}

	/** Adds to maps one byte[] per map returned; false with errors on failure. */
	public static boolean send(IContext context, int appType, List maps, List errors) {
		return new GetIncrementalUpdateSourceDestMapMsg(context, appType, maps, errors).sendRequest();
	}

	@Override
	protected int getRequestType() {
		return MSG_GET_QR_SRC_DST_PAIR;
	}

	@Override
	protected int getReturnType() {
		return QR_SRC_DST_PAIR_RETURN;
	}

	@Override
	protected void writeRequest(UTFOuputStream out) throws IOException {
		out.writeInt(2);
		// The app type goes as an id and name item with an empty name.
		out.writeIDNameItem(APP_TYPE_ITEM, appType, "");
		out.writeEndItem();
	}

	@Override
	protected void readItem(GUIMessageIterator iter, int itemType) throws IOException {
		if (itemType == QR_SRC_DEST_MAP_ITEM) {
			// The map is kept as raw bytes, exactly getItemSize long; nothing here parses it.
			byte[] map = new byte[iter.getItemSize()];
			iter.readFully(map);
			// Maps are appended to the caller's list in the order they arrive; the list is not
			// cleared first.
			maps.add(map);
		} else {
			iter.skip(iter.getItemSize());
		}
	}
}
