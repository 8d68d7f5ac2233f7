package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class GetSubclientListReq of the App subsystem.
 */
public class GetSubclientListReq {

	private ListOptions filteroptions;
	private List<SubClientEntity> subclientEntity = new ArrayList<SubClientEntity>();

	public ListOptions getFilteroptions() {
		return filteroptions;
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

	public void setSubclientEntity(List<SubClientEntity> subclientEntity) {
		this.subclientEntity = subclientEntity;
	}
}
