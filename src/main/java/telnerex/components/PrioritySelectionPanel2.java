/*
 * Lets the user keep a default job priority or pick one from 1 to 999 with two radio buttons in
 * one ButtonGroup and a spinner. The spinner is enabled only while the change button is selected
 * and the panel is enabled. getNewPriority returns the spinner value whichever button is selected,
 * so it is meaningful only when useDefaultPriority() is false.
 */
package telnerex.components;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Choice of a job priority: the default one, or a given one from 1 (highest) to 999 (lowest).
 */
public class PrioritySelectionPanel2 extends JPanel {

	private static final long serialVersionUID = 1L;

	public static final int MIN_PRIORITY = 1;

	public static final int MAX_PRIORITY = 999;

	private final JRadioButton defaultRb;

	private final JRadioButton changeRb;

	private final JSpinner prioritySpinner;

	/**
	 * @param useDefaultPriority Whether the default priority is chosen at first.
	 * @param defaultPriority The default priority (shown).
	 * @param newPriority The given priority shown at first.
	 */
	public PrioritySelectionPanel2(boolean useDefaultPriority, int defaultPriority, int newPriority) {
		super(new GridBagLayout());
		// The default priority number is formatted into the button label with MessageFormat.
		defaultRb = new JRadioButton(MessageFormat.format(ComponentsStringBank.Use_Default_Priority.getI18n(), defaultPriority));
		changeRb = new JRadioButton(ComponentsStringBank.Change_Priority_To.getI18n());
		ButtonGroup g = new ButtonGroup();
		g.add(defaultRb);
		g.add(changeRb);
		// The start value must lie in 1..999, or the SpinnerNumberModel constructor throws. An
		// out-of-range newPriority falls back to the default clamped into range: newPriority 0
		// with default 1200 starts at 999, and with default 166 starts at 166.
		int start = newPriority < MIN_PRIORITY || newPriority > MAX_PRIORITY ? Math.max(MIN_PRIORITY, Math.min(MAX_PRIORITY, defaultPriority)) : newPriority;
		prioritySpinner = new JSpinner(new SpinnerNumberModel(start, MIN_PRIORITY, MAX_PRIORITY, 1));
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		// The default button spans all three columns of row 0. Row 1 holds the change button, the
		// spinner and the range label.
		c.gridwidth = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(4, 4, 4, 4);
		add(defaultRb, c);
		c.gridy = 1;
		c.gridwidth = 1;
		add(changeRb, c);
		c.gridx = 1;
		add(prioritySpinner, c);
		c.gridx = 2;
		// The last column takes all spare width, so the row's cells stay packed to the left.
		c.weightx = 1;
		add(new JLabel(ComponentsStringBank.Priority_Range.getI18n()), c);
		// This listener is registered before the initial selection, so selecting the default
		// button also disables the spinner.
		defaultRb.addItemListener(e -> prioritySpinner.setEnabled(!defaultRb.isSelected()));
		if (useDefaultPriority) {
			defaultRb.setSelected(true);
		} else {
			changeRb.setSelected(true);
		}
		// This is needed when the change button starts selected, because the default button then
		// never changes state and its listener does not fire.
		prioritySpinner.setEnabled(!useDefaultPriority);
	}

	public boolean useDefaultPriority() {
		return defaultRb.isSelected();
	}

	/** @return The given priority (whichever is chosen). */
	public int getNewPriority() {
		return ((Number) prioritySpinner.getValue()).intValue();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		defaultRb.setEnabled(enabled);
		changeRb.setEnabled(enabled);
		// The spinner follows both the panel state and the selection, so enabling the panel leaves
		// it disabled while the default is chosen.
		prioritySpinner.setEnabled(enabled && changeRb.isSelected());
	}
}
