package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.EntityType;

/**
 * Message class GetAssociatedEntitiesProcIndividualReq of the App subsystem.
 */
public class GetAssociatedEntitiesProcIndividualReq {

	private int noOfEntities;
	private List<?> attributeInfo = new ArrayList<Object>();
	private boolean isDefault;
	private EntityType expandLevel;
	private String associationType;

	public int getNoOfEntities() {
		return noOfEntities;
	}

	public void setNoOfEntities(int noOfEntities) {
		this.noOfEntities = noOfEntities;
	}

	public List<?> getAttributeInfo() {
		return attributeInfo;
	}

	public void setAttributeInfo(List<?> attributeInfo) {
		this.attributeInfo = attributeInfo;
	}

	public boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public EntityType getExpandLevel() {
		return expandLevel;
	}

	public void setExpandLevel(EntityType expandLevel) {
		this.expandLevel = expandLevel;
	}

	public String getAssociationType() {
		return associationType;
	}

	public void setAssociationType(String associationType) {
		this.associationType = associationType;
	}
}
