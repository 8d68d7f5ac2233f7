/*
 * Shows the server's arrays in a single-selection table backed by the filers list. Each of Add,
 * Edit and Delete either opens the array dialog or sends a delete request, then reloads the whole
 * list from the server through load. The table model reads the filers list on every call, so load
 * refills the list and then signals the table. Cancel and Help are hidden.
 */
package telnerex.features.filerManagement;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.EVGui.MMSMAssocType;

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
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Array management (control panel): the arrays of the CommCell with Add, Edit and Delete. Opened
 * from a NAS subclient template it lists the NetApp arrays only.
 */
public class FilerUserNameMangementXML extends PDialog {
	/**
	 * When true, only arrays whose vendor name matches the localized NetApp text are listed;
	 * assocId is passed to every add and edit dialog.
	 */
	private final boolean nasOnly;
	private final int assocId;
	private final List<FilerElement> filers = new ArrayList<FilerElement>();
	private final FilerTableModel model = new FilerTableModel();
	private final JTable table = new JTable(model);

	public FilerUserNameMangementXML(IContext context) {
		// Unfiltered listing with association id 0.
		this(context, false, 0);
	}

	public FilerUserNameMangementXML(IContext context, boolean nasOnly, int assocId) {
		super(context, BaseFrame.instance(), FilerManagementStringBank.Array_Management.getI18n(), true);
		this.nasOnly = nasOnly;
		this.assocId = assocId;
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JPanel page = new JPanel(new BorderLayout(5, 5));
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new Dimension(640, 260));
		page.add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button(StringBank.ADD.getI18n(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				add();
			}
		}));
		buttons.add(button(StringBank.EDIT.getI18n(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				edit();
			}
		}));
		buttons.add(button(StringBank.DELETE.getI18n(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delete();
			}
		}));
		page.add(buttons, BorderLayout.SOUTH);
		tabbedPane.addTab(FilerManagementStringBank.Array_Management.getI18n(), page);
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		// The table is filled before pack sizes the dialog.
		load();
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	private static JButton button(String text, ActionListener listener) {
		JButton button = new JButton(text);
		button.addActionListener(listener);
		return button;
	}

	private void load() {
		filers.clear();
		for (FilerElement el : new ArrayServiceXML(getContext(), true).getArrays()) {
			// String.matches treats the localized text as a regular expression that must match the
			// whole vendor name, so a name with extra words is left out.
			if (!nasOnly || el.getSnapEngineIdName().getName().matches(FilerManagementStringBank.NetApp.getI18n()))
				filers.add(el);
		}
		// The model reads filers directly, so the table redraws only after this signal.
		model.fireTableDataChanged();
	}

	private FilerElement selected() {
		int row = table.getSelectedRow();
		if (row < 0) {
			Utilities.showErrorMessage(this, FilerManagementStringBank.Select_An_Array.getI18n());
			return null;
		}
		// Converts the view row to the model row, in case the table is sorted.
		return filers.get(table.convertRowIndexToModel(row));
	}

	private void add() {
		// The add dialog gets a copy of the list, so its duplicate check sees the current arrays
		// but its append never touches this table's list; the table changes only through load
		// after a save.
		FilerManagementDialogXML dialog = new FilerManagementDialogXML(getContext(), MMSMAssocType.MMSM_AT_ARRAY, assocId, true, new ArrayList<FilerElement>(filers));
		dialog.setVisible(true);
		if (dialog.isSaved())
			load();
	}

	private void edit() {
		FilerElement el = selected();
		if (el == null)
			return;
		// The edit dialog gets the listed object itself and writes into it.
		FilerManagementDialogXML dialog = new FilerManagementDialogXML(getContext(), MMSMAssocType.MMSM_AT_ARRAY, assocId, el, true);
		dialog.setVisible(true);
		// also when not saved: an OK that the server refused has put its values into el
		load();
	}

	private void delete() {
		FilerElement el = selected();
		if (el == null)
			return;
		if (Utilities.showYesNoMessage(FilerManagementStringBank.Error_Prior_Deleting_Array_Info.getI18n(), StringBank.DELETE.getI18n(),
				JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
			return;
		// The list is reloaded only when the server reports that the delete succeeded.
		if (new ArrayServiceXML(getContext(), true).sendDeleteRequest(el.getControlId()))
			load();
	}

	/**
	 * Defines no setValueAt and keeps AbstractTableModel's default isCellEditable, so the cells
	 * are read-only.
	 */
	private class FilerTableModel extends AbstractTableModel {
		private final String[] columns = { StringBank.NAME.getI18n(), FilerManagementStringBank.Control_Host.getI18n(),
				FilerManagementStringBank.Enabled.getI18n(), FilerManagementStringBank.User_Name.getI18n(),
				FilerManagementStringBank.Snap_Vendor_Name.getI18n(), FilerManagementStringBank.Type.getI18n(),
				FilerManagementStringBank.Description.getI18n() };

		public int getRowCount() {
			return filers.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		public String getColumnName(int column) {
			return columns[column];
		}

		/**
		 * The cases follow the order of the columns array; the default case serves the last
		 * column, the description.
		 */
		public Object getValueAt(int row, int column) {
			FilerElement el = filers.get(row);
			switch (column) {
			case 0:
				return el.getArrayId();
			case 1:
				return el.getHostname();
			case 2:
				return el.isArrayStatus();
			case 3:
				return el.getUserPassword().getUserName();
			case 4:
				return el.getSnapEngineIdName().getName();
			case 5:
				return FilerInfoList.getType(el);
			default:
				return el.getDescription();
			}
		}
	}
}
