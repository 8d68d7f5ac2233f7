/*
 * Adapts the file-system restore dialog for Active Directory. When the advanced dialog opens, it
 * is built through the restore option factory with a fixed set of tabs turned on and off, and each
 * tab gets a help ID by its position. Before the main dialog is shown, the source client and its
 * agent are looked up in the client tree for this dialog's context. If either is marked for
 * deletion, an error is shown and the dialog is disposed instead of shown.
 */
package telnerex.oldschedule.ida.activeDirectory.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.activeDirectory.ActiveDirectoryStringBank;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Dialog for Active Directory restore
 */
public class ActiveDirRestoreOptionDialog extends FSRestoreOptionDialog implements CommCellAware {

	public ActiveDirRestoreOptionDialog(RestoreOptionsArgument arg) {
		super(arg);
	}

	@Override
	public void showAdvancedDialog() {
		// The factory's result is cast to FSAdvancedRestoreOptionDialog for each show flag. All
		// flags are set before initDialog is called below, so that call sees the final tab
		// selection.
		advdialog = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
		((FSAdvancedRestoreOptionDialog) advdialog).showGeneralTab();
		((FSAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showPrePostTab(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showStartUpTab(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showStartSuspended(true);
		((FSAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showMapTab(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(false);
		((FSAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab(false);
                ((FSAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);
		advdialog.initDialog();
		// tabIdx counts up from 0, so the five help IDs go to tabs 0 to 4 in the order Startup,
		// CopyPrecedence, DataPath, Encryption, Paths/Filters.
		int tabIdx = 0;
		advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
		String helpModule = Utilities.getHelpModuleExtension(511111);
		advdialog.addIDForTab(tabIdx++, "english-en-us-" + helpModule + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
		advdialog.addIDForTab(tabIdx++, "english-en-us-" + helpModule + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
		advdialog.addIDForTab(tabIdx++, "english-en-us-" + helpModule + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");
		advdialog.addIDForTab(tabIdx++, "english-en-us-" + helpModule + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");
		advdialog.addIDForTab(tabIdx++, "english-en-us-" + helpModule + "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Paths/Filters)");
		advdialog.enableHelpKey(0);
		advdialog.setVisible(true);
	}

	@Override
	public void setVisible(boolean visible) {

		if (visible)
		{
			// The client is found by the argument's source client ID under the clients node for
			// getContext(), and the agent node is found under that client by app type ID.
			CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(arg.getSrcClientID());
			CommNetTreeNode appTypeNode = clientNode.getChildOfId(arg.getAppTypeId());
			// The client is checked before the agent, so a client that is marked for deletion
			// reports the client message even if its agent is marked too. Disposing and returning
			// skips super.setVisible, so the dialog never appears.
			if (clientNode.isMarkedForDelete())
			{
				Utilities.showErrorMessage((ActiveDirectoryStringBank.Client_is_uninstalled6.getI18n()), (ActiveDirectoryStringBank.Can2t_Perform_Restore.getI18n()));
				this.dispose();
				return;
			}
			else
			if (appTypeNode.isMarkedForDelete())
			{
				Utilities.showErrorMessage((ActiveDirectoryStringBank.iDataAgent_is_uninstalled6.getI18n()), (ActiveDirectoryStringBank.Can2t_Perform_Restore.getI18n()));
				this.dispose();
				return;
			}
		}
		// Hiding the dialog, or showing it after both checks pass, goes to the base dialog
		// unchanged.
		super.setVisible(visible);
	}
        @Override
        public IContext getContext(){
            // This fixed context is also the one setVisible passes to ClientsNode.instance for the
            // client lookup.
            return  CommCellAware.OLD_SCHEDULE;
        }
	
}
