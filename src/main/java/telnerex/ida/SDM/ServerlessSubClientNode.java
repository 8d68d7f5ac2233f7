package telnerex.ida.SDM;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A serverless subclient; it can use a hot spot (a snapshot area) for its backups.
 */
public class ServerlessSubClientNode extends SubClientNode {

	public ServerlessSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	public void setUseHotSpot(int useHotSpot) {
		// Any non-zero value means true.
		this.useHotSpot = useHotSpot != 0;
	}

	private boolean useHotSpot;

	public boolean isUseHotSpot() {
		return useHotSpot;
	}

	/**
	 * Reads the same field as isUseHotSpot.
	 */
	public boolean getUseHotSpot() {
		return useHotSpot;
	}

	public void setUseHotSpot(boolean useHotSpot) {
		this.useHotSpot = useHotSpot;
	}
}
