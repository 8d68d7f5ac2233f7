/*
 * Carries a GuiServer request, marked Id 2 and TagId 25, with a sending UserEntity and a text
 * message.
 */
package telnerex.msgs.GuiServer;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class DisconnectMsgReq of the GuiServer subsystem.
 */
@Id(2)
@TagId(25)
public class DisconnectMsgReq {
	private UserEntity fromUser;
	private String message;

	public UserEntity getFromUser() {
		return getFromUser(true);
	}

	/**
	 * With true, replaces a null sender with an empty UserEntity before returning it.
	 */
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
