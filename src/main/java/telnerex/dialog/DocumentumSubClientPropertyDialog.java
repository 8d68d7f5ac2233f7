package telnerex.dialog;

import telnerex.ida.common.subclient.SubClientPropertyDialog;
import telnerex.treenode.DocumentumSubClientNode;

/**
 * The properties of a Documentum subclient: the subclient property dialog, on the subclient's
 * own backup set (the instance's).
 */
public class DocumentumSubClientPropertyDialog extends SubClientPropertyDialog {
	private static final long serialVersionUID = 1L;

	public DocumentumSubClientPropertyDialog(DocumentumSubClientNode subclient, boolean lockHeld) {
		super(subclient, lockHeld);
		// The title is the localised caption, a dash and the subclient's text, e.g. "Documentum
		// Subclient Properties - sc1".
		setTitle(DialogStringBank.Documentum_Subclient_Properties.getI18n() + " - " + subclient);
	}
}
