package telnerex.ida.common;

/**
 * A view whose table holds one page of a larger result and can switch pages.
 */
public interface PageLoader {

	/**
	 * Pages are counted from 0 here, while PagingPanel shows them from 1.
	 */
	int getSelectedPage();

	void setSelectedPage(int page);

	int getNumberOfPages();
}
