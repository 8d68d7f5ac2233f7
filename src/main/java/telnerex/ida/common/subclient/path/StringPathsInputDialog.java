/*
 * Collects several paths typed one per line and turns each into a StringPath. Callers set options
 * through the setters, or use getDialog for an app id, and then call getValidPaths, which shows
 * the modal dialog and waits. The OK handler checks every non-blank line with
 * StringPathInputDialog.check. If any line fails, the handler lists the bad lines and the dialog
 * stays open. Otherwise the built paths go into result and the dialog closes.
 */
package telnerex.ida.common.subclient.path;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringPath;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.EventObject;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal prompt for several paths, one a line. getValidPaths() shows it and returns the paths; the
 * dialog stays open until every line is a valid path.
 */
public class StringPathsInputDialog extends PDialog {

	private final JTextArea pathsArea = new JTextArea(10, 40);
	private final String separator;
	private final int pathType;
	private int appId;
	private boolean wildCardEnabled = false;
	private boolean acceptW = true;
	private Pattern allowedPattern;
	private String allowedPatternError;
	private Component caller;
	private Vector<StringPath> result = new Vector<StringPath>();

	public StringPathsInputDialog(String title, String separator, int pathType, EventObject event) {
		super(CommCellAware.OLD_SCHEDULE, (java.awt.Frame) null, title, true);
		this.separator = separator;
		this.pathType = pathType;
		JPanel panel = new JPanel();
		Utils.addRow(panel, new JLabel(CommonStringBank.Enter_multiple_paths_with_new_line_as_a_separator.getI18n()));
		Utils.fillRemaining(panel, new JScrollPane(pathsArea));
		add(panel);
		pack();
		if (event != null && event.getSource() instanceof Component) {
			caller = (Component) event.getSource();
		}
	}

	public static StringPathsInputDialog getDialog(int appId, String title, EventObject event) {
		// Path type 1 and the app's separator are fixed here. setAppId makes OK use the
		// app-specific path builder when the id is positive.
		StringPathsInputDialog d = new StringPathsInputDialog(title, StringPathInputDialog.separatorFor(appId), 1, event);
		d.setAppId(appId);
		return d;
	}

	public void setText(String text) {
		pathsArea.setText(text);
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setWildCardEnabled(boolean enabled) {
		wildCardEnabled = enabled;
	}

	public void setAcceptW(boolean accept) {
		acceptW = accept;
	}

	public void setAllowedPattern(String pattern) {
		allowedPattern = StringPathInputDialog.compile(pattern);
	}

	public void setAllowedPatternError(String error) {
		allowedPatternError = error;
	}

	public void setCaller(Component caller) {
		this.caller = caller;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		Vector<StringPath> paths = new Vector<StringPath>();
		StringBuilder wrong = new StringBuilder();
		// Splits on LF or CRLF, so pasted Windows text leaves no stray carriage returns. Blank
		// lines are skipped after trimming, so an all-blank area closes the dialog with an empty
		// result.
		for (String line : pathsArea.getText().split("\\r?\\n")) {
			String text = line.trim();
			if (text.length() == 0) {
				continue;
			}
			// Wildcards are allowed only when both wildCardEnabled and acceptW are set. A non-null
			// return from check marks the line as invalid.
			if (StringPathInputDialog.check(text, allowedPattern, allowedPatternError, wildCardEnabled && acceptW) != null) {
				wrong.append(text).append('\n');
			} else if (appId > 0) {
				paths.add(StringPath.getStringPath(appId, text, false));
			} else {
				paths.add(new StringPath(text, separator, pathType, wildCardEnabled && acceptW));
			}
		}
		// One invalid line aborts the whole OK, and none of the valid lines are kept. The message
		// repeats every wrong line so the user can correct it.
		if (wrong.length() > 0) {
			JOptionPane.showMessageDialog(this, CommonStringBank.Please_correct_following_paths_and_click_Ok.getI18n() + "\n" + wrong);
			return;
		}
		// result is set only here, before the superclass closes the dialog. On cancel it keeps the
		// empty vector made by getValidPaths.
		result = paths;
		super.okButtonActionPerformed(e);
	}

	/** Shows the dialog and returns the paths entered (empty on cancel). */
	public Vector<StringPath> getValidPaths() {
		// Reset so that a reused dialog never returns the paths of an earlier showing.
		result = new Vector<StringPath>();
		setLocationRelativeTo(caller);
		setVisible(true);
		return result;
	}
}
