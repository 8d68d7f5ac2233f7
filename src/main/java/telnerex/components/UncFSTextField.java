package telnerex.components;

/**
 * A field for a path of the separator's file system, or of a network share (\\server\share...).
 */
public class UncFSTextField extends FSTextField {

	private static final long serialVersionUID = 1L;

	public UncFSTextField(String separator, int columns) {
		super("", columns, separator);
	}

	@Override
	public boolean validatePath(String text, String sep) {
		String t = text == null ? "" : text.trim();
		// A path that starts with two backslashes must name both a server and a share:
		// "\\srv\share" passes, "\\srv" fails. Other paths get only the base check.
		return (!t.startsWith("\\\\") || t.matches("\\\\\\\\[^\\\\]+\\\\[^\\\\]+.*")) && super.validatePath(text, sep);
	}
}
