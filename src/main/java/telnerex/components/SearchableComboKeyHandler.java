package telnerex.components;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

/**
 * Type-ahead of a combo box: the typed letters select the first item whose text starts with them
 * (the letters are forgotten after a second's pause). It works on the items it read last, so
 * {@link #rePopulateData()} must follow a change of the items. It is kept on the combo box as
 * its "SearchableComboHandler" client property.
 */
public class SearchableComboKeyHandler extends KeyAdapter {

	/**
	 * Client property key under which the handler is found again, by getClientProperty(PROPERTY).
	 */
	public static final String PROPERTY = "SearchableComboHandler";

	/**
	 * A pause longer than this between keys starts a new prefix.
	 */
	private static final long RESET_MILLIS = 1000;

	private final JComboBox combo;

	/**
	 * The items as read at the last rePopulateData, in model order; type-ahead searches only
	 * these.
	 */
	private final List<Object> items = new ArrayList<Object>();

	private final StringBuilder typed = new StringBuilder();

	/**
	 * Starts at 0, so the first key always begins a fresh prefix.
	 */
	private long lastKey;

	public SearchableComboKeyHandler(JComboBox combo) {
		this(combo, true);
	}

	/**
	 * @param listenKeys Whether this handler does the type-ahead (false when the combo box has
	 *            another search installed, the handler then only keeps the items).
	 */
	public SearchableComboKeyHandler(JComboBox combo, boolean listenKeys) {
		this.combo = combo;
		// The items are read before any key can arrive.
		rePopulateData();
		if (listenKeys) {
			combo.addKeyListener(this);
		}
		// Replaces any handler put on this combo box before; the last one made is the one found.
		combo.putClientProperty(PROPERTY, this);
	}

	/** @return The items read last. */
	public List<Object> getItems() {
		// The live list itself, so a caller sees later rereads.
		return items;
	}

	/** Reads the combo box's items again. */
	public void rePopulateData() {
		items.clear();
		for (int i = 0; i < combo.getItemCount(); i++) {
			items.add(combo.getItemAt(i));
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		// Control characters such as backspace, enter and escape are ignored and don't restart the
		// pause timer.
		if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c)) {
			return;
		}
		long now = System.currentTimeMillis();
		// Keys "a" at 0 ms and "b" at 400 ms search "ab"; "c" at 1600 ms searches "c" alone.
		if (now - lastKey > RESET_MILLIS) {
			typed.setLength(0);
		}
		lastKey = now;
		// Both the typed letters and the item text are lowercased, so matching ignores case (by
		// the default locale's rules).
		typed.append(Character.toLowerCase(c));
		String prefix = typed.toString();
		// The first match in item order wins: "ab" over "Abc", "abd" selects "Abc". Null items are
		// skipped.
		for (Object item : items) {
			if (item != null && item.toString().toLowerCase().startsWith(prefix)) {
				combo.setSelectedItem(item);
				// The key is consumed only on a match; an unmatched key reaches the combo box's
				// other listeners.
				e.consume();
				return;
			}
		}
	}
}
