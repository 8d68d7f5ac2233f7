/*
 * Pairs a folder entity with its entries. getFolder() creates an empty PublicFolderEntity on first
 * read, and getFolder(false) only reports it. The entries list starts empty and is returned live,
 * and setEntries swaps the whole reference.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.PublicFolderEntity;

/**
 * Message class PublicFolder of the EVGui subsystem.
 */
public class PublicFolder {
	private PublicFolderEntity folder;
	private List<PublicFolderEntry> entries = new ArrayList<PublicFolderEntry>();

	public PublicFolderEntity getFolder() {
		return getFolder(true);
	}

	public PublicFolderEntity getFolder(boolean create) {
		if (create && folder == null) {
			folder = new PublicFolderEntity();
		}
		return folder;
	}

	public void setFolder(PublicFolderEntity folder) {
		this.folder = folder;
	}

	public List<PublicFolderEntry> getEntries() {
		return entries;
	}

	public void setEntries(List<PublicFolderEntry> entries) {
		this.entries = entries;
	}
}
