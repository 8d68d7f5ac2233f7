package telnerex.ida.wfs;

import telnerex.ida.common.subclient.SubClientPropertyDialog;
import telnerex.treenode.TTSubClientNode;

/**
 * The properties of a TimeFinder / true image subclient: the subclient property tabs.
 */
public class TTSubClientPropertyDialog extends SubClientPropertyDialog {

	/**
	 * Passes readOnly on; this class adds no tabs of its own.
	 */
	public TTSubClientPropertyDialog(TTSubClientNode node, boolean readOnly) {
		super(node, readOnly);
	}
}
