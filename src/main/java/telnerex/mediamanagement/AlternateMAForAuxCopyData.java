package telnerex.mediamanagement;

import telnerex.net.IdNameItem;

/**
 * The drive pool chosen to read the source of an auxiliary copy through another MediaAgent.
 */
public class AlternateMAForAuxCopyData {
	/**
	 * Left null until a drive pool is chosen; unlike similar holders it is not pre-filled with an
	 * empty item.
	 */
	public IdNameItem drivePoolIdName;
}
