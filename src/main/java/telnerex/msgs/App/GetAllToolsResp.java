package telnerex.msgs.App;

/**
 * Message class GetAllToolsResp of the App subsystem.
 */
public class GetAllToolsResp {

	private Object toolsList;

	public Object getToolsList() {
		return toolsList;
	}

	public void setToolsList(Object toolsList) {
		this.toolsList = toolsList;
	}
}
