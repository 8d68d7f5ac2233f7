package telnerex.features.finmonths;

import telnerex.cte.component.dock.IContext;
import telnerex.features.finmonths.net.CalendarMessageConstants;
import telnerex.net.IdNameItem;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * The "Calendar" label and combo box of the schedule dialogs: the standard calendar and the
 * custom calendars of the CommCell ({@link CalendarCache}). The combo is only worth showing
 * when custom calendars exist.
 */
public class CustomCalendarComboWrapper {
	private final CalendarCache cache;
	private final Window owner;
	private final JLabel calendarLabel = new JLabel(FinmonthsStringBank.Calendar7.getI18n());
	private final JComboBox calendarCombo = new JComboBox();

	public CustomCalendarComboWrapper(IContext context, Window owner) {
		this.owner = owner;
		// The calendars are read once, here. A later refresh of the cache does not change this
		// combo.
		this.cache = CalendarCache.getInstance(context);
		for (IdNameItem c : cache.getCalendars())
			calendarCombo.addItem(c);
		// Starts on the CommCell's default calendar, or the standard one if that id is not listed.
		setSelectedCalendar(cache.getDefaultCalendarId());
		calendarLabel.setLabelFor(calendarCombo);
	}

	public Window getOwner() { return owner; }
	public JLabel getCalendarLabel() { return calendarLabel; }
	public JComboBox getCalendarCombo() { return calendarCombo; }

	public boolean needToShowCalendarCombo() {
		// The list always holds the standard calendar, so more than one item means at least one
		// custom calendar.
		return calendarCombo.getItemCount() > 1;
	}

	/** The id of the chosen calendar (the standard one when none is chosen). */
	public int getSelectedCalendar() {
		Object o = calendarCombo.getSelectedItem();
		// No selection, for example an empty combo, counts as the standard calendar.
		return o instanceof IdNameItem ? ((IdNameItem) o).getId() : CalendarMessageConstants.STANDARD_CALENDAR_ID;
	}

	public String getSelectedCalendarName() {
		Object o = calendarCombo.getSelectedItem();
		return o instanceof IdNameItem ? ((IdNameItem) o).getName() : CalendarCache.getStandardCalendar().getName();
	}

	public boolean isStandardCalendarSelected() {
		return getSelectedCalendar() == CalendarMessageConstants.STANDARD_CALENDAR_ID;
	}

	/** Chooses the calendar of the id; an unknown id (or 0) chooses the standard calendar. */
	public void setSelectedCalendar(int id) {
		for (int i = 0; i < calendarCombo.getItemCount(); i++) {
			Object o = calendarCombo.getItemAt(i);
			if (o instanceof IdNameItem && ((IdNameItem) o).getId() == id) {
				calendarCombo.setSelectedIndex(i);
				return;
			}
		}
		// Falls back to the first item, which is the standard calendar because the cache lists it
		// first.
		if (calendarCombo.getItemCount() > 0)
			calendarCombo.setSelectedIndex(0);
	}

	public void setEnabled(boolean enabled) {
		calendarLabel.setEnabled(enabled);
		calendarCombo.setEnabled(enabled);
	}
}
