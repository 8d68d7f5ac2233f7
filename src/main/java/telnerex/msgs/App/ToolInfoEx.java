package telnerex.msgs.App;

/**
 * Message class ToolInfoEx of the App subsystem.
 */
public class ToolInfoEx {

	private ToolInfo toolInfo;
	private Creator creator;
	private boolean toolId;

	public ToolInfo getToolInfo() {
		return toolInfo;
	}

	public ToolInfo getToolInfo(boolean create) {
		if (toolInfo == null && create) {
			toolInfo = new ToolInfo();
		}
		return toolInfo;
	}

	public void setToolInfo(ToolInfo toolInfo) {
		this.toolInfo = toolInfo;
	}

	public Creator getCreator() {
		return creator;
	}

	public Creator getCreator(boolean create) {
		if (creator == null && create) {
			creator = new Creator();
		}
		return creator;
	}

	public void setCreator(Creator creator) {
		this.creator = creator;
	}

	public boolean getToolId() {
		return toolId;
	}

	public void setToolId(boolean toolId) {
		this.toolId = toolId;
	}
}
