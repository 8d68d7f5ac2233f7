package telnerex.msgs.BlockReplication;

/**
 * Message class SetBLRRecoveryOptionsXMLReq of the BlockReplication subsystem.
 */
public class SetBLRRecoveryOptionsXMLReq {
	private String blrRecoveryOptionsXML;

	public String getBlrRecoveryOptionsXML() {
		return blrRecoveryOptionsXML;
	}

	public void setBlrRecoveryOptionsXML(String blrRecoveryOptionsXML) {
		this.blrRecoveryOptionsXML = blrRecoveryOptionsXML;
	}
}
