/*
 * Finds media by a barcode pattern and lists them in a read-only table. find() runs from the Find
 * button or from Enter in the barcode field. It clears the table, sends a FindMediaReq capped at
 * MAX_COUNT results and adds one row for each returned MediaInfo. The six columns follow the order
 * of the values in each added row.
 */
package telnerex.mediamanagement.dialog;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.ServerRequest;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.MediaManager.FindMediaReq;
import telnerex.msgs.MediaManager.FindMediaResp;
import telnerex.msgs.MediaManager.MediaInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Find Media: the media whose barcode matches a pattern (* and ? as wildcards), with where they
 * are and what they hold.
 */
public class FindMediaInfoDialog extends PDialog {
	/** Most media one search lists. */
	private static final int MAX_COUNT = 1000;

	private final JTextField barcode = new JTextField(20);
	/**
	 * The cells are read-only; the table only shows search results.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { MediamanagementStringBank.Barcode.getI18n(),
			MediamanagementStringBank.Library.getI18n(), MediamanagementStringBank.Media_Group.getI18n(), MediamanagementStringBank.Location.getI18n(),
			MediamanagementStringBank.Status.getI18n(), MediamanagementStringBank.Storage_Policy.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public FindMediaInfoDialog(IContext context) {
		super(context, BaseFrame.instance(), MediamanagementStringBank.Find_Media.getI18n(), true);
		JPanel page = new JPanel(new BorderLayout(5, 5));
		JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT));
		search.add(new JLabel(MediamanagementStringBank.Barcode.getI18n()));
		search.add(barcode);
		JButton find = new JButton(MediamanagementStringBank.Find.getI18n());
		ActionListener doFind = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				find();
			}
		};
		find.addActionListener(doFind);
		// Enter in the barcode field runs the same search as the Find button.
		barcode.addActionListener(doFind);
		search.add(find);
		page.add(search, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(new JTable(model));
		scroll.setPreferredSize(new Dimension(680, 280));
		page.add(scroll, BorderLayout.CENTER);
		tabbedPane.addTab(MediamanagementStringBank.Find_Media.getI18n(), page);
		// Only OK closes the dialog; Cancel and Help are hidden.
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	private void find() {
		String pattern = barcode.getText().trim();
		// A blank or whitespace-only pattern shows an error and sends no request.
		if (pattern.length() == 0) {
			Utilities.showErrorMessage(this, MediamanagementStringBank.Enter_Barcode.getI18n());
			return;
		}
		// The previous results are cleared before the request, so a failed request leaves an empty
		// table and no message.
		model.setRowCount(0);
		FindMediaReq req = new FindMediaReq();
		req.setBarcodePattern(pattern);
		// Asks for at most 1000 media, so a broad pattern such as "*" lists no more than that.
		req.setMaxCount(MAX_COUNT);
		Object reply = ServerRequest.send(getContext(), req);
		if (reply instanceof FindMediaResp) {
			for (MediaInfo media : ((FindMediaResp) reply).getMedia())
				model.addRow(new Object[] { media.getBarcode(), media.getLibrary(), media.getMediaGroup(), media.getLocation(), media.getStatus(),
						media.getStoragePolicy() });
			// The no-match message appears only for a reply that arrived with no media, not for a
			// failed request.
			if (model.getRowCount() == 0)
				Utilities.showInfoMessage(this, MediamanagementStringBank.No_Media_Found.getI18n());
		}
	}
}
