/*
 * Lists the item fields that filter criteria, sort settings and top/bottom parameters refer to,
 * with codes 0 to 9 in declaration order, returned by getEnumValue.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum FilteredBrowseField of the databrowse subsystem.
 */
public enum FilteredBrowseField implements CVEnum {
	Flags(0),
	FileName(1),
	ReceivedTime(2),
	MailboxName(3),
	Subject(4),
	FileExtension(5),
	FileSize(6),
	FolderSize(7),
	DocTitle_SharePoint(8),
	FailedObject(9);

	private final int value;

	FilteredBrowseField(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
