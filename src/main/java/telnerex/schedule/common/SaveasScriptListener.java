package telnerex.schedule.common;

import java.rmi.RemoteException;

/**
 * A dialog whose request can be saved as a script: it checks its input, then prepares the request.
 */
public interface SaveasScriptListener {

	/**
	 * When false, the save stops and saveAsScriptAction is not called.
	 */
	boolean validateUserInput();

	/**
	 * An exception stops the save, and its message is shown.
	 */
	void saveAsScriptAction() throws RemoteException;

}
