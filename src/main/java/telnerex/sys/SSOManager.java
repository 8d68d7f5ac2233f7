package telnerex.sys;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

/**
 * Single sign-on: who is logged on to this computer. The user name is the operating system's;
 * the security identifier (SID) exists on Windows only and is null elsewhere.
 */
public class SSOManager {
	/** One per CommCell context, made by CommCellFactory. */
	private SSOManager(IContext context) {
	}

	public static SSOManager getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(SSOManager.class);
	}

	/** The name of the user logged on to this computer. */
	public String getUserName() {
		// Null when the user.name property is unset.
		return System.getProperty("user.name");
	}

	/** The Windows SID of that user, or null when not on Windows. */
	public String getUserSID() {
		try {
			// Loaded by name because this JDK class exists only on Windows. Elsewhere
			// ClassNotFoundException gives null without a log entry.
			Class<?> ntSystem = Class.forName("com.sun.security.auth.module.NTSystem");
			Object system = ntSystem.getConstructor().newInstance();
			return (String) ntSystem.getMethod("getUserSID").invoke(system);
		} catch (ClassNotFoundException e) {
			return null;
		} catch (ReflectiveOperationException | LinkageError e) {
			Logger.instance().println(e);
			return null;
		}
	}
}
