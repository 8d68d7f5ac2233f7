/*
 * Holds one message of a CommunicationType from a sender to a list of recipients, with an int time
 * and the text. getFromUser() creates an empty UserEntity on first read, so the sender is never
 * null through that getter.
 */
package telnerex.msgs.GuiServer;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class CommunicationMessage of the GuiServer subsystem.
 */
public class CommunicationMessage {
	private CommunicationType messagetype;
	private UserEntity fromUser;
	/**
	 * Starts empty; the getter returns this list itself, and the setter replaces it.
	 */
	private List<UserEntity> toUsersList = new ArrayList<UserEntity>();
	/**
	 * Boxed; getTime returns 0 while unset. No unit is fixed here.
	 */
	private Integer time;
	private String message;

	public CommunicationType getMessagetype() {
		return messagetype;
	}

	public void setMessagetype(CommunicationType messagetype) {
		this.messagetype = messagetype;
	}

	public UserEntity getFromUser() {
		return getFromUser(true);
	}

	public UserEntity getFromUser(boolean create) {
		if (create && fromUser == null) {
			fromUser = new UserEntity();
		}
		return fromUser;
	}

	public void setFromUser(UserEntity fromUser) {
		this.fromUser = fromUser;
	}

	public List<UserEntity> getToUsersList() {
		return toUsersList;
	}

	public void setToUsersList(List<UserEntity> toUsersList) {
		this.toUsersList = toUsersList;
	}

	public int getTime() {
		return time != null ? time : 0;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
