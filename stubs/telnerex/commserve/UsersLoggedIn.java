package telnerex.commserve;

import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.IOException;

/**
 * CommServe stand-in (not the real CommServe): CommCell > View > Users Logged In. Lists the
 * sessions open and logged in to the CommCell, each as it is: its user (encrypted), the seconds
 * since its login and since its last request, and its interface (a console: the CommCell Console).
 */
class UsersLoggedIn {

	private UsersLoggedIn() {
	}

	/** The users of the CommCell's open sessions (MSG_GET_LOGGED_IN_USERS); returns the reply's sub type. */
	static int answer(CommCellData commCell, UTFOuputStream out) throws IOException {
		long now = System.currentTimeMillis();
		for (Session session : Session.SESSIONS)
			if (session.commCell == commCell && session.loggedIn) {
				ControlPanelRequests.writeEncrypted(out, GUIMessageConstants.USER_LOGIN_ITEM, session.user);
				out.writeIDItem(GUIMessageConstants.TIME_LOGGED_IN_ITEM, (int) ((now - session.loginTime) / 1000));
				out.writeIDItem(GUIMessageConstants.TIME_IDLE_ITEM, (int) ((now - session.lastRequest) / 1000));
				out.writeIDItem(GUIMessageConstants.USER_LOGGED_IN_MODE_ITEM, GUIMessageConstants.USER_LOGGED_IN_GUI_BROWSER);
			}
		return GUIMessageConstants.LOGGED_IN_USERS_RETURN;
	}
}
