package telnerex.msgs.GuiServer;

import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class DisconnectMsgReq of the GuiServer subsystem.
 */
public class DisconnectMsgReq {
	private UserEntity fromUser;
	private String message;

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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
