package telnerex.msgs.EVGui;

import telnerex.msgs.TMMsg.SharePointMetaDataType;

/**
 * Message class SharePointItem of the EVGui subsystem.
 */
public class SharePointItem {
	private String contentPath;
	private String relativePath;
	private String fullPath;
	private SharePointMetaDataType objectType;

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

	public SharePointMetaDataType getObjectType() {
		return objectType;
	}

	public void setObjectType(SharePointMetaDataType objectType) {
		this.objectType = objectType;
	}
}
