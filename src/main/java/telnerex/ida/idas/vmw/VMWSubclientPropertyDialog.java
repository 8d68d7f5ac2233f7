package telnerex.ida.idas.vmw;

import telnerex.ida.common.subclient.SubClientPropertyDialog;
import telnerex.treenode.TTSubClientNode;

/**
 * Properties of a Virtual Server subclient; read only when asked.
 */
public class VMWSubclientPropertyDialog extends SubClientPropertyDialog {

	/**
	 * The superclass receives the negation of readOnly.
	 */
	public VMWSubclientPropertyDialog(TTSubClientNode subclient, boolean readOnly) {
		super(subclient, !readOnly);
	}
}
