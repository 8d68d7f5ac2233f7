package telnerex.wizard;

import telnerex.cte.component.dock.IContext;

/**
 * The EZ backup of virtual machines: the same steps over the virtual server agent's subclients.
 */
public class EZVmwareBackupWizard extends EZBackupWizard {

	/** Application type of the virtual server agent. */
	private static final int VIRTUAL_SERVER_APP_TYPE = 106;

	public EZVmwareBackupWizard(IContext context, int clientId, String clientName, Wizard3 wizard) {
		// Only clients with this agent, and only its subclients, are offered.
		super(context, clientId, clientName, wizard, VIRTUAL_SERVER_APP_TYPE);
	}

}
