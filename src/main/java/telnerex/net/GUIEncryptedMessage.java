package telnerex.net;

import telnerex.cte.component.dock.IContext;

/**
 * One packet of an encrypted entity reply (types 17005 and 17006), kept with the CommCell it came
 * from until the network thread joins the packets of its sequence number.
 */
public class GUIEncryptedMessage extends GUIMessage {

	/**
	 * Fixed at construction, so a packet keeps the CommCell it came from while its sequence waits
	 * to be joined.
	 */
	private final int commCellId;

	public GUIEncryptedMessage(IContext context, int commCellId, int type, int subType, int sqn, byte[] data) {
		super(context, type, subType, sqn, data);
		this.commCellId = commCellId;
	}

	public int getCommCellId() {
		return commCellId;
	}
}
