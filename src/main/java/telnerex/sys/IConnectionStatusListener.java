package telnerex.sys;

import telnerex.cte.component.dock.IContext;

/**
 * Told how a connection to a CommServe goes: 1 the network thread started, 2 the secure
 * handshake began, 3 connected (handshake done), 4 failed or closed.
 */
public interface IConnectionStatusListener {
	int STARTED = 1;
	int HANDSHAKE = 2;
	int CONNECTED = 3;
	int CLOSED = 4;

	IContext getContext();

	/**
	 * Gets STARTED, HANDSHAKE, CONNECTED or CLOSED; ConnectionWatcher waits only for the last two.
	 */
	void statusChanged(int status);
}
