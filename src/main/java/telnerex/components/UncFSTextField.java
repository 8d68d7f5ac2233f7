package telnerex.components;

/**
 * A field for a network share path (\\server\share...).
 */
public class UncFSTextField extends FSTextField {
	private static final long serialVersionUID = 1L;

	public UncFSTextField(String text, int columns) {
		super(text, columns, "\\");
	}

	@Override
	public boolean validatePath(String text, String sep) {
		return text != null && text.trim().matches("\\\\\\\\[^\\\\]+\\\\[^\\\\]+.*") && super.validatePath(text, sep);
	}
}
