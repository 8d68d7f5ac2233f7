package telnerex.components;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import com.jidesoft.swing.ComboBoxSearchable;

/**
 * Makes combo boxes with type-ahead search over their items.
 */
public class SearchableComboFactory {

	/**
	 * Static methods only; never instantiated.
	 */
	private SearchableComboFactory() {
	}

	/** @param sorted Whether the items are kept in order of their text. */
	public static JComboBox getSearchableCombo(boolean sorted) {
		// The model is a SortedComboBoxModel; sorted decides whether it keeps its items in text
		// order.
		JComboBox combo = new JComboBox(new telnerex.cte.component.SortedComboBoxModel(sorted));
		// The type-ahead search is the one installed by ComboBoxSearchable.
		new ComboBoxSearchable(combo);
		// listenKeys false: the handler only keeps the item list and its client property, so the
		// combo box doesn't run two type-ahead searches on one key.
		new SearchableComboKeyHandler(combo, false);
		return combo;
	}

	/**
	 * A null items array throws a NullPointerException.
	 */
	public static JComboBox getSearchableCombo(String[] items, boolean sorted) {
		JComboBox combo = getSearchableCombo(sorted);
		// Each item goes through addItem, so a sorted model places it by its text, not by its
		// position in the array.
		for (String s : items) {
			combo.addItem(s);
		}
		return combo;
	}

	/** Same, placed in the panel. */
	public static JComboBox getSearchableCombo(boolean sorted, JPanel holder) {
		JComboBox combo = getSearchableCombo(sorted);
		// A null holder just means the combo box isn't placed anywhere.
		if (holder != null) {
			holder.add(combo);
		}
		return combo;
	}
}
