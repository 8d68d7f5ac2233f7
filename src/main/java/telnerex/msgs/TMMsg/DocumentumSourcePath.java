package telnerex.msgs.TMMsg;

/**
 * Message class DocumentumSourcePath of the TMMsg subsystem.
 */
public class DocumentumSourcePath {
	private String paths;

	/**
	 * Null until set; no default is supplied.
	 */
	public String getPaths() {
		return paths;
	}

	public void setPaths(String paths) {
		this.paths = paths;
	}
}
