package telnerex.ida.common.subclient.path;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringPath;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessage;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.EventObject;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal prompt for one path. getPath() shows it and returns the path entered, or null when the
 * user cancels.
 */
public class StringPathInputDialog extends PDialog {

	private final JTextField pathField = new JTextField(40);
	private final JLabel label = new JLabel();
	private final String separator;
	private final int pathType;
	private int appId;
	private boolean wildCardEnabled = false;
	private boolean acceptW = true;
	private Pattern allowedPattern;
	private String allowedPatternError;
	private Component caller;
	private StringPath result;

	public StringPathInputDialog(IContext context, String title, String labelText, String separator, int pathType) {
		// Modal with no owner frame, so setVisible in getPath blocks until the dialog closes.
		super(context, (java.awt.Frame) null, title, true);
		this.separator = separator;
		this.pathType = pathType;
		label.setText(labelText);
		JPanel panel = new JPanel();
		Utils.addRow(panel, label);
		Utils.addRow(panel, pathField);
		add(panel);
		pack();
	}

	public StringPathInputDialog(IContext context, String title, String separator, int pathType, EventObject event) {
		this(context, title, CommonStringBank.Path.getI18n(), separator, pathType);
		// The dialog is placed next to the event source only when that source is a Component.
		setCaller(event != null && event.getSource() instanceof Component ? (Component) event.getSource() : null);
	}

	/** A dialog for an agent: its path separator comes from the agent's platform. */
	public static StringPathInputDialog getDialog(IContext context, int appId, String title, EventObject event) {
		// A null context falls back to CommCellAware.OLD_SCHEDULE.
		StringPathInputDialog d = new StringPathInputDialog(context == null ? CommCellAware.OLD_SCHEDULE : context, title,
				separatorFor(appId), 1, event);
		d.setAppId(appId);
		return d;
	}

	public static StringPathInputDialog getDialog(IContext context, int appId, String title, String labelText, EventObject event) {
		StringPathInputDialog d = getDialog(context, appId, title, event);
		// The label is replaced after construction, so it overrides the default path label.
		d.label.setText(labelText);
		return d;
	}

	static String separatorFor(int appId) {
		// Unix file systems get "/" and every other agent gets a backslash.
		return GUIMessage.isUnixFileSystem(appId) ? "/" : "\\";
	}

	public void setText(String text) {
		pathField.setText(text);
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setWildCardEnabled(boolean enabled) {
		this.wildCardEnabled = enabled;
	}

	/** Whether a path holding wild cards is accepted when wild cards are enabled. */
	public void setAcceptW(boolean accept) {
		this.acceptW = accept;
	}

	public void setAllowedPattern(String pattern) {
		allowedPattern = compile(pattern);
	}

	public void setAllowedPatternError(String error) {
		allowedPatternError = error;
	}

	public void setCaller(Component caller) {
		this.caller = caller;
	}

	/** Patterns may come written as /regex/. One that does not compile is ignored. */
	static Pattern compile(String pattern) {
		if (pattern == null) {
			return null;
		}
		String p = pattern.length() > 1 && pattern.startsWith("/") && pattern.endsWith("/") ? pattern.substring(1, pattern.length() - 1) : pattern;
		try {
			return Pattern.compile(p);
		} catch (PatternSyntaxException e) {
			// A pattern that does not compile leaves no pattern at all, so no pattern check is
			// made.
			return null;
		}
	}

	/**
	 * Null when the path is acceptable, else the reason. With an error text the pattern is a
	 * requirement; without one it only admits paths the other checks would refuse.
	 */
	static String check(String path, Pattern allowed, String allowedError, boolean wildCards) {
		// Callers pass trimmed text, so input of only spaces is refused here.
		if (path.length() == 0) {
			return CommonStringBank.Path_cannot_be_empty.getI18n();
		}
		// For example, with pattern "C:.*" and no error text, "C:*" is accepted even though wild
		// cards are off.
		boolean matches = allowed != null && allowed.matcher(path).matches();
		if (allowed != null && allowedError != null && !matches) {
			return allowedError;
		}
		// A path the pattern matches may hold * or ?. Any other path may hold them only when wild
		// cards are accepted.
		if (!matches && !wildCards && (path.indexOf('*') >= 0 || path.indexOf('?') >= 0)) {
			return CommonStringBank.Wild_cards_are_not_allowed.getI18n();
		}
		return null;
	}

	StringPath toStringPath(String text) {
		// With an agent id, the agent decides the path form, and the separator, path type and wild
		// card settings are not used.
		if (appId > 0) {
			return StringPath.getStringPath(appId, text, false);
		}
		return new StringPath(text, separator, pathType, wildCardEnabled && acceptW);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Leading and trailing spaces are dropped before the check and before the path is built.
		String text = pathField.getText().trim();
		String error = check(text, allowedPattern, allowedPatternError, wildCardEnabled && acceptW);
		if (error != null) {
			JOptionPane.showMessageDialog(this, error);
			// On error, the dialog stays open so the user can edit the text.
			return;
		}
		result = toStringPath(text);
		super.okButtonActionPerformed(e);
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		// result is cleared so a cancel after an earlier OK still returns null.
		result = null;
		super.cancelButtonActionPerformed(e);
	}

	/** Shows the dialog and returns what was entered, null on cancel. */
	public StringPath getPath() {
		// This is reset before showing, so closing without OK returns null rather than a previous
		// result.
		result = null;
		setLocationRelativeTo(caller);
		setVisible(true);
		return result;
	}
}
