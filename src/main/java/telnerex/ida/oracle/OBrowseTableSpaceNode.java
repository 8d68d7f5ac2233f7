package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.AbstractBrowseNode;

/**
 * A tablespace in an Oracle browse; its children are its datafiles.
 */
public class OBrowseTableSpaceNode extends AbstractBrowseNode {

	public OBrowseTableSpaceNode(IContext context, String name) {
		super(context, name, true);
		// The name is also kept as the node's first property.
		properties.addElement(name);
	}

	@Override
	protected void handleItem(telnerex.net.BrowseItem item) {
		// Items read under a tablespace are added the same way an agent browse adds them.
		telnerex.ida.common.browse.AgentBrowseNode.addBrowseItem(this, item);
	}
}
