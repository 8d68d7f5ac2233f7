/*
 * One sub-request: a count, a list of attribute records, a default flag, an entity type for the
 * expand level and an association type string. The int and boolean start at 0 and false, and the
 * enum and string fields start at null.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.EntityType;

/**
 * Message class GetAssociatedEntitiesProcIndividualReq of the App subsystem.
 */
@Id(33)
@TagId(1)
public class GetAssociatedEntitiesProcIndividualReq {

	private int noOfEntities;
	private List<AttributeInfo> attributeInfo = new ArrayList<AttributeInfo>();
	/**
	 * Read through getIsDefault rather than an is-prefixed getter.
	 */
	private boolean isDefault;
	private EntityType expandLevel;
	private String associationType;

	public int getNoOfEntities() {
		return noOfEntities;
	}

	public void setNoOfEntities(int noOfEntities) {
		this.noOfEntities = noOfEntities;
	}

	public List<AttributeInfo> getAttributeInfo() {
		return attributeInfo;
	}

	/**
	 * Replaces the list outright, and the initial empty list is dropped.
	 */
	public void setAttributeInfo(List<AttributeInfo> attributeInfo) {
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
