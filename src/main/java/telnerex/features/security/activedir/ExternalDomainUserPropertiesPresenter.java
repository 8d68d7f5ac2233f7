package telnerex.features.security.activedir;

/**
 * Shows an external domain user in its properties dialog.
 */
public class ExternalDomainUserPropertiesPresenter {

	/**
	 * The user must be set before setVisible, because the modal dialog blocks until it is closed.
	 */
	public ExternalDomainUserPropertiesPresenter(ExternalDomainUser user, ExternalDomainUserPropertiesDialog dialog) {
		dialog.setUser(user);
		dialog.setVisible(true);
	}
}
