package telnerex.components;

import telnerex.cte.net.IdNameItem;

/**
 * A media container (tape box): id and name, location and description.
 */
public class MediaContainerData {

	/**
	 * Id -1 and an empty name until a container is set.
	 */
	public IdNameItem container = new IdNameItem(-1, "");

	public IdNameItem location;

	public String description = "";

	/** The container's operation code (add, modify, delete). */
	public int operation;
}
