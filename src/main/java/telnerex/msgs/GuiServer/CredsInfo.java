/*
 * Holds a list of GenericEntity associations with an old and a new UserPassword. Both credential
 * getters without arguments create an empty UserPassword on first read, so reading the old one
 * from a message that lacks it still attaches an empty object.
 */
package telnerex.msgs.GuiServer;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class CredsInfo of the GuiServer subsystem.
 */
public class CredsInfo {
	/**
	 * Starts empty; callers fill the list the getter returns, or replace it through the setter.
	 */
	private List<GenericEntity> associations = new ArrayList<GenericEntity>();
	private UserPassword oldCredentials;
	private UserPassword newCredentials;

	public List<GenericEntity> getAssociations() {
		return associations;
	}

	public void setAssociations(List<GenericEntity> associations) {
		this.associations = associations;
	}

	public UserPassword getOldCredentials() {
		return getOldCredentials(true);
	}

	public UserPassword getOldCredentials(boolean create) {
		if (create && oldCredentials == null) {
			oldCredentials = new UserPassword();
		}
		return oldCredentials;
	}

	public void setOldCredentials(UserPassword oldCredentials) {
		this.oldCredentials = oldCredentials;
	}

	public UserPassword getNewCredentials() {
		return getNewCredentials(true);
	}

	public UserPassword getNewCredentials(boolean create) {
		if (create && newCredentials == null) {
			newCredentials = new UserPassword();
		}
		return newCredentials;
	}

	public void setNewCredentials(UserPassword newCredentials) {
		this.newCredentials = newCredentials;
	}
}
