/*
 * Modal licensing dialog: a read-only table of license usage loaded from GetLicenseSummaryReq, and
 * an Update License button that sends a chosen file in an ApplyLicenseReq. After a successful
 * update the table is loaded again, so it always shows what the CommServe reports and not what the
 * file contained.
 */
package telnerex.features.licensing;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.features.ServerRequest;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ApplyLicenseReq;
import telnerex.msgs.App.GetLicenseSummaryReq;
import telnerex.msgs.App.GetLicenseSummaryResp;
import telnerex.msgs.App.LicenseUsage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Licensing (control panel): the licenses of the CommCell with what is used of each, and Update
 * License, which sends a license file to the CommServe; the CommServe alone decides what it grants.
 */
public class LicenseDialog extends PDialog {
	/**
	 * No cell can be edited; the column order here must match the order of values in each row that
	 * load adds.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { LicensingStringBank.License.getI18n(),
			LicensingStringBank.License_Type.getI18n(), LicensingStringBank.Purchased.getI18n(), LicensingStringBank.Used.getI18n(),
			LicensingStringBank.Expiry_Date.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public LicenseDialog(IContext context) {
		super(context, BaseFrame.instance(), LicensingStringBank.Licenses.getI18n(), true);
		JPanel page = new JPanel(new BorderLayout(5, 5));
		JScrollPane scroll = new JScrollPane(new JTable(model));
		scroll.setPreferredSize(new Dimension(620, 280));
		page.add(scroll, BorderLayout.CENTER);
		JButton update = new JButton(LicensingStringBank.Update_License.getI18n());
		update.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateLicense();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(update);
		page.add(buttons, BorderLayout.SOUTH);
		tabbedPane.addTab(LicensingStringBank.Licenses.getI18n(), page);
		// Hidden, since the only change the dialog makes, the license update, is sent to the
		// server at once.
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		// Rows are loaded before pack, so the dialog opens with the table already filled.
		load();
		pack();
	}

	private void load() {
		// Rows are cleared first, so loading again after an update replaces them instead of adding
		// duplicates.
		model.setRowCount(0);
		Object reply = ServerRequest.send(getContext(), new GetLicenseSummaryReq());
		// Any other reply leaves the table empty.
		if (reply instanceof GetLicenseSummaryResp) {
			for (LicenseUsage usage : ((GetLicenseSummaryResp) reply).getLicenses())
				model.addRow(new Object[] { usage.getLicenseName(), usage.getLicenseType(), usage.getPurchased(), usage.getUsed(), usage.getExpiryDate() });
		}
	}

	private void updateLicense() {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(LicensingStringBank.Update_License.getI18n());
		// Cancelling the chooser sends nothing.
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		File file = chooser.getSelectedFile();
		ApplyLicenseReq req = new ApplyLicenseReq();
		try {
			// The whole file is read into memory and sent as bytes; its contents are not checked
			// here.
			req.setLicenseFile(Files.readAllBytes(file.toPath()));
		} catch (Exception e) {
			// A file that cannot be read is logged, shown to the user, and not sent.
			Logger.instance().println(new Object[] { "License file ", file, ": ", e });
			Utilities.showErrorMessage(this, e.getMessage());
			return;
		}
		// Only a successful request shows the info message and reloads the table to show the new
		// counts.
		if (ServerRequest.succeeded(getContext(), req)) {
			Utilities.showInfoMessage(this, LicensingStringBank.License_Updated.getI18n(), StringBank.INFORMATION.getI18n());
			load();
		}
	}
}
