package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetArraysReq of the EVGui subsystem: the arrays (filers) of the CommCell; assocType
 * and assocId narrow the list to one association when set (assocId 0: all).
 */
@Id(50)
@TagId(22)
public class GetArraysReq {

	private MMSMAssocType assocType;
	/**
	 * A primitive, so unlike the boxed ids in sibling requests it has no unset state apart from 0.
	 */
	private int assocId;

	public MMSMAssocType getAssocType() {
		return assocType;
	}

	public void setAssocType(MMSMAssocType assocType) {
		this.assocType = assocType;
	}

	public int getAssocId() {
		return assocId;
	}

	public void setAssocId(int assocId) {
		this.assocId = assocId;
	}
}
