package telnerex.ida.xChange.mailbox;

import telnerex.cte.component.dock.IContext;

/**
 * The Exchange mailbox (online content indexing) agent of a client: an Exchange mailbox agent that also recovers stubs (at most the number set).
 */
public class ExMbOnlineCIApplicationNode extends XmbApplicationNode {

	public ExMbOnlineCIApplicationNode(IContext context, String name, int appTypeId) {
		// This constructor takes name before appTypeId, and XmbApplicationNode takes them the
		// other way round.
		super(context, appTypeId, name);
	}

	/**
	 * 0 until set.
	 */
	private int maxStubRecoveryItem;

	public int getMaxStubRecoveryItem() {
		return maxStubRecoveryItem;
	}

	public void setMaxStubRecoveryItem(int maxStubRecoveryItem) {
		this.maxStubRecoveryItem = maxStubRecoveryItem;
	}
}
