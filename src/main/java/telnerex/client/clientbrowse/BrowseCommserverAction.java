package telnerex.client.clientbrowse;

import telnerex.client.ClientStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.event.ActionEvent;

/**
 * Browse of the CommServe computer's file system: a client browse of the CommServe client.
 */
public class BrowseCommserverAction extends ClientBrowseAction {

	public BrowseCommserverAction(IContext context) {
		super(context, ClientStringBank.Client_Browse.getI18n());
	}

	public void actionPerformed(ActionEvent e) {
		// The CommServe's id and name are read each time the action runs, not at construction.
		// Both must be set before the inherited action runs.
		setClientId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
		setClientName(CommCellRuntimeContext.instance(getContext()).getCommCell().getName());
		super.actionPerformed(e);
	}
}
