package telnerex.oldschedule.restore.onetouch;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessage;

/**
 * What the pages of the one-touch recovery wizard need to know about the machine being
 * recovered: its operating system, looked up once from the client's data.
 */
public class OneTouchRecoveryWizardHelper {

	private final int osType;

	public OneTouchRecoveryWizardHelper(IContext context, int clientId) {
		IClient client = DataService.getInstance(context).getDataService().getClient(clientId);
		// A client the data service does not return leaves the type at 0 instead of failing, and
		// isAixNode then answers for 0.
		osType = client == null ? 0 : client.getOsType();
	}

	/** Whether the machine runs AIX (its volume groups are recovered differently). */
	public boolean isAixNode() {
		return GUIMessage.isAixOS(osType);
	}
}
