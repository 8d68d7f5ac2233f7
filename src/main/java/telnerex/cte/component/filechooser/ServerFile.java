package telnerex.cte.component.filechooser;

import java.io.File;

/**
 * A file on the CommServe (or a client), known by its path there.
 */
public class ServerFile extends File {
	private static final long serialVersionUID = 1L;

	private final boolean directory;

	public ServerFile(String path) {
		this(path, true);
	}

	public ServerFile(String path, boolean directory) {
		super(path);
		this.directory = directory;
	}

	@Override
	public boolean isDirectory() {
		return directory;
	}

	@Override
	public boolean isFile() {
		return !directory;
	}

	@Override
	public boolean exists() {
		// Always true; no check is made on the machine the path belongs to.
		return true;
	}

	/** The name after the last slash or backslash: a Windows machine's path read on any system. */
	@Override
	public String getName() {
		String p = getPath();
		// For C:\data\a.txt this gives a.txt; a path without separators is returned whole.
		return p.substring(Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\')) + 1);
	}

	/** The path before the last slash or backslash; a root (ending in one) has none. */
	@Override
	public String getParent() {
		String p = getPath();
		int at = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
		if (at < 0 || at == p.length() - 1)
			return null;
		// A separator right after a drive colon or at the start is kept: C:\a.txt gives C:\ and /a
		// gives /.
		return p.substring(0, at == 0 || p.charAt(at - 1) == ':' ? at + 1 : at);
	}

	@Override
	public File getParentFile() {
		String p = getParent();
		return p == null ? null : new ServerFile(p, true);
	}
}
