package telnerex.components;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.filechooser.ServerFile;
import telnerex.sys.CommCellRuntimeContext;

/**
 * The files of a CommCell machine (the CommServe by default, or a client) for a file chooser.
 * A folder's entries are asked of the CommServe (request {@link Utilities#LIST_SERVER_FOLDER_REQUEST}):
 * each entry is a name, a folder's ending with a slash or backslash.
 */
public class ServerFileSystemView extends FileSystemView {

	private final IContext context;

	/**
	 * The machine whose files are asked for; by default CommCellRuntimeContext.DEFAULT_DOMAIN_ID.
	 */
	private int clientId;

	private boolean unix;

	public ServerFileSystemView(IContext context) {
		this(context, CommCellRuntimeContext.DEFAULT_DOMAIN_ID, false);
	}

	/** @param unix Whether the machine's paths are Unix paths (else Windows paths). */
	public ServerFileSystemView(IContext context, int clientId, boolean unix) {
		this.context = context;
		this.clientId = clientId;
		this.unix = unix;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public void setUnix(boolean unix) {
		this.unix = unix;
	}

	/** A Unix machine's separator, or that of a path in Unix form (a Unix folder of a machine taken for Windows). */
	private String separator(String path) {
		// On a machine taken for Windows, "/var" still gets "/" and "D:\\data" gets "\\".
		return unix || path.startsWith("/") ? "/" : "\\";
	}

	@Override
	public File[] getFiles(File dir, boolean useFileHiding) {
		// A null folder asks for the empty path, the top level (a Windows machine's drives).
		String path = dir == null ? "" : dir.getPath();
		List<File> files = new ArrayList<File>();
		// Each call is a fresh request to the CommServe; nothing is cached, so every listing is
		// read again.
		for (String entry : Utilities.requestStrings(context, Utilities.LIST_SERVER_FOLDER_REQUEST, new int[] { clientId }, path)) {
			if (entry == null || entry.isEmpty()) {
				continue;
			}
			// A trailing separator marks a folder and is dropped from the name: "logs\\" gives
			// folder "logs".
			boolean folder = entry.endsWith("/") || entry.endsWith("\\");
			String name = folder ? entry.substring(0, entry.length() - 1) : entry;
			// Names starting with "." are hidden only when the chooser asks for hiding.
			if (useFileHiding && name.startsWith(".")) {
				continue;
			}
			// "C:\\" and "data" give "C:\\data"; "C:\\data" and "x" give "C:\\data\\x"; at the top
			// level the name stands alone, so drive entry "C:\\" gives "C:".
			String full = path.isEmpty() ? name : path.endsWith(separator(path)) ? path + name : path + separator(path) + name;
			files.add(new ServerFile(full, folder));
		}
		return files.toArray(new File[0]);
	}

	@Override
	public File createNewFolder(File containingDir) throws IOException {
		// Always fails, so a chooser using this view can't make folders.
		throw new IOException("Folders cannot be made on the server");
	}

	@Override
	public File[] getRoots() {
		// A Unix machine has the single root "/".
		if (unix) {
			return new File[] { new ServerFile("/", true) };
		}
		// A Windows machine's roots are what its top level lists; when nothing comes back "C:\\"
		// is offered, so the result is never empty.
		File[] drives = getFiles(new ServerFile("", true), false);
		return drives.length == 0 ? new File[] { new ServerFile("C:\\", true) } : drives;
	}

	@Override
	public File getHomeDirectory() {
		// getRoots never returns an empty array, so index 0 is always there.
		return getRoots()[0];
	}

	@Override
	public File getDefaultDirectory() {
		return getHomeDirectory();
	}

	@Override
	public boolean isRoot(File f) {
		if (f == null) {
			return false;
		}
		String p = f.getPath();
		// "/", and a drive letter with or without its backslash: "C:" and "c:\\" are roots,
		// "C:\\x" isn't.
		return p.equals("/") || p.matches("^[A-Za-z]:\\\\?$");
	}

	@Override
	public Boolean isTraversable(File f) {
		// Traversal follows the file's own isDirectory answer.
		return f != null && f.isDirectory();
	}

	@Override
	public boolean isHiddenFile(File f) {
		return f != null && f.getName().startsWith(".");
	}

	@Override
	public File createFileObject(String path) {
		// A path typed or built by the chooser is always taken as a folder.
		return new ServerFile(path, true);
	}

	@Override
	public File getChild(File parent, String fileName) {
		// A null parent throws a NullPointerException. The child is always taken as a file, not a
		// folder.
		String p = parent.getPath();
		return new ServerFile(p.endsWith(separator(p)) ? p + fileName : p + separator(p) + fileName, false);
	}

	@Override
	public File getParentDirectory(File dir) {
		// Climbing stops at a root, so the chooser never goes above "/" or a drive.
		if (dir == null || isRoot(dir)) {
			return null;
		}
		return dir.getParentFile();
	}

	@Override
	public String getSystemDisplayName(File f) {
		String n = f.getName();
		// A root such as "/" has an empty name, so its path is shown instead.
		return n.isEmpty() ? f.getPath() : n;
	}
}
