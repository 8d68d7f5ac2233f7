/*
 * Reuses the Oracle instance edit dialog for adding: it puts a duplicate-name check in front of
 * the inherited validation and reports the add operation instead of the edit one.
 */
package telnerex.dialog;

import telnerex.ida.oracle.OracleInstanceDataForQRAgent;
import telnerex.net.GUIMessageConstants;
import telnerex.snrconfig.OracleInstancesDisplayManager.OracleInstanceAddEditListener;

import java.awt.Window;

/**
 * Adds an Oracle instance to a QR agent; the name must not be one the agent has already.
 */
public class AddOrclInstToQRAgentDialog extends EditOrclInstForQRAgentDialog {
	private static final long serialVersionUID = 1L;

	public AddOrclInstToQRAgentDialog(Window parent, OracleInstanceDataForQRAgent instance,
			OracleInstanceAddEditListener listener) {
		super(instance.getContext(), parent, instance, listener, DialogStringBank.Add_Oracle_Instance.getI18n());
	}

	@Override
	public boolean validateUserInput() {
		// The trimmed name is compared case-insensitively with each listener name, skipping nulls:
		// typing " ORCL " is refused when "orcl" exists. Only when no name matches does the
		// inherited validation run.
		String name = nameField.getText().trim();
		for (String existing : listener.getInstanceNameList()) {
			if (existing != null && existing.equalsIgnoreCase(name)) {
				return error(DialogStringBank.An_instance_with_this_name_exists.getI18n());
			}
		}
		return super.validateUserInput();
	}

	@Override
	protected int getOperation() {
		return GUIMessageConstants.OPERATION_ADD;
	}
}
