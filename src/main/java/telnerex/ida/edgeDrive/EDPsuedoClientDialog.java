/*
 * Dialog that creates an edge drive pseudo client: it adds a users-and-groups tab and a storage
 * tab, both built by one EDUserGroupStoragePolicyDefinitions, and passes its input check to that
 * object.
 */
package telnerex.ida.edgeDrive;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.EdgeSystemDriveTypes;

import javax.swing.JTabbedPane;

/**
 * Creates an edge drive (a pseudo client of user drives): its users and groups and its storage.
 */
public class EDPsuedoClientDialog extends PseudoClientDialog {

	private EDUserGroupStoragePolicyDefinitions definitions;

	public EDPsuedoClientDialog(IContext context) {
		super(context, null, ClientType.EDGE_DRIVE_CLIENT, CommonStringBank.New_Edge_Drive.getI18n());
	}

	@Override
	protected void addTabs(JTabbedPane tabs) {
		// Built only here, so isUserInputValid needs addTabs to have run first; the drive type is
		// the first EdgeSystemDriveTypes constant, and the owner and entity are null.
		definitions = new EDUserGroupStoragePolicyDefinitions(getContext(), null, EdgeSystemDriveTypes.values()[0], null);
		tabs.addTab(StringBank.Associate_UsersAndGroups.getI18n(), definitions.getSecurityPanel());
		tabs.addTab(StringBank.STORAGE_DEVICE.getI18n(), definitions.getStorageDevicePanel());
	}

	@Override
	public boolean isUserInputValid() {
		// The quiet check: at least one user and a non-zero storage policy, with no message and no
		// index server check.
		return definitions.isUserInputValid();
	}
}
