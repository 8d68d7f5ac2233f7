/*
 * Builds an event filter's label from a severity constant and an hour count. The constructor and
 * setFilter both go through describe and set Id to the severity, and toString recomputes the same
 * text.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

import java.text.MessageFormat;

/**
 * An event filter of the Event Viewer: the events of a severity (or all of them) of the last
 * hours. Its name is the filter's description, for example "Critical, last 24 Hours".
 */
public class FilterNode extends CommNetTreeNode {
	private static final long serialVersionUID = 1L;

	/** Severities of a filter. */
	public static final int ALL = 0;
	public static final int INFORMATION = 1;
	public static final int MINOR = 2;
	public static final int MAJOR = 3;
	public static final int CRITICAL = 4;
	public static final int CRITICAL_AND_MAJOR = 5;

	private int severity;
	private int hours;

	public FilterNode(IContext context, int severity, int hours) {
		super(context, describe(severity, hours), false);
		this.severity = severity;
		this.hours = hours;
		// The id is the severity alone, so filters of one severity with different hours share an
		// id.
		Id = severity;
	}

	/**
	 * Each severity from 1 to 5 picks its own localized pattern; ALL and any other value fall to
	 * the default one.
	 */
	public static String describe(int severity, int hours) {
		Enum<?> text;
		switch (severity) {
		case INFORMATION: text = TreenodeStringBank.Information5_last_1005_number5_integer12_Hours; break;
		case MINOR: text = TreenodeStringBank.Minor5_last_1005_number5_integer12_Hours; break;
		case MAJOR: text = TreenodeStringBank.Major5_last_1005_number5_integer12_Hours; break;
		case CRITICAL: text = TreenodeStringBank.Critical5_last_1005_number5_integer12_Hours; break;
		case CRITICAL_AND_MAJOR: text = TreenodeStringBank.treenode_FilterNode_key26; break;
		default: text = TreenodeStringBank.All5_last_1005_number5_integer12_Hours;
		}
		// The hours fill the pattern's argument, and MessageFormat formats the Integer as a
		// number: 1000 shows with the locale's grouping, "1,000" in English.
		return MessageFormat.format(((TreenodeStringBank) text).getI18n(), Integer.valueOf(hours));
	}

	public int getSeverity() { return severity; }
	public int getHours() { return hours; }

	public void setFilter(int severity, int hours) {
		this.severity = severity;
		this.hours = hours;
		Id = severity;
		// The user object is refreshed too, so the stored label matches the new filter.
		setUserObject(describe(severity, hours));
	}

	@Override
	public String toString() {
		return describe(severity, hours);
	}
}
