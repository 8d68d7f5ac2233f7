package telnerex.ida.distributed;

import telnerex.cte.component.dock.IContext;

/**
 * A Hadoop cluster instance: it always has backup sets.
 */
public class HadoopInstanceNode extends DistributedInstanceNode {

	/**
	 * Takes id before name, as DistributedInstanceNode does.
	 */
	public HadoopInstanceNode(IContext context, int id, String name) {
		super(context, id, name);
	}
}
