package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetCommCellPropertiesResp of the App subsystem.
 */
public class SetCommCellPropertiesResp {

	private List<Object> response = new ArrayList<Object>();

	public List<Object> getResponse() {
		return response;
	}
}
