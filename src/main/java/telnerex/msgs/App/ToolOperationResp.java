package telnerex.msgs.App;

/**
 * Message class ToolOperationResp of the App subsystem.
 */
public class ToolOperationResp {

	private Object toolId;

	public Object getToolId() {
		return toolId;
	}

	public void setToolId(Object toolId) {
		this.toolId = toolId;
	}
}
