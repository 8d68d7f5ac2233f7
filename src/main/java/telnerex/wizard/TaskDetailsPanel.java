/*
 * Collects label/value rows and renders them either as text lines or as a two-column Swing panel.
 * add turns each value into text at once, so later changes to the value object are not seen, and
 * it returns this so calls can be chained.
 */
package telnerex.wizard;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The "Task Details" panel of a task item: one label/value row per property, in the order added.
 */
public class TaskDetailsPanel {

	private static final Insets nameInsets = new Insets(5, 10, 5, 0);
	private static final Insets valueInsets = new Insets(5, 40, 5, 10);

	private final List<String[]> rows = new ArrayList<String[]>();

	public TaskDetailsPanel add(String name, Object value) {
		// A null value is stored as an empty string, so neither output shows "null".
		rows.add(new String[] { name, value == null ? "" : value.toString() });
		return this;
	}

	/** The rows as "name : value" lines, for the job summary text. */
	public String toText() {
		StringBuilder sb = new StringBuilder();
		for (String[] row : rows) {
			// A newline goes only between rows, so there is no trailing newline, and no rows give
			// an empty string.
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(row[0]).append(" : ").append(row[1]);
		}
		return sb.toString();
	}

	public JPanel toPanel() {
		JPanel pnl = new JPanel(new GridBagLayout());
		pnl.setBorder(BorderFactory.createTitledBorder(StringBank.TASK_DETAILS.getI18n()));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = 0;
		for (String[] row : rows) {
			gbc.gridx = 0;
			gbc.weightx = 0;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = nameInsets;
			pnl.add(new JSLabel(row[0]), gbc);
			gbc.gridx = 1;
			gbc.weightx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = valueInsets;
			pnl.add(new JSLabel(row[1]), gbc);
			gbc.gridy++;
		}
		gbc.gridx = 0;
		// The empty filler label under the last row takes the spare height, keeping the rows at
		// the top.
		gbc.weighty = 1;
		pnl.add(new JSLabel(""), gbc);
		return pnl;
	}

}
