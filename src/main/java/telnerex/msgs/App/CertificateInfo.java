/*
 * Describes one certificate: a numeric id, the client name, the subject it was issued to, its
 * validity start and end, and a status. Validity dates and status are kept as plain strings, so
 * nothing here parses them or checks their format or order. The id is 0 when unset.
 */
package telnerex.msgs.App;

/**
 * Message class CertificateInfo of the App subsystem.
 */
public class CertificateInfo {

	private int certificateId;
	private String clientName;
	private String issuedTo;
	private String validFrom;
	private String validTo;
	private String status;

	public int getCertificateId() {
		return certificateId;
	}

	public void setCertificateId(int certificateId) {
		this.certificateId = certificateId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getIssuedTo() {
		return issuedTo;
	}

	public void setIssuedTo(String issuedTo) {
		this.issuedTo = issuedTo;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

	public void setValidTo(String validTo) {
		this.validTo = validTo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
