package telnerex.cte.component;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

import com.jidesoft.swing.ListSearchable;

/**
 * The console's list: items kept in order of their text when built from items, with type-ahead
 * search.
 */
public class SList extends JList {
	private static final long serialVersionUID = 1L;

	public SList() {
		// An empty sorted model.
		this(new SortedListModel());
	}

	public SList(ListModel model) {
		super(model);
		// Constructing the searchable installs type-ahead search on the list.
		new ListSearchable(this);
	}

	public SList(Object[] items) {
		this(new SortedListModel(items));
	}

	public SList(Vector items) {
		this(new SortedListModel(items));
	}
}
