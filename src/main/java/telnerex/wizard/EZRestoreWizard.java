/*
 * Runs a restore wizard that asks for a client only when clientId is 0, then asks for a subclient,
 * and on Finish opens a browse dialog for that subclient. The optional client page and the
 * subclient page share state through the captured clientPage variable, which is null when a client
 * was given.
 */
package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.SubClientNode;

import javax.swing.SwingUtilities;

/**
 * The EZ restore: client (unless given) and subclient, then the browse and restore of its data.
 */
public class EZRestoreWizard {

	public EZRestoreWizard(final IContext context, final int clientId, String clientName) {
		final Wizard3 wizard = new Wizard3(context, true, true);
		wizard.setTitle(WizardStringBank.EZ_Restore.getI18n());
		final EZClientSelectionWP clientPage = clientId == 0 ? new EZClientSelectionWP(EZClientSelectionWP.populateClientList(context)) : null;
		if (clientPage != null) {
			wizard.addPage(clientPage);
		}
		final EZBackupWizard.SubclientPage subclientPage = new EZBackupWizard.SubclientPage(0) {
			private static final long serialVersionUID = 1L;

			public void pageShown() {
				// This runs each time the page appears, so the page's client follows the current
				// choice. Without a client page, the node is looked up in the clients tree by
				// clientId.
				setClient(clientPage != null ? clientPage.getSelectedClient() : ClientsNode.instance(context).getChildOfId(clientId));
			}
		};
		wizard.addPage(subclientPage);
		wizard.setFinishAction(() -> {
			final SubClientNode subclient = subclientPage.getSelected();
			// The browse opens once the wizard has closed.
			SwingUtilities.invokeLater(() -> {
				subclient.setSubClientIdForBrowse(subclient.getId());
				BrowseOptionDialogBeta browse = new BrowseOptionDialogBeta(false, false, subclient, false);
				browse.setAppID(subclient.getAppTypeId());
				browse.setSubClientIdForBrowse(subclient.getIdNameItem());
				browse.setVisible(true);
			});
			return true;
		});
		wizard.setVisible(true);
	}

}
