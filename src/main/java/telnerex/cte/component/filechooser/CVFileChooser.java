package telnerex.cte.component.filechooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

/**
 * A file chooser over a file system view (such as the CommServe's files); a notifier can be told
 * of the file chosen.
 */
public class CVFileChooser {

	/** Told of the file (or folder) the user chose. */
	public interface FileSelectionNotifier {
		void notifySelection(Object selected, Component parent);
	}

	private final Component parent;
	private final JFileChooser chooser;
	/**
	 * Until a dialog has been shown, getResponse reports a cancel.
	 */
	private int response = JFileChooser.CANCEL_OPTION;

	/**
	 * @param directoriesOnly Whether only folders can be chosen.
	 * @param multiSelection Whether several files can be chosen.
	 * @param hiddenFiles Whether hidden files are shown.
	 */
	public CVFileChooser(Component parent, FileSystemView view, boolean directoriesOnly, boolean multiSelection,
			boolean hiddenFiles) {
		this.parent = parent;
		// Without a view the chooser browses the local file system.
		chooser = view == null ? new JFileChooser() : new JFileChooser(view);
		chooser.setFileSelectionMode(directoriesOnly ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(multiSelection);
		// The flag is inverted: hiding is on when hidden files are not wanted.
		chooser.setFileHidingEnabled(!hiddenFiles);
	}

	/** Shows the chooser with the title; getResponse tells how it closed. */
	public void showOpenFileDialog(String title) {
		chooser.setDialogTitle(title);
		// Blocks until the dialog closes; the response is kept for getResponse.
		response = chooser.showOpenDialog(parent);
	}

	/** @return JFileChooser.APPROVE_OPTION, CANCEL_OPTION or ERROR_OPTION. */
	public int getResponse() {
		return response;
	}

	public File getSelectedFile() {
		return chooser.getSelectedFile();
	}

	public File[] getSelectedFiles() {
		return chooser.getSelectedFiles();
	}
}
