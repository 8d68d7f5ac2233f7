package telnerex.ida.ci;

import telnerex.ida.common.application.ApplicationPropertyDialog;
import telnerex.treenode.OnlineContIndApplicationNode;

/**
 * The properties of the online content indexing agent (the application property tabs).
 */
public class ContentIndexingApplicationPropertyDialog extends ApplicationPropertyDialog {

	/**
	 * lockHeld is passed unchanged to the application property dialog.
	 */
	public ContentIndexingApplicationPropertyDialog(OnlineContIndApplicationNode app, boolean lockHeld) {
		super(app, lockHeld);
	}
}
