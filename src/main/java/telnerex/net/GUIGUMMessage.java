package telnerex.net;

import telnerex.cte.component.dock.IContext;

/**
 * One packet of an unsolicited GUM notification (types 100000 begin, 100001 data, 100002 end),
 * kept with the CommCell it came from.
 */
public class GUIGUMMessage extends GUIMessage {

	/**
	 * Fixed at construction. Begin, data and end packets each carry their own CommCell id.
	 */
	private final int commCellId;

	public GUIGUMMessage(IContext context, int commCellId, int type, int subType, int sqn, byte[] data) {
		super(context, type, subType, sqn, data);
		this.commCellId = commCellId;
	}

	public int getCommCellId() {
		return commCellId;
	}
}
