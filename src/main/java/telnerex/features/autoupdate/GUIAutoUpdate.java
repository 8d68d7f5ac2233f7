package telnerex.features.autoupdate;

import telnerex.commcell.CommCellFactory;
import telnerex.components.exception.NoUpdateException;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.sys.RuntimeContext;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import javax.swing.JOptionPane;

/**
 * The console's update check: compares this console's version with the version the CommServe
 * reported at login, and tells the user when the CommServe has a newer one.
 */
public class GUIAutoUpdate {
	private String commServeVersion;

	/**
	 * Built only through instance(); the context is not kept.
	 */
	private GUIAutoUpdate(IContext context) {
	}

	public static GUIAutoUpdate instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(GUIAutoUpdate.class);
	}

	/**
	 * The CommServe the console was installed with, which stands for the @@COMMSERVE@@ argument:
	 * this computer.
	 */
	public static String getCommServeHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			Logger.instance().println(e);
			// Falls back to "localhost" when the local host name cannot be resolved.
			return "localhost";
		}
	}

	/** The CommServe's version, from its login reply. */
	public void setCommServeVersion(String commServeVersion) {
		this.commServeVersion = commServeVersion;
	}

	/**
	 * Tells the user of a newer console version on the CommServe; throws NoUpdateException when
	 * there is none.
	 */
	public void checkForUpdate() throws NoUpdateException {
		String own = RuntimeContext.instance().getVersionInfo().getGuiVersionString();
		// Having no CommServe version, or one that is not newer than this console's, counts as up
		// to date and ends in NoUpdateException.
		if (commServeVersion == null || compare(commServeVersion, own) <= 0) {
			throw new NoUpdateException(AutoupdateStringBank.Console_is_up_to_date.getI18n());
		}
		JOptionPane.showMessageDialog(BaseFrame.instance(),
				MessageFormat.format(AutoupdateStringBank.Newer_console_version_0.getI18n(), commServeVersion));
	}

	/** Compares dotted versions number by number ("11.20" is newer than "11.9"). */
	static int compare(String a, String b) {
		// Any run of non-digits splits, so "11.0.SP20" gives 11, 0, 20. A leading non-digit gives
		// an empty first part, which is read as 0.
		String[] x = a.trim().split("[^0-9]+");
		String[] y = b.trim().split("[^0-9]+");
		// Missing parts count as 0, so "11" equals "11.0".
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// A part with more digits than a long holds throws NumberFormatException.
			long p = i < x.length && x[i].length() > 0 ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && y[i].length() > 0 ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
}
