package telnerex.components;

/**
 * How restored files are renamed: the extension added to their names.
 */
public class RenameFileObject {
	private String extendtion = "";

	public String getExtendtion() {
		return extendtion;
	}

	public void setExtendtion(String extension) {
		// Null is stored as empty, so the getter never returns null.
		this.extendtion = extension == null ? "" : extension;
	}
}
