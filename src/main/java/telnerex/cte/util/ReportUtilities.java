package telnerex.cte.util;

import java.io.File;

/**
 * Shared state of report saving: the folder the save dialogs start in.
 */
public class ReportUtilities {
	/** The working folder until a save chooses another one. */
	private static File currentBrowseDirectory = new File(".");

	private ReportUtilities() {
	}

	/**
	 * The File as held; a relative "." resolves against the process's working directory.
	 */
	public static File getCurrentBrowseDirectory() {
		return currentBrowseDirectory;
	}
}
