/*
 * Describes one smart-folder filter as a label, an int filter ID and a property type. All three
 * are plain fields that read null or 0 until set, and nothing is created lazily.
 */
package telnerex.msgs.App;

/**
 * Message class SmartFolderFilter of the App subsystem.
 */
public class SmartFolderFilter {

	private SmartFolderFilterLabel label;
	private int filterID;
	private SmartFolderPropType type;

	public SmartFolderFilterLabel getLabel() {
		return label;
	}

	public void setLabel(SmartFolderFilterLabel label) {
		this.label = label;
	}

	public int getFilterID() {
		return filterID;
	}

	public void setFilterID(int filterID) {
		this.filterID = filterID;
	}

	public SmartFolderPropType getType() {
		return type;
	}

	public void setType(SmartFolderPropType type) {
		this.type = type;
	}
}
