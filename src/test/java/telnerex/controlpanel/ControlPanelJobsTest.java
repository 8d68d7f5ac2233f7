package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.StringBank;
import telnerex.controlpanel.audittrailxml.AuditTrailDialogXml;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.sys.RuntimeContext;

/**
 * The control panel's jobs of the audit trail, accounts, key servers, tools, identity and OAuth
 * apps, DR plan, SCOM, SNMP, SQL authentication and test mail, run as the console runs them
 * against the CommServe stand-in and read back. Uses the console already logged in in this JVM,
 * else logs one in.
 */
class ControlPanelJobsTest {

	private static IContext context;

	@BeforeAll
	static void console() throws Exception {
		login(load());
		context = RuntimeContext.instance().getMasterCSContext();
	}

	@Test
	void theNameServersNodeListsTheCommCellsDomains() throws Exception {
		ExternalDomainsNode domains = ExternalDomainsNode.instance(context);
		onEdt(() -> {
			domains.loadFromServer();
			return null;
		});
		assertEquals(List.of("corp.local", "ldap.local"), names(domains));
	}

	private static <T extends java.awt.Window> T open(Action action, Class<T> type) throws Exception {
		SwingUtilities.invokeLater(() -> action.actionPerformed(null));
		return waitFor(() -> showing(type, null));
	}

	private static List<JNumericTextField> retentions(AuditTrailDialogXml dialog) throws Exception {
		return onEdt(() -> find(dialog, JNumericTextField.class));
	}

	@Test
	void theAuditTrailRefusesARisingRetentionAndKeepsDescendingOnes() throws Exception {
		AuditTrailDialogXml dialog = open(ControlPanelActions.AUDIT_TRAIL_XML, AuditTrailDialogXml.class);
		List<JNumericTextField> fields = retentions(dialog);
		assertEquals(List.of("365", "180", "90", "30"), onEdt(() -> fields.stream().map(JTextField::getText).toList()));
		// the low retention above the medium one is refused, the dialog stays open
		SwingUtilities.invokeLater(() -> {
			fields.get(3).setText("120");
			dialog.getOkButton().doClick();
		});
		assertEquals(ControlpanelStringBank.dialog_AuditingDialog_key1.getI18n(), answer(JOptionPane.OK_OPTION, null));
		ok(dialog, () -> {
			fields.get(0).setText("300");
			fields.get(1).setText("200");
			fields.get(2).setText("100");
			fields.get(3).setText("100");
		});

		AuditTrailDialogXml reopened = open(ControlPanelActions.AUDIT_TRAIL_XML, AuditTrailDialogXml.class);
		List<JNumericTextField> kept = retentions(reopened);
		assertEquals(List.of("300", "200", "100", "100"), onEdt(() -> kept.stream().map(JTextField::getText).toList()));
		cancel(reopened);
	}

	@Test
	void theDrPlanSettingsLoadAndKeepAChangedThreadCount() throws Exception {
		Action settings = ControlPanelActions.findAction(context, ControlpanelStringBank.DR_PLAN_SETTINGS.name());
		DRPlanSettingsDialog dialog = open(settings, DRPlanSettingsDialog.class);
		List<JSpinner> spinners = onEdt(() -> find(dialog, JSpinner.class));
		assertEquals(List.of(4, 8, 30, 60), onEdt(() -> spinners.stream().map(JSpinner::getValue).toList()));
		ok(dialog, () -> spinners.get(1).setValue(12));

		DRPlanSettingsDialog reopened = open(settings, DRPlanSettingsDialog.class);
		assertEquals(12, onEdt(() -> find(reopened, JSpinner.class).get(1).getValue()));
		cancel(reopened);
	}

	@Test
	void scomKeepsItsServerAndUserAndChecksThePasswords() throws Exception {
		Action scom = ControlPanelActions.findAction(context, ControlpanelStringBank.SCOM_Configuration.name());
		SCOMConfigurationDialog dialog = open(scom, SCOMConfigurationDialog.class);
		List<JTextField> fields = onEdt(() -> find(dialog, JTextField.class));
		SwingUtilities.invokeLater(() -> {
			fields.get(0).setText("scom.corp.local");
			fields.get(1).setText("CORP\\scom");
			fields.get(2).setText("secret1");
			fields.get(3).setText("secret2");
			dialog.getOkButton().doClick();
		});
		assertEquals(telnerex.dialog.DialogStringBank.Passwords_do_not_match.getI18n(), answer(JOptionPane.OK_OPTION, null));
		ok(dialog, () -> fields.get(3).setText("secret1"));

		SCOMConfigurationDialog reopened = open(scom, SCOMConfigurationDialog.class);
		assertEquals(List.of("scom.corp.local", "CORP\\scom"), onEdt(() -> find(reopened, JTextField.class).subList(0, 2).stream().map(JTextField::getText).toList()));
		cancel(reopened);
	}
}
