package telnerex.features.security.activedir;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;

/**
 * Moves a domain between the registration dialog and its data, and checks what was entered.
 */
public class ExternalDomainViewHelper {
	private final IContext context;
	private final ExternalDomainDialog dialog;
	private final ExternalDomain domain;

	public ExternalDomainViewHelper(IContext context, ExternalDomainDialog dialog, ExternalDomain domain) {
		this.context = context;
		this.dialog = dialog;
		this.domain = domain;
	}

	public IContext getContext() {
		return context;
	}

	/** Shows the domain in the dialog. */
	public void toView() {
		dialog.domainName.setText(domain.getDomainName() == null ? "" : domain.getDomainName());
		for (NameServerTypes type : NameServerTypes.values()) {
			// The entry whose value matches is selected. With no match, the combo keeps its
			// current item, which is the first constant for a fresh dialog.
			if (domain.getServiceType() != null && type.getEnumValue() == domain.getServiceType())
				dialog.serviceType.setSelectedItem(type);
		}
	}

	/** False, with a message, when a field is missing. */
	public boolean validate() {
		if (dialog.domainName.getText().trim().length() == 0) {
			Utilities.showErrorMessage(SecurityStringBank.Select_a_Domain.getI18n());
			return false;
		}
		// A missing user name and a missing password give one shared message. The user name is
		// trimmed and the password is not, so a password of spaces passes.
		if (dialog.userName.getText().trim().length() == 0 || dialog.password.getPassword().length == 0) {
			Utilities.showErrorMessage(SecurityStringBank.Please_enter_a_valid_Password6.getI18n());
			return false;
		}
		return true;
	}

	/** Takes the entered values into the domain. */
	public void fromView() {
		// The stored name is trimmed, so it matches what validate checked.
		domain.setDomainName(dialog.domainName.getText().trim());
		// The combo holds only NameServerTypes and always has a selection, so the cast and the
		// call do not fail.
		domain.setServiceType(((NameServerTypes) dialog.serviceType.getSelectedItem()).getEnumValue());
	}

	public String getUserName() {
		return dialog.userName.getText().trim();
	}

	/**
	 * Each call returns a new array from the field.
	 */
	public char[] getPassword() {
		return dialog.password.getPassword();
	}
}
