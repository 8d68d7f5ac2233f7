package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.InternetSettingsDialog;
import telnerex.sys.RuntimeContext;

/**
 * A request the CommServe stand-in does not serve is refused with its error, which the console
 * shows in an error box, and the session goes on.
 */
class UnservedRequestTest {

	@BeforeAll
	static void console() throws Exception {
		login(load());
	}

	@Test
	void theInternetOptionsEntryShowsTheStandInsRefusalAndStillOpens() throws Exception {
		Action internet = ControlPanelActions.findAction(RuntimeContext.instance().getMasterCSContext(),
				ControlpanelStringBank.INTERNET_SETTINGS.name());
		SwingUtilities.invokeLater(() -> internet.actionPerformed(null));
		assertEquals("The CommServe stand-in does not serve GetHTTPProxySettingsReq", answer(JOptionPane.OK_OPTION, null));
		cancel(waitFor(() -> showing(InternetSettingsDialog.class, null)));
	}
}
