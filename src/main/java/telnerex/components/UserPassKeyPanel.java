package telnerex.components;

import javax.swing.JPasswordField;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.App.PasskeyInfo;

/**
 * Entry of a restore passkey: the passkey, and (when setting one) its confirmation. OK writes
 * them into the PasskeyInfo.
 */
public class UserPassKeyPanel extends AbstractInputPanel {

	private static final long serialVersionUID = 1L;

	private final PasskeyInfo info;

	private final boolean confirm;

	private final JPasswordField passkeyField = new JPasswordField(20);

	private final JPasswordField confirmField = new JPasswordField(20);

	/** @param confirm Whether the passkey is entered twice (when a passkey is set). */
	public UserPassKeyPanel(PasskeyInfo info, boolean confirm) {
		this(info, confirm, false);
	}

	/**
	 * @param confirm Whether the passkey is entered twice.
	 * @param isNew Whether the passkey entered replaces the current one (its label says "New").
	 */
	public UserPassKeyPanel(PasskeyInfo info, boolean confirm, boolean isNew) {
		this.info = info;
		this.confirm = confirm;
		LayoutUtils.addRow(this, new JSLabel(isNew ? ComponentsStringBank.New_Passkey.getI18n()
				: ComponentsStringBank.Passkey_Label.getI18n()), passkeyField, true);
		// Without confirm the field is never shown, and commit stores null for it.
		if (confirm) {
			LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Confirm_Passkey.getI18n()), confirmField, true);
		}
		LayoutUtils.fillRemaining(this);
	}

	public String getPasskey() {
		return new String(passkeyField.getPassword());
	}

	@Override
	public boolean isUserInputValid() {
		String p = getPasskey();
		// Not trimmed, so a passkey of blanks counts as entered.
		if (p.isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Passkey.getI18n());
			passkeyField.requestFocusInWindow();
			return false;
		}
		if (confirm && !p.equals(new String(confirmField.getPassword()))) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Passkeys_Do_Not_Match.getI18n());
			confirmField.requestFocusInWindow();
			return false;
		}
		// commit runs only once both checks pass, so a refused entry leaves info untouched.
		commit();
		return true;
	}

	@Override
	protected void commit() {
		// With a null info the entry is still checked, but nothing is stored.
		if (info != null) {
			info.setCurrentPasskey(getPasskey());
			info.setConfirmPasskey(confirm ? new String(confirmField.getPassword()) : null);
		}
	}
}
