/*
 * Holds the library, by id and name, whose spare media an erase task works on. The constructor
 * passes a fixed number to TaskItem.
 */
package telnerex.wizard;

import telnerex.oldschedule.TaskItem;

/**
 * An erase of the spare media of a library.
 */
public class EraseSpareMediaTaskItem extends TaskItem {

	private int libraryId;
	private String libraryName;

	public EraseSpareMediaTaskItem() {
		super(5783);
	}

	public int getLibraryId() {
		return libraryId;
	}

	public void setLibraryId(int libraryId) {
		this.libraryId = libraryId;
	}

	public String getLibraryName() {
		return libraryName;
	}

	public void setLibraryName(String libraryName) {
		this.libraryName = libraryName;
	}
}
