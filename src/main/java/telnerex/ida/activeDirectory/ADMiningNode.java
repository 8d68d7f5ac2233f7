package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.xChange.db.XdbMiningNode;

/**
 * The objects of a mined Active Directory backup, read page by page.
 */
public class ADMiningNode extends XdbMiningNode {

	/**
	 * The empty last argument is passed through to the mined node unchanged.
	 */
	public ADMiningNode(IContext context, ADMiningRootNode root, String name) {
		super(context, root, name, "");
	}
}
