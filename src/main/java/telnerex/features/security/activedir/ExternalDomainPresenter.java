package telnerex.features.security.activedir;

import telnerex.components.Utilities;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.RegisterExternalDomainReq;
import telnerex.net.XMLServerObject;

import java.nio.charset.StandardCharsets;

/**
 * Registration of a domain: shows it in the dialog (modal, on creation) and, on OK, sends it to
 * the server; the dialog stays open while the server refuses it.
 */
public class ExternalDomainPresenter {
	private final ExternalDomain domain;
	private final ExternalDomainViewHelper helper;

	/**
	 * setPresenter must come before setVisible, since OK calls back into save. On a modal dialog
	 * setVisible(true) blocks, so this constructor returns only after the dialog closes.
	 */
	public ExternalDomainPresenter(ExternalDomain domain, ExternalDomainDialog dialog, ExternalDomainViewHelper helper) {
		this.domain = domain;
		this.helper = helper;
		dialog.setPresenter(this);
		helper.toView();
		dialog.setVisible(true);
	}

	/**
	 * False keeps the dialog open. Errors have already been shown to the user.
	 */
	boolean save() {
		if (!helper.validate())
			return false;
		// The domain takes the entered values before the request, so it holds them even when the
		// server refuses.
		helper.fromView();
		RegisterExternalDomainReq req = new RegisterExternalDomainReq();
		req.setDomainName(domain.getDomainName());
		req.setServiceType(domain.getServiceType());
		req.setUserName(helper.getUserName());
		// The password characters are turned into UTF-8 bytes and only the encrypted form is sent.
		req.setPassword(XMLServerObject.getEncryptedPassword(new String(helper.getPassword()).getBytes(StandardCharsets.UTF_8)));
		try {
			Object resp = XMLServerObject.getInstance(helper.getContext()).requestServer(req);
			// A nonzero error code shows the server's message and fails. Any other non-null
			// response counts as success. A null response fails with no message.
			if (resp instanceof GenericResp && ((GenericResp) resp).getErrorCode() != 0) {
				Utilities.showErrorMessage(((GenericResp) resp).getErrorMessage());
				return false;
			}
			return resp != null;
		} catch (Exception e) {
			Utilities.showErrorMessage(e.getMessage());
			return false;
		}
	}
}
