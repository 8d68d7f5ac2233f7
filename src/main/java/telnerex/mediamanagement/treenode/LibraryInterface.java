package telnerex.mediamanagement.treenode;

import telnerex.net.IdNameItem;

/**
 * A library of the CommCell, whichever its kind (tape, disk, cloud), as security and association
 * panels see it.
 */
public interface LibraryInterface {

	public int getId();

	/**
	 * Id and name of the library as one item.
	 */
	public IdNameItem getIdNameItem();

	/** Library type as the server numbers it (LibraryNode.TYPE_...). */
	public int getLibraryType();
}
