/*
 * Manages client certificates: lists the certificates fetched with GetCertificatesReq in a table
 * and offers Renew and Revoke for the selected row. Each button confirms with the user and sends a
 * CertificateOperationReq. After a successful request it reloads the whole list from the server.
 * The certificates list is shared by the buttons, load and the table model, which reads rows
 * straight from it.
 */
package telnerex.features.certificate;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.ServerRequest;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.CertificateInfo;
import telnerex.msgs.App.CertificateOperationReq;
import telnerex.msgs.App.GetCertificatesReq;
import telnerex.msgs.App.GetCertificatesResp;
import telnerex.msgs.Common.OperationType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Certificate administration (control panel): the client certificates the CommServe issued, with
 * Renew and Revoke for the selected one.
 */
public class CertificateDialog extends PDialog {
	private final List<CertificateInfo> certificates = new ArrayList<CertificateInfo>();
	private final CertificateModel model = new CertificateModel();
	private final JTable table = new JTable(model);

	public CertificateDialog(IContext context) {
		super(context, BaseFrame.instance(), CertificateStringBank.Certificate_Administration.getI18n(), true);
		JPanel page = new JPanel(new BorderLayout(5, 5));
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new Dimension(640, 280));
		page.add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// Renew is sent as operation ENABLE and Revoke as DISABLE.
		buttons.add(button(CertificateStringBank.Renew.getI18n(), OperationType.ENABLE));
		buttons.add(button(CertificateStringBank.Revoke.getI18n(), OperationType.DISABLE));
		page.add(buttons, BorderLayout.SOUTH);
		tabbedPane.addTab(CertificateStringBank.Certificates.getI18n(), page);
		// Hides the inherited Cancel and Help buttons.
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		// Loads before pack so the table holds the data when the dialog is sized.
		load();
		pack();
	}

	private JButton button(final String text, final OperationType operation) {
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				if (row < 0) {
					Utilities.showErrorMessage(CertificateDialog.this, CertificateStringBank.Select_A_Certificate.getI18n());
					return;
				}
				// Maps the view row to the model index, so the lookup stays right if the table is
				// ever sorted or filtered.
				CertificateInfo certificate = certificates.get(table.convertRowIndexToModel(row));
				// Anything but Yes, including closing the prompt, cancels the operation.
				if (Utilities.showYesNoMessage(text + ": " + certificate.getClientName() + "?", text, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
					return;
				CertificateOperationReq req = new CertificateOperationReq();
				req.setOperation(operation);
				req.setCertificate(certificate);
				// Reloads only when the server accepted the request; failures are reported by
				// ServerRequest.
				if (ServerRequest.succeeded(getContext(), req))
					load();
			}
		});
		return button;
	}

	private void load() {
		// Clears first, so a failed or unexpected reply leaves an empty table rather than stale
		// rows.
		certificates.clear();
		Object reply = ServerRequest.send(getContext(), new GetCertificatesReq());
		if (reply instanceof GetCertificatesResp)
			certificates.addAll(((GetCertificatesResp) reply).getCertificates());
		// Tells the table that all rows changed, since the list was replaced wholesale.
		model.fireTableDataChanged();
	}

	private class CertificateModel extends AbstractTableModel {
		/**
		 * Column order here must match the cases in getValueAt.
		 */
		private final String[] columns = { CertificateStringBank.Client.getI18n(), CertificateStringBank.Issued_To.getI18n(),
				CertificateStringBank.Valid_From.getI18n(), CertificateStringBank.Valid_To.getI18n(), StringBank.STATUS.getI18n() };

		public int getRowCount() {
			return certificates.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		public String getColumnName(int column) {
			return columns[column];
		}

		public Object getValueAt(int row, int column) {
			CertificateInfo c = certificates.get(row);
			switch (column) {
			case 0:
				return c.getClientName();
			case 1:
				return c.getIssuedTo();
			case 2:
				return c.getValidFrom();
			case 3:
				return c.getValidTo();
			default:
				// Column 4 and any other index give the status.
				return c.getStatus();
			}
		}
	}
}
