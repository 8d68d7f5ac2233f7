package telnerex.ida.xChange.mailbox;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;

import java.util.Vector;

/**
 * The mailboxes of a client an Exchange restore can go to, as the agent lists them (one a CommCell).
 */
public class GetTargetMailBoxs {

	private final IContext context;

	public GetTargetMailBoxs(IContext context) {
		this.context = context;
	}

	public static GetTargetMailBoxs instance(IContext context) {
		// Instances come from the CommCell factory, not from the constructor.
		return CommCellFactory.instance(context).createInstance(GetTargetMailBoxs.class);
	}

	/** Display name records of the mailboxes; the filter keeps those starting with it. */
	public Vector getTargetMailBoxs(int clientId, int appTypeId, String filter) {
		final Vector mailboxes = new Vector();
		// Matching ignores case. A null filter becomes an empty prefix, which keeps every mailbox.
		final String prefix = filter == null ? "" : filter.toLowerCase();
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				// Only items of type 2011 are kept. Others are skipped whole so the next item is
				// read from its start.
				if (type == 2011) {
					String name = it.getIdNameItem().getName();
					if (name.toLowerCase().startsWith(prefix)) {
						mailboxes.add(name);
					}
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		CommCellRuntimeContext.instance(context).getGUIServer().getNewTargetMailboxes(clientId, appTypeId, 0, 0, observer);
		// Waits for the whole reply, so the vector is complete when it is returned.
		observer.waitForReply();
		return mailboxes;
	}
}
