package telnerex.msgs.App;

import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class ToolInfoEx of the App subsystem.
 */
public class ToolInfoEx {

	private ToolInfo toolInfo;
	private UserEntity creator;
	private int toolId;

	public ToolInfoEx() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public ToolInfoEx(ToolInfoEx other) {
		// Copies the references only: the copy and other share the same ToolInfo and UserEntity,
		// so edits through either show in both.
		this.toolInfo = other.toolInfo;
		this.creator = other.creator;
		this.toolId = other.toolId;
	}

	public ToolInfo getToolInfo() {
		return getToolInfo(true);
	}

	/**
	 * With create false this returns null while unset, instead of storing a new empty ToolInfo.
	 */
	public ToolInfo getToolInfo(boolean create) {
		if (toolInfo == null && create) {
			toolInfo = new ToolInfo();
		}
		return toolInfo;
	}

	public void setToolInfo(ToolInfo toolInfo) {
		this.toolInfo = toolInfo;
	}

	public UserEntity getCreator() {
		return getCreator(true);
	}

	public UserEntity getCreator(boolean create) {
		if (creator == null && create) {
			creator = new UserEntity();
		}
		return creator;
	}

	public void setCreator(UserEntity creator) {
		this.creator = creator;
	}

	public int getToolId() {
		return toolId;
	}

	public void setToolId(int toolId) {
		this.toolId = toolId;
	}
}
