package telnerex.components;

/**
 * A field for a Unix path (it must start with "/").
 */
public class UnixFSTextField extends FSTextField {
	private static final long serialVersionUID = 1L;

	public UnixFSTextField(String text, int columns) {
		super(text, columns, "/");
	}

	@Override
	public boolean validatePath(String text, String sep) {
		// Leading blanks are ignored for the "/" test. A null text fails before the base check
		// runs.
		return text != null && text.trim().startsWith("/") && super.validatePath(text, sep);
	}
}
