package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetEnabledVpnRoutersResp of the App subsystem.
 */
public class GetEnabledVpnRoutersResp {

	/**
	 * No setter, so the list is filled through getEntities().
	 */
	private List<GenericEntity> entities = new ArrayList<GenericEntity>();

	public List<GenericEntity> getEntities() {
		return entities;
	}
}
