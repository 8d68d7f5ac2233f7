/*
 * Request carrying recovery options as one XML string together with a subclient id.
 */
package telnerex.msgs.BlockReplication;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetBLRRecoveryOptionsXMLReq of the BlockReplication subsystem.
 */
@Id(1)
@TagId(10)
public class SetBLRRecoveryOptionsXMLReq {
	private String blrRecoveryOptionsXML;
	/**
	 * Boxed so it can be absent: getSubclientId reports 0 until set, so an unset id and an id of 0
	 * read the same.
	 */
	private Integer subclientId;

	public String getBlrRecoveryOptionsXML() {
		return blrRecoveryOptionsXML;
	}

	public void setBlrRecoveryOptionsXML(String blrRecoveryOptionsXML) {
		this.blrRecoveryOptionsXML = blrRecoveryOptionsXML;
	}

	public int getSubclientId() {
		return subclientId != null ? subclientId : 0;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}
}
