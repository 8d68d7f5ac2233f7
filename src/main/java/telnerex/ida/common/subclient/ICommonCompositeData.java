package telnerex.ida.common.subclient;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * The subclient properties shared by the subclient panels, with the node they belong to.
 */
public interface ICommonCompositeData {

	IContext getContext();

	int getClientId();

	/**
	 * The part shared by every subclient type, holding the node the data was read for.
	 */
	IGenericData getGenericData();

	/** The generic part: the subclient node the data was read for. */
	interface IGenericData {
		SubClientNode getSubClientNode();
	}
}
