package telnerex.cte.component.calender;

import telnerex.cte.CteStringBank;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A choice of the CommCell's time zones; its listeners hear of the zone chosen. The zone chosen
 * for browsing is kept for the whole console (browseTimeZone).
 */
public class TimeZonePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The time zone browse times are shown in. */
	public static TimeZone browseTimeZone = TimeZone.getDefault();

	private final DefaultComboBoxModel model = new DefaultComboBoxModel();
	private final JComboBox combo = new JComboBox(model);
	private final List<ChangeTimeZoneInterface> listeners = new ArrayList<ChangeTimeZoneInterface>();
	private IdIdNameItem commServeItem;
	private IdIdNameItem clientItem;

	/** @param showLabel Whether "Time Zone:" shows before the choice. */
	public TimeZonePanel(boolean showLabel) {
		super(new BorderLayout(5, 0));
		if (showLabel) {
			JLabel label = new JLabel(CteStringBank.Time_Zone.getI18n());
			label.setLabelFor(combo);
			add(label, BorderLayout.WEST);
		}
		add(combo, BorderLayout.CENTER);
		// One entry per zone of the application's table, in the table's order.
		for (CVTimezone tz : Application.instance().getTimezones().values()) {
			model.addElement(item(tz));
		}
		// This is selected before the action listener is added, so construction tells nobody.
		setSelectedTimeZone(TimeZone.getDefault());
		combo.addActionListener(e -> notifyListeners());
	}

	private static IdIdNameItem item(TimeZone tz) {
		// An id of -1 marks a zone outside the table. The offset is stored in minutes: 19800000 ms
		// / 60000 = 330.
		int id = tz instanceof CVTimezone ? ((CVTimezone) tz).getTZId() : -1;
		return new IdIdNameItem(id, tz.getRawOffset() / 60000, tz instanceof CVTimezone ? tz.toString() : tz.getID());
	}

	/** @return The entry of the zone: its CommCell id, offset in minutes and name (the table's of its id, or of its offset and name). */
	public static IdIdNameItem getTimeZoneItem(TimeZone tz) {
		if (tz == null) {
			return null;
		}
		// A zone outside the table is matched to a table entry by ID, by the entry's text, or by
		// raw offset plus display name. The first match wins; with no match, the entry is named by
		// its ID.
		if (!(tz instanceof CVTimezone)) {
			for (CVTimezone c : Application.instance().getTimezones().values()) {
				if (c.getID().equals(tz.getID()) || c.toString().equals(tz.getID())
						|| c.getRawOffset() == tz.getRawOffset() && c.getDisplayName().equals(tz.getDisplayName())) {
					return item(c);
				}
			}
		}
		return item(tz);
	}

	public static IdIdNameItem getTimeZoneItem(SimpleTimeZone tz) {
		return getTimeZoneItem((TimeZone) tz);
	}

	private static SimpleTimeZone zoneOf(Object entry) {
		if (entry instanceof IdIdNameItem) {
			IdIdNameItem i = (IdIdNameItem) entry;
			// An entry with a table id takes the table's zone with its rules.
			if (i.getFirstId() >= 0) {
				return simple(Application.instance().getTimzone(i.getFirstId()));
			}
			TimeZone tz = TimeZone.getTimeZone(i.getName());
			// TimeZone.getTimeZone gives GMT for an unknown ID. Such a name then gets a fixed zone
			// from its stored minutes, with no daylight rules.
			if (tz.getID().equals("GMT") && !i.getName().startsWith("GMT")) {
				return simple(new SimpleTimeZone(i.getSecondId() * 60000, i.getName()));
			}
			return simple(tz);
		}
		// An empty selection falls back to the JVM's default zone.
		return simple(TimeZone.getDefault());
	}

	/** The zone as a zone of the CommServe's kind (a SimpleTimeZone with its rules). */
	private static CVTimezone simple(TimeZone tz) {
		// A zone outside the table is wrapped with id -1.
		return tz instanceof CVTimezone ? (CVTimezone) tz : new CVTimezone(-1, tz.getID(), tz);
	}

	public void addTimZoneListener(ChangeTimeZoneInterface listener) {
		listeners.add(listener);
	}

	private void notifyListeners() {
		TimeZone tz = getSelectedTimeZone();
		for (ChangeTimeZoneInterface l : listeners) {
			l.setTimeZone(tz);
		}
	}

	public SimpleTimeZone getSelectedTimeZone() {
		return zoneOf(combo.getSelectedItem());
	}

	public IdIdNameItem getSelectedTimeZoneItem() {
		return (IdIdNameItem) combo.getSelectedItem();
	}

	public void setSelectedTimeZone(TimeZone tz) {
		setChanged(getTimeZoneItem(tz));
	}

	/** Selects the entry (added when the list lacks it). */
	public void setChanged(IdIdNameItem entry) {
		if (entry == null) {
			return;
		}
		for (int i = 0; i < model.getSize(); i++) {
			IdIdNameItem e = (IdIdNameItem) model.getElementAt(i);
			// Entries match on table id and name. String.valueOf lets a null name compare without
			// throwing.
			if (e.getFirstId() == entry.getFirstId() && String.valueOf(e.getName()).equals(String.valueOf(entry.getName()))) {
				combo.setSelectedIndex(i);
				return;
			}
		}
		// A zone not yet listed is added once. Later calls find it in the list.
		model.addElement(entry);
		combo.setSelectedItem(entry);
	}

	/** Keeps the chosen zone as the browse time zone. */
	public void setBrowseTimeZone() {
		// The browse zone is static and shared by every panel of the console.
		browseTimeZone = getSelectedTimeZone();
	}

	/** Chooses the zone and keeps it as the browse time zone. */
	public void setBrowseTimeZone(TimeZone tz) {
		if (tz != null) {
			setSelectedTimeZone(tz);
			browseTimeZone = tz;
		}
	}

	public void setBrowseTimeZone(SimpleTimeZone tz) {
		setBrowseTimeZone((TimeZone) tz);
	}

	/** Puts the CommServe's and the client's time zones (by name) first in the list. */
	public void setCommServerClientTimeZones(String commServeZone, String clientZone, boolean selectClient) {
		// Each call adds two more entries and keeps the earlier ones.
		commServeItem = new IdIdNameItem(-1, 0, commServeZone);
		clientItem = new IdIdNameItem(-1, 0, clientZone);
		for (IdIdNameItem e : new IdIdNameItem[] { clientItem, commServeItem }) {
			// An unknown name gives GMT, so its offset becomes 0.
			TimeZone tz = TimeZone.getTimeZone(e.getName());
			e.setSecondId(tz.getRawOffset() / 60000);
			// Both entries are inserted at index 0, client first, so the CommServe's zone ends up
			// on top.
			model.insertElementAt(e, 0);
		}
		// Selecting fires the combo's action, so the choosers take the zone.
		combo.setSelectedItem(selectClient ? clientItem : commServeItem);
	}

	/** Chooses the client's (true) or the CommServe's zone again. */
	public void restTimeZoneFromSchedule(boolean client) {
		// Both entries are null until setCommServerClientTimeZones has run; the selection then
		// stays.
		IdIdNameItem e = client ? clientItem : commServeItem;
		if (e != null) {
			combo.setSelectedItem(e);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		combo.setEnabled(enabled);
	}
}
