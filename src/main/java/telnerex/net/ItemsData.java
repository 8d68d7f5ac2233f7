package telnerex.net;

/**
 * A set of items that writes itself into a request.
 */
public interface ItemsData {

	/**
	 * The number of items sendItems writes, for the request's count.
	 */
	int itemsCount();

	void sendItems(UTFOuputStream out);
}
