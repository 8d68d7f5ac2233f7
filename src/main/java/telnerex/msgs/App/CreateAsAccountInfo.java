/*
 * Pairs a user's credentials with a user group and notifies registered listeners when either is
 * replaced through its setter.
 */
package telnerex.msgs.App;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import telnerex.msgs.CvEntities.Credentials;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class CreateAsAccountInfo of the App subsystem.
 */
public class CreateAsAccountInfo {

	private Credentials user;
	private UserGroupEntity userGroup;
	/** Listeners of the property changes; not part of the message. */
	private transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * Creates an empty Credentials on first call by writing the field directly, so no user event
	 * fires for it.
	 */
	public Credentials getUser() {
		return getUser(true);
	}

	public Credentials getUser(boolean create) {
		if (user == null && create) {
			user = new Credentials();
		}
		return user;
	}

	public void setUser(Credentials user) {
		Credentials old = this.user;
		this.user = user;
		// Fires with the old and new objects; PropertyChangeSupport sends nothing when both are
		// the same non-null object.
		changeSupport.firePropertyChange("user", old, user);
	}

	public UserGroupEntity getUserGroup() {
		return getUserGroup(true);
	}

	public UserGroupEntity getUserGroup(boolean create) {
		if (userGroup == null && create) {
			userGroup = new UserGroupEntity();
		}
		return userGroup;
	}

	public void setUserGroup(UserGroupEntity userGroup) {
		UserGroupEntity old = this.userGroup;
		this.userGroup = userGroup;
		changeSupport.firePropertyChange("userGroup", old, userGroup);
	}

	/**
	 * Listeners hear only setUser and setUserGroup, not edits made inside the returned objects.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
