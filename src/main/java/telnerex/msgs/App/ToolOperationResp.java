package telnerex.msgs.App;

/**
 * Message class ToolOperationResp of the App subsystem.
 */
public class ToolOperationResp {

	/**
	 * Reads 0 until set, since an int has no null.
	 */
	private int toolId;

	public int getToolId() {
		return toolId;
	}

	public void setToolId(int toolId) {
		this.toolId = toolId;
	}
}
