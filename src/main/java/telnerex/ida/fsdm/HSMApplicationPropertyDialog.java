package telnerex.ida.fsdm;

import telnerex.ida.common.application.ApplicationPropertyDialog;
import telnerex.treenode.ApplicationNode;

/**
 * The properties of a data migrator agent: the application property tabs; when the agent is uninstalled only viewing is possible.
 */
public class HSMApplicationPropertyDialog extends ApplicationPropertyDialog {

	public HSMApplicationPropertyDialog(ApplicationNode app, boolean lockHeld) {
		// lockHeld is passed on unchanged; this class adds nothing else.
		super(app, lockHeld);
	}
}
