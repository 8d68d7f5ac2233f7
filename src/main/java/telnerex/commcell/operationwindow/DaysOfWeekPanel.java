package telnerex.commcell.operationwindow;

import telnerex.components.StringBank;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A check box per weekday, Sunday first; the selection is the weekday bitmask of the operation
 * windows and throttle rules (Sunday 1 through Saturday 64, 0 for no day).
 */
public class DaysOfWeekPanel extends JPanel {
	private static final String[] DAYS = { StringBank.SUNDAY_1.getI18n(), StringBank.MONDAY_1.getI18n(), StringBank.TUESDAY_1.getI18n(),
			StringBank.WEDNESDAY_1.getI18n(), StringBank.THURSDAY_1.getI18n(), StringBank.FRIDAY_1.getI18n(), StringBank.SATURDAY_1.getI18n() };

	private final JCheckBox[] boxes = new JCheckBox[DAYS.length];

	public DaysOfWeekPanel(int daysOfWeek) {
		super(new FlowLayout(FlowLayout.LEFT, 4, 0));
		for (int i = 0; i < DAYS.length; i++) {
			// Bit i of the mask is day i of DAYS, so Sunday reads bit 1 and Saturday bit 64. For
			// example, 65 ticks Sunday and Saturday. A mask of 0 or below ticks no box.
			boxes[i] = new JCheckBox(DAYS[i], daysOfWeek > 0 && (daysOfWeek & (1 << i)) != 0);
			add(boxes[i]);
		}
	}

	/** The weekday bitmask of the boxes ticked. */
	public int getSelectedDaysOfWeek() {
		int mask = 0;
		for (int i = 0; i < boxes.length; i++) {
			if (boxes[i].isSelected())
				mask |= 1 << i;
		}
		return mask;
	}

	/** The names of the days ticked. */
	public Object[] getCurrentSelected() {
		List<String> selected = new ArrayList<String>();
		for (JCheckBox box : boxes) {
			if (box.isSelected())
				selected.add(box.getText());
		}
		return selected.toArray();
	}

	/** Ticks the days named (as getCurrentSelected gives them); null clears every day. */
	public void setCurrentSelected(Object[] days) {
		for (JCheckBox box : boxes) {
			boolean on = false;
			if (days != null) {
				for (Object d : days)
					on |= box.getText().equals(d);
			}
			box.setSelected(on);
		}
	}

	/**
	 * JPanel.setEnabled does not reach the children, so each box is switched with the panel.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (JCheckBox box : boxes)
			box.setEnabled(enabled);
	}
}
