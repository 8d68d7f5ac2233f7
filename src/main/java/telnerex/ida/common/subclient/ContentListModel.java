package telnerex.ida.common.subclient;

import telnerex.cte.component.SortedListModel;

/**
 * Sorted list of content entries that holds each entry once.
 */
public class ContentListModel extends SortedListModel {

	@Override
	public void addElement(Object element) {
		for (int i = 0; i < getSize(); i++) {
			// Entries are compared by their string form ignoring case, so "C:\Data" after
			// "c:\data" is dropped and the first is kept.
			if (String.valueOf(getElementAt(i)).equalsIgnoreCase(String.valueOf(element))) {
				return;
			}
		}
		super.addElement(element);
	}
}
