/*
 * Request that pairs an OperationType with the CertificateInfo it applies to. getCertificate()
 * creates the certificate lazily on first read, while the operation stays null until set.
 * getCertificate(false) tells whether a certificate was supplied.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class CertificateOperationReq of the App subsystem.
 */
@Id(115)
@TagId(1)
public class CertificateOperationReq {

	private OperationType operation;
	private CertificateInfo certificate;

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	public CertificateInfo getCertificate() {
		return getCertificate(true);
	}

	public CertificateInfo getCertificate(boolean create) {
		if (certificate == null && create) {
			certificate = new CertificateInfo();
		}
		return certificate;
	}

	public void setCertificate(CertificateInfo certificate) {
		this.certificate = certificate;
	}
}
