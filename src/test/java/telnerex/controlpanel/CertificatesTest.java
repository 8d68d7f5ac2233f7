/*
 * Opens Certificate Administration through the control panel action and checks that the table
 * lists the loaded data's certificates in their order. It revokes the second row after confirming,
 * then checks that the state is still shown after closing and reopening the dialog.
 */
package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commserve.CommCellData;
import telnerex.features.certificate.CertificateDialog;
import telnerex.features.certificate.CertificateStringBank;
import telnerex.msgs.App.CertificateInfo;
import telnerex.sys.RuntimeContext;

/**
 * Control panel > Certificate Administration lists the client certificates of the CommServe
 * stand-in's data; a revoked one reads back as revoked.
 */
class CertificatesTest {

	/**
	 * Kept so the test can compare the table's client column with the loaded certificates.
	 */
	private static CommCellData data;

	@BeforeAll
	static void console() throws Exception {
		data = load();
		login(data);
	}

	@Test
	void aRevokedCertificateReadsBackAsRevoked() throws Exception {
		Action certificates = ControlPanelActions.findAction(RuntimeContext.instance().getMasterCSContext(),
				ControlpanelStringBank.Certificate_Administration.name());
		// Queued on the event thread so this thread stays free to wait for the dialog.
		SwingUtilities.invokeLater(() -> certificates.actionPerformed(null));
		CertificateDialog dialog = waitFor(() -> showing(CertificateDialog.class, null));
		JTable table = onEdt(() -> find(dialog, JTable.class).get(0));
		List<String> clients = new ArrayList<String>();
		for (CertificateInfo certificate : data.getCertificates())
			clients.add(certificate.getClientName());
		assertEquals(clients, onEdt(() -> column(table, 0)));

		SwingUtilities.invokeLater(() -> {
			// Row 1 is the second certificate, the one expected to read Revoked later.
			table.setRowSelectionInterval(1, 1);
			button(dialog, CertificateStringBank.Revoke.getI18n()).doClick();
		});
		answer(JOptionPane.YES_OPTION, null);
		// Polled, since the state column changes only once the revoke has been carried out.
		waitFor(() -> "Revoked".equals(table.getValueAt(1, 4)) ? true : null);
		cancel(dialog);

		SwingUtilities.invokeLater(() -> certificates.actionPerformed(null));
		// The closed first dialog is passed here, where the first lookup passed null.
		CertificateDialog reopened = waitFor(() -> showing(CertificateDialog.class, dialog));
		// Three rows with only the second revoked: the change reached the selected row alone and
		// was read back after reopening.
		assertEquals(List.of("Active", "Revoked", "Active"), onEdt(() -> column(find(reopened, JTable.class).get(0), 4)));
		cancel(reopened);
	}

	private static List<Object> column(JTable table, int column) {
		List<Object> values = new ArrayList<Object>();
		for (int row = 0; row < table.getRowCount(); row++)
			values.add(table.getValueAt(row, column));
		return values;
	}
}
