/*
 * Carries a new-instance request in public mutable fields whose strings start empty, plus a
 * replaceable Vector of database items. As an Observer it passes each update, unchanged, to a
 * target set through setReplyObserver, which must be set before notifications arrive.
 */
package telnerex.components;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.net.IdNameItem;

/**
 * A request to create a SQL Server instance; it observes the replies of the request.
 */
public class SqlNewInstanceInfo implements Observer {

	public int operation;

	public int clientId;

	public int appId;

	public Object instance = "";

	public String undoPath = "";

	public String saName = "";

	public String saPassword = "";

	public String userName = "";

	public String userPassword = "";

	public IdNameItem arch = new IdNameItem(0, "");

	public IdNameItem logArch = new IdNameItem(0, "");

	private Vector<IdIdNameItem> databases = new Vector<IdIdNameItem>();

	private Observer replyObserver;

	public Vector<IdIdNameItem> getDatabases() {
		// Returns the live Vector itself, so changes the caller makes show up in this request.
		return databases;
	}

	public void setDatabases(Vector<IdIdNameItem> databases) {
		this.databases = databases;
	}

	/** Who the replies are passed to. */
	public void setReplyObserver(Observer replyObserver) {
		this.replyObserver = replyObserver;
	}

	@Override
	public void update(Observable o, Object arg) {
		// With no target set, the update is dropped, not kept for later delivery.
		if (replyObserver != null) {
			replyObserver.update(o, arg);
		}
	}
}
