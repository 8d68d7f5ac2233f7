/*
 * Request with lazily created ListOptions and a list of SubClientEntity entries that starts empty.
 * The list can be filled through its getter or replaced whole with setSubclientEntity.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class GetSubclientListReq of the App subsystem.
 */
@Id(63)
@TagId(1)
public class GetSubclientListReq {

	private ListOptions filteroptions;
	private List<SubClientEntity> subclientEntity = new ArrayList<SubClientEntity>();

	public ListOptions getFilteroptions() {
		return getFilteroptions(true);
	}

	public ListOptions getFilteroptions(boolean create) {
		if (filteroptions == null && create) {
			filteroptions = new ListOptions();
		}
		return filteroptions;
	}

	public void setFilteroptions(ListOptions filteroptions) {
		this.filteroptions = filteroptions;
	}

	public List<SubClientEntity> getSubclientEntity() {
		return subclientEntity;
	}

	/**
	 * Replaces the list reference, so a later getSubclientEntity returns whatever was passed, null
	 * included.
	 */
	public void setSubclientEntity(List<SubClientEntity> subclientEntity) {
		this.subclientEntity = subclientEntity;
	}
}
