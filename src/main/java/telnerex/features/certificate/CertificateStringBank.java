/*
 * Localised labels of the certificate administration screens. Each constant carries its default
 * English text in a Text annotation, and getI18n looks it up in the shared bundle rb and caches
 * the result on the constant.
 */
package telnerex.features.certificate;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum CertificateStringBank implements I18nAware {

	@Text(text = "Certificate Administration")
	Certificate_Administration,

	@Text(text = "Renew")
	Renew,

	@Text(text = "Revoke")
	Revoke,

	@Text(text = "Certificates")
	Certificates,

	@Text(text = "Please select a certificate.")
	Select_A_Certificate,

	@Text(text = "Client")
	Client,

	@Text(text = "Issued To")
	Issued_To,

	@Text(text = "Valid From")
	Valid_From,

	@Text(text = "Valid To")
	Valid_To,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(localise = false)
	_END_;

	/** Implementation detail. */
	@Text(localise = false)
	static ResourceBundle rb = CVResourceBundle.getBundle(_END_);

	/** Cached I18n text. */
	@Text(localise = false)
	String i18n = null;

	/** @return The localised text corresponding to this instance. */
	@Override
	public String getI18n() {
		// Only the first call does the lookup; later calls return the cached string. If the lookup
		// yields null, it is simply repeated on the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
