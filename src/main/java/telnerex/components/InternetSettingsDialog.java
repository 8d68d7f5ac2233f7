/*
 * Shows the inherited HTTP proxy dialog for the CommCell entity and, on OK, writes each proxy
 * setting as a CommServe setting before letting the parent finish. The constructor builds a
 * COMMCELL_ENTITY from the runtime context and passes it to the parent at CommServer level.
 * okButtonActionPerformed validates, lets the parent save, turns the settings into key/value
 * strings and writes them in order, stopping at the first failed write.
 */
package telnerex.components;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import telnerex.controlpanel.HTTPProxySettingsDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.HTTPProxySettings;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.NodeLevel;

/**
 * The CommCell's internet settings (Control Panel): the HTTP proxy the CommServe uses. The
 * settings are read as the proxy dialog reads them, and OK writes them as CommServe settings
 * (HttpProxy...).
 */
public class InternetSettingsDialog extends HTTPProxySettingsDialog {

	private static final long serialVersionUID = 1L;

	private final IContext context;

	public InternetSettingsDialog(IContext context) {
		// commCellEntity is static because it runs inside the super call, before this object's
		// fields are set.
		super(context, commCellEntity(context), null, NodeLevel.CommServer);
		this.context = context;
		setTitle(ComponentsStringBank.Internet_Settings.getI18n());
		getContentPane().add(getPanel());
		pack();
		setLocationRelativeTo(getOwner());
	}

	private static GenericEntity commCellEntity(IContext context) {
		GenericEntity e = new GenericEntity();
		e.set_type_(EntityType.COMMCELL_ENTITY);
		// When the context has no CommCell, the entity carries only its type, with no id or name.
		if (CommCellRuntimeContext.instance(context).getCommCell() != null) {
			e.setCommCellId(CommCellRuntimeContext.instance(context).getCommCell().getId());
			e.setCommCellName(CommCellRuntimeContext.instance(context).getCommCellName());
		}
		return e;
	}

	public boolean isUserInputValid() {
		return isInputValid();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The checks short-circuit: saveChanges runs only on valid input, and a false result
		// leaves the dialog open with nothing written.
		if (!isUserInputValid() || !saveChanges()) {
			return;
		}
		HTTPProxySettings s = getHTTPProxySettings();
		// Insertion order is write order, so bConfigureHttpProxy is always written first; flags
		// are stored as "1" or "0".
		Map<String, String> values = new LinkedHashMap<String, String>();
		values.put("bConfigureHttpProxy", s.getConfigureHTTPProxy() ? "1" : "0");
		// With the proxy off, only the flag is written and the other keys keep their stored
		// values.
		if (s.getConfigureHTTPProxy()) {
			values.put("HttpProxyServer", s.getServer());
			values.put("HttpProxyPort", String.valueOf(s.getPort()));
			values.put("HttpProxyBypassList", s.getProxyBypassList() == null ? "" : s.getProxyBypassList());
			values.put("bHttpProxyUseAuthentication", s.getUseAuthentication() ? "1" : "0");
			// The credential id is "0" unless authentication is on and credentials exist.
			values.put("HttpProxyCredentialId",
					s.getUseAuthentication() && s.getCredentials() != null ? String.valueOf(s.getCredentials().getCredentialId()) : "0");
			values.put("bUseHttpProxyForNetworkRoutes", s.getUseForNetworkRoutes() ? "1" : "0");
		}
		for (Map.Entry<String, String> v : values.entrySet()) {
			String error = Utilities.setCommServeSetting(context, v.getKey(), v.getValue());
			// A non-null result is the error text; keys written before it stay written and the
			// dialog stays open.
			if (error != null) {
				Utilities.showErrorMessage(this, MessageFormat.format(ComponentsStringBank.Settings_Not_Saved.getI18n(), error));
				return;
			}
		}
		super.okButtonActionPerformed(e);
	}
}
