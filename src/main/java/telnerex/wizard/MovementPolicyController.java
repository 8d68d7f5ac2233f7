package telnerex.wizard;

import telnerex.components.MediaMovementPolicyData;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.util.Observer;

/**
 * Creates a VaultTracker media movement policy: its name and description; Finish saves the policy
 * and the server's reply goes to the listener (the policies node, which refreshes).
 */
public class MovementPolicyController {

	public MovementPolicyController(final Wizard wizard, final MediaMovementPolicyData data, final Observer listener) {
		final NamePage page = new NamePage(WizardStringBank.Policy_Name.getI18n(), true);
		wizard.addPage(page);
		wizard.setFinishAction(() -> {
			data.setPolicyId(new IdNameItem(-1, page.getEnteredName()));
			// The description is optional, so it may be empty after trimming.
			data.setDescription(page.descriptionField.getText().trim());
			CommCellRuntimeContext.instance(wizard.getContext()).getGUIServer().setMediaMovementPolicy(data, listener);
			return true;
		});
		// The page and the finish action are set before the wizard starts.
		wizard.start();
	}

}
