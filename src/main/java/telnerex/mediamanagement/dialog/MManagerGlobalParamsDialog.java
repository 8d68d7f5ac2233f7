/*
 * Shows the CommCell's media management parameters from the shared StorageAdminsNode. The base
 * constructor registers the dialog with the node and has it load its properties. The MMParameter
 * and HardwareMaintenance subclass constructors then read the node's lists and turn them into
 * read-only table tabs with table(), and finish() sizes and places the dialog. As a DataCollector,
 * the dialog writes the body of a barcode pattern request from the item the node currently holds.
 */
package telnerex.mediamanagement.dialog;

import telnerex.components.StringBank;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.cte.util.Logger;
import telnerex.net.BarcodePatternItem;
import telnerex.net.DataCollector;
import telnerex.net.MMConfigurationItem;
import telnerex.net.UTFOuputStream;
import telnerex.treenode.StorageAdminsNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The media management parameters of the CommCell, as the Storage Resources node loads them:
 * MMParameter shows the configuration parameters and the barcode patterns, HardwareMaintenance
 * the media expiration and the drive and library cleaning thresholds.
 */
public class MManagerGlobalParamsDialog extends PDialog implements DataCollector {
	protected final StorageAdminsNode node;
	private final JList availableList = new JList(new SortedListModel());

	public MManagerGlobalParamsDialog(IContext context, boolean runWithLock, String title) {
		super(context, BaseFrame.instance(), title, true);
		node = StorageAdminsNode.instance(context);
		// Registration comes before loadProperties. Because this is the super constructor, the
		// subclass constructors read the node's lists only after the load has been asked for.
		node.setMManagerGlobalParams(this);
		node.loadProperties();
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
	}

	/** The barcode patterns shown (BarcodePatternItem rows of a SortedListModel). */
	public JList getAvailableList() {
		return availableList;
	}

	/**
	 * The barcode pattern control request (MSG_BARCODE_PATTERN_CONTROL): the pattern the node
	 * operates on, its operation id (add, edit, delete, confirmed delete) set in the item.
	 */
	public void writeData(int messageType, UTFOuputStream dout, int dataSize) {
		// With no pattern item held by the node, nothing is written.
		BarcodePatternItem item = node.getBarcodePatternItem();
		if (item == null)
			return;
		try {
			// The body is a count of 1, the item, and then an end marker.
			dout.writeInt(1);
			dout.writeBarcodePatternItem(item);
			dout.writeEndItem();
		} catch (IOException e) {
			// A write error is only logged, so the caller gets no exception.
			Logger.instance().println(e);
		}
	}

	protected static JScrollPane table(String[] columns, Vector rows) {
		DefaultTableModel model = new DefaultTableModel(columns, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// A row that is a Vector becomes one table row as it is; any other value becomes a
		// one-cell row. Example: a Vector of 5 values fills 5 columns, and a String fills only the
		// first.
		for (Object row : rows)
			if (row instanceof Vector)
				model.addRow((Vector) row);
			else
				model.addRow(new Object[] { row });
		return new JScrollPane(new JTable(model));
	}

	protected void finish() {
		// The size is fixed rather than packed, so large tables scroll inside 620 by 460.
		setSize(620, 460);
		setLocationRelativeTo(BaseFrame.instance());
	}

	/** Configuration parameters and barcode patterns. */
	public static class MMParameter extends MManagerGlobalParamsDialog {

		public MMParameter(IContext context, boolean runWithLock) {
			super(context, runWithLock, MediamanagementStringBank.Media_Management_Parameters.getI18n());
			Vector rows = new Vector();
			Vector params = node.getConfigurationDBParams();
			// A null parameter list is treated as empty, giving a table with headers and no rows.
			for (Object o : params == null ? new Vector() : params) {
				MMConfigurationItem item = (MMConfigurationItem) o;
				Vector row = new Vector();
				row.add(item.paramName);
				// The name comes first, then one cell for each value type from CONFIG_VALUE to
				// CONFIG_MAX in numeric order, skipping the description and type ids. The
				// description comes last.
				for (int type = MMConfigurationItem.CONFIG_VALUE; type <= MMConfigurationItem.CONFIG_MAX; type++) {
					if (type != MMConfigurationItem.CONFIG_DESCRIPTION && type != MMConfigurationItem.CONFIG_TYPE)
						row.add(item.getValueAsObject(type));
				}
				row.add(item.getDescription());
				rows.add(row);
			}
			tabbedPane.addTab(StringBank.GENERAL.getI18n(), table(new String[] { StringBank.NAME.getI18n(), MediamanagementStringBank.Value.getI18n(),
					MediamanagementStringBank.Minimum.getI18n(), MediamanagementStringBank.Maximum.getI18n(), StringBank.DESCRIPTION_1.getI18n() }, rows));

			final SortedListModel patterns = (SortedListModel) getAvailableList().getModel();
			Vector list = node.getBarCodePatternList();
			// A null pattern list leaves the list empty; the SortedListModel keeps the patterns in
			// its own order.
			for (Object o : list == null ? new Vector() : list)
				patterns.addElement(o);
			JButton remove = new JButton(StringBank.DELETE.getI18n());
			remove.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Delete acts only when a pattern is selected. The removal is left to the
					// node, and this handler does not change the list.
					Object selected = getAvailableList().getSelectedValue();
					if (selected != null)
						node.removeBarCodePatternItem((BarcodePatternItem) selected);
				}
			});
			JPanel page = new JPanel(new BorderLayout(5, 5));
			page.add(new JScrollPane(getAvailableList()), BorderLayout.CENTER);
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(remove);
			page.add(buttons, BorderLayout.SOUTH);
			tabbedPane.addTab(MediamanagementStringBank.Barcode_Patterns.getI18n(), page);
			finish();
		}
	}

	/** Media expiration and cleaning thresholds of drives and libraries. */
	public static class HardwareMaintenance extends MManagerGlobalParamsDialog {

		public HardwareMaintenance(IContext context, boolean runWithLock) {
			super(context, runWithLock, MediamanagementStringBank.Hardware_Maintenance.getI18n());
			Vector expiration = node.getMediaExpirationParams();
			// Each null vector from the node shows as a table with headers and no rows.
			tabbedPane.addTab(MediamanagementStringBank.Media_Expiration.getI18n(), table(new String[] {
					MediamanagementStringBank.Media_Type.getI18n(), MediamanagementStringBank.Soft_Errors.getI18n(),
					MediamanagementStringBank.Years.getI18n(), MediamanagementStringBank.Reuse.getI18n(), MediamanagementStringBank.Hard_Errors.getI18n(),
					MediamanagementStringBank.Short_Length_Durability.getI18n() }, expiration == null ? new Vector() : expiration));
			Vector drives = node.getDriveCleanupParams();
			tabbedPane.addTab(MediamanagementStringBank.Drive_Cleaning.getI18n(),
					table(new String[] { MediamanagementStringBank.Drive_Cleaning.getI18n() }, drives == null ? new Vector() : drives));
			Vector libraries = node.getLibraryCleanupParams();
			tabbedPane.addTab(MediamanagementStringBank.Library_Cleaning.getI18n(),
					table(new String[] { MediamanagementStringBank.Library_Cleaning.getI18n() }, libraries == null ? new Vector() : libraries));
			finish();
		}
	}
}
