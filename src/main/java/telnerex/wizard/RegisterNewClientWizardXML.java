package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientType;

/**
 * The client registration of the XML protocol: the client type is chosen by the caller.
 */
public class RegisterNewClientWizardXML extends RegisterNewClientWizard {

	/**
	 * Same page and request; only the client type comes from the caller.
	 */
	public RegisterNewClientWizardXML(IContext context, Wizard3 wizard, ClientType type) {
		super(context, wizard, type);
	}

}
