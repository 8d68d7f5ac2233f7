package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientType;

/**
 * Adds a client of another CommCell (a remote client): the registration wizard with that type,
 * shown at once.
 */
public class CCMAddRemoteClientController {

	public CCMAddRemoteClientController(IContext context) {
		Wizard3 wizard = new Wizard3(context, true);
		new RegisterNewClientWizardXML(context, wizard, ClientType.REMOTE_CLIENT);
		// Shown only after the registration wizard has been built on it; that object is not kept.
		wizard.setVisible(true);
	}

}
