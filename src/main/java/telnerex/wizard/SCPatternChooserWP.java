/*
 * Shows four radio buttons in a ButtonGroup, so at most one is chosen, with Daily chosen at start,
 * and reports the choice as the button's index.
 */
package telnerex.wizard;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Wizard page choosing how often a scheduled job runs: once, daily, weekly or monthly.
 */
public class SCPatternChooserWP extends Wizard.Page {

	private static final long serialVersionUID = 1L;

	private final JRadioButton[] buttons = { new JRadioButton(WizardStringBank.One_Time.getI18n()), new JRadioButton(WizardStringBank.Daily.getI18n()),
			new JRadioButton(WizardStringBank.Weekly.getI18n()), new JRadioButton(WizardStringBank.Monthly.getI18n()) };

	public SCPatternChooserWP() {
		super(WizardStringBank.Schedule_Pattern.getI18n());
		JPanel panel = new JPanel(new GridLayout(0, 1));
		ButtonGroup group = new ButtonGroup();
		for (JRadioButton button : buttons) {
			group.add(button);
			panel.add(button);
		}
		// Index 1 is Daily, so an untouched page reports pattern 1.
		buttons[1].setSelected(true);
		add(panel, java.awt.BorderLayout.NORTH);
	}

	/** 0 once, 1 daily, 2 weekly, 3 monthly. */
	public int getPattern() {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].isSelected()) {
				return i;
			}
		}
		// Falls back to once (0) when no button is selected.
		return 0;
	}

}
