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
		return true;
	}

	@Override
	public File getParentFile() {
		String p = getParent();
		return p == null ? null : new ServerFile(p, true);
	}
}
