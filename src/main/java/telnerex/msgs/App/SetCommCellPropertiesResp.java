package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetCommCellPropertiesResp of the App subsystem.
 */
public class SetCommCellPropertiesResp {

	/**
	 * The list is fixed and empty at construction; fill it through getResponse.
	 */
	private List<GenericEntityResponse> response = new ArrayList<GenericEntityResponse>();

	public List<GenericEntityResponse> getResponse() {
		return response;
	}
}
