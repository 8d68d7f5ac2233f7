/*
 * Pairs a content type with a list of entity items; the list starts empty, and setContentName
 * stores the given list itself rather than a copy.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SubclientContent of the App subsystem.
 */
public class SubclientContent {

	private CONTENT_TYPE type;
	private List<EntityItem> contentName = new ArrayList<EntityItem>();

	public CONTENT_TYPE getType() {
		return type;
	}

	public void setType(CONTENT_TYPE type) {
		this.type = type;
	}

	public List<EntityItem> getContentName() {
		return contentName;
	}

	public void setContentName(List<EntityItem> contentName) {
		this.contentName = contentName;
	}
}
