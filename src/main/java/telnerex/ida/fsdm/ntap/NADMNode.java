package telnerex.ida.fsdm.ntap;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.fsdm.HSMApplicationNode;

/**
 * The NetApp data migrator agent of a client.
 */
public class NADMNode extends HSMApplicationNode {

	public NADMNode(IContext context, String name) {
		// Always app type 66, whatever name the caller passes.
		super(context, name, 66);
	}
}
