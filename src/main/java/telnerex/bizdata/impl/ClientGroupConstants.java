package telnerex.bizdata.impl;

/**
 * Items of the client group parts of the server's client list (see AbstractDataService).
 */
public interface ClientGroupConstants {
	/**
	 * These are item type values in the server's client list, so they must match what the server
	 * sends.
	 */
	public static final int CLIENT_GROUP_ITEM = 2572;
	public static final int CLIENT_GROUP_BEGIN_ASSOCIATION_ITEM = 2053;
	public static final int CLIENT_GROUP_END_ASSOCIATION_ITEM = 2054;
}
