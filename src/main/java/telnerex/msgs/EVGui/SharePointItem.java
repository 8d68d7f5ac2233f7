/*
 * Holds one item's content, relative and full paths as separate strings, plus a numeric object
 * type.
 */
package telnerex.msgs.EVGui;

/**
 * Message class SharePointItem of the EVGui subsystem.
 */
public class SharePointItem {
	private String contentPath;
	private String relativePath;
	private String fullPath;
	/**
	 * Null until set; getObjectType returns 0 then, which cannot be told apart from a stored 0.
	 */
	private Integer objectType;

	public String getContentPath() {
		return contentPath;
	}

	public void setContentPath(String contentPath) {
		this.contentPath = contentPath;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public String getFullPath() {
		return fullPath;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	public int getObjectType() {
		return objectType != null ? objectType : 0;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}
}
