package telnerex.components;

import java.awt.Toolkit;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * A field for a path of a client's file system; getPath checks it and gives it as a StringPath.
 */
public class FSTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	protected final String separator;
	private String errorString = ComponentsStringBank.Invalid_Path.getI18n();
	private boolean showErrorMessage = true;
	private boolean checkForDriveLetter;

	public FSTextField() {
		this("", 20);
	}

	public FSTextField(String text, int columns) {
		this(text, columns, "\\");
	}

	protected FSTextField(String text, int columns, String separator) {
		super(text, columns);
		this.separator = separator;
	}

	/** @return A field for the separator's kind of path ("/" Unix, "\\\\" share, else Windows). */
	public static FSTextField getTextField(int appType) {
		return telnerex.net.GUIMessage.isUnixFileSystem(appType) ? new UnixFSTextField("", 20) : new FSTextField("", 20);
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public void enableOrDisableShowErrorMessage(boolean show) {
		showErrorMessage = show;
	}

	/** Whether a Windows path must start with a drive letter. */
	public void setCheckForDriveLetter(boolean check) {
		checkForDriveLetter = check;
	}

	/** @return Whether the text is a path of this field's kind (the error is set when it is not). */
	public boolean validatePath(String text, String sep) {
		// A null path counts as empty; an empty path or one holding a NUL character is never
		// valid.
		String t = text == null ? "" : text.trim();
		if (t.isEmpty() || t.indexOf('\0') >= 0) {
			return false;
		}
		// With drive-letter checking on, a Windows path that is not a "\\\\" share must be "X:" or
		// "X:\..."; "C:\temp" passes, "temp" fails.
		if (checkForDriveLetter && "\\".equals(sep) && !t.startsWith("\\\\") && !t.matches("[A-Za-z]:(\\\\.*)?")) {
			errorString = ComponentsStringBank.Drive_Letter_Required.getI18n();
			return false;
		}
		// Angle brackets, double quotes and pipes are refused in every kind of path.
		return !t.matches(".*[<>\"|].*");
	}

	/** @return The path, null (after telling the user, when asked to) when it is not valid. */
	public StringPath getPath() {
		return getPath(showErrorMessage);
	}

	public StringPath getPath(boolean showError) {
		String t = getText().trim();
		if (!validatePath(t, separator)) {
			if (showError) {
				Toolkit.getDefaultToolkit().beep();
				JOptionPane.showMessageDialog(this, errorString, ComponentsStringBank.Invalid_Path.getI18n(), JOptionPane.ERROR_MESSAGE);
			}
			return null;
		}
		// A leading "\\\\" always makes a share path, whatever the separator; otherwise "/" gives
		// a slash path and anything else a plain one.
		return t.startsWith("\\\\") ? new UncStringPath(t, StringPath.hasWildCard(t))
				: "/".equals(separator) ? new SlashStringPath(t, "/") : new StringPath(t, separator);
	}

	/** @return The path without telling the user when it is not valid. */
	public StringPath getValidPath() {
		return getPath(false);
	}
}
