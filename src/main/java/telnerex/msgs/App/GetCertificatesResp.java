/*
 * Response carrying a list of certificate records, empty at construction.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetCertificatesResp of the App subsystem.
 */
public class GetCertificatesResp {

	private List<CertificateInfo> certificates = new ArrayList<CertificateInfo>();

	public List<CertificateInfo> getCertificates() {
		return certificates;
	}

	/**
	 * Replaces the list, and a null argument makes getCertificates return null.
	 */
	public void setCertificates(List<CertificateInfo> certificates) {
		this.certificates = certificates;
	}
}
