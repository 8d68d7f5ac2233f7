/*
 * Tree node for one capability: the id goes into the inherited Id field and an IdNameItem, and the
 * name is its only property and its display text.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;

public class CapabilityNode
extends CommNetTreeNode
{
	private IdNameItem capability = null;

	public CapabilityNode(IContext context, int capId, String capName)
	{
		super(context, capName, true);
		Id = capId;
		capability = new IdNameItem(capId, capName);
		properties.addElement(capName);
	}

	public String getName()
	{
		return capability.getName();
	}

	public int getId()
	{
		return capability.getId();
	}

	public String toString()
	{
		return this.getName();
	}
}
