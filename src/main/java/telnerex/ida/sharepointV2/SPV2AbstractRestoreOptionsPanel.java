/*
 * Swing panel that lists the restore objects of one type in a three-column table (name, restore-as
 * name, destination path) and writes the edits back into the elements. getPanel builds the right
 * subclass, setCrossMachineRestore changes which cells can be edited, and isDataValid and getPaths
 * read the results. Both of those first commit any cell that is still being edited.
 */
package telnerex.ida.sharepointV2;

import telnerex.client.ClientNode;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A tab of a SharePoint database restore: the objects of one type with the name (and path) each is restored to; a restore to another machine can change them.
 */
public abstract class SPV2AbstractRestoreOptionsPanel extends JPanel {

	protected final IContext context;
	protected final int type;
	/**
	 * Row i of the model stands for elements.get(i); getPaths depends on this order.
	 */
	protected final List<SharePointV2ContentElement> elements;
	protected final int srcClientId;
	/**
	 * isCellEditable reads this on every edit, so a change takes effect without rebuilding the
	 * table.
	 */
	protected boolean crossMachineRestore;
	protected ClientNode destinationClient;
	protected final DefaultTableModel model;
	protected final JTable table;

	protected SPV2AbstractRestoreOptionsPanel(IContext context, int type, List<SharePointV2ContentElement> elements, int srcClientId) {
		super(new BorderLayout());
		this.context = context;
		this.type = type;
		this.elements = elements;
		this.srcClientId = srcClientId;
		model = new DefaultTableModel(new Object[] { CommonStringBank.Name.getI18n(), CommonStringBank.Restore_as.getI18n(),
				CommonStringBank.Destination_path.getI18n() }, 0) {
			public boolean isCellEditable(int r, int c) {
				// && binds tighter than ||. Column 1 is always editable, column 2 only for a
				// cross-machine restore, and column 0 never.
				return c == 1 || c == 2 && crossMachineRestore;
			}
		};
		// Rows are added in list order, so each row index matches its element index.
		for (SharePointV2ContentElement e : elements) {
			model.addRow(new Object[] { e.getName(), e.getDestinationName(), e.getDestinationPath() });
		}
		table = new JTable(model);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** The panel of the tab of the type given (4: site collections). */
	public static SPV2AbstractRestoreOptionsPanel getPanel(IContext context, int type, List elements, int srcClientId) {
		// Copies the raw list, casting each item; an item that is not a SharePointV2ContentElement
		// throws ClassCastException here.
		List<SharePointV2ContentElement> l = new ArrayList<>();
		for (Object o : elements) {
			l.add((SharePointV2ContentElement) o);
		}
		// Type 4 gets SiteCollectionRestoreOptionsPanel. Any other type gets an empty anonymous
		// subclass, because this class is abstract.
		if (type == 4) {
			return new SiteCollectionRestoreOptionsPanel(context, type, l, srcClientId);
		}
		return new SPV2AbstractRestoreOptionsPanel(context, type, l, srcClientId) {
		};
	}

	protected void stopEditing() {
		// Commits an open cell editor, so text still being typed reaches the model before it is
		// read.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	/** Every object keeps a name. */
	public boolean isDataValid() {
		stopEditing();
		for (int i = 0; i < model.getRowCount(); i++) {
			// Checks only column 1. The first blank or all-space name shows the error and returns,
			// so later rows are not checked.
			if (String.valueOf(model.getValueAt(i, 1)).trim().length() == 0) {
				Utilities.showErrorMessage(this, CommonStringBank.Please_enter_a_name_for_each_object.getI18n());
				return false;
			}
		}
		return true;
	}

	/** The paths restored, with their new names. */
	public List<String> getPaths() {
		stopEditing();
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < elements.size(); i++) {
			SharePointV2ContentElement e = elements.get(i);
			// Writes the trimmed edits back into the element (for example "  Sales " becomes
			// "Sales") before asking it for its restore path. The elements are changed in place.
			e.setDestinationName(String.valueOf(model.getValueAt(i, 1)).trim());
			e.setDestinationPath(String.valueOf(model.getValueAt(i, 2)).trim());
			paths.add(e.getRestorePath());
		}
		return paths;
	}

	public void setCrossMachineRestore(boolean crossMachineRestore) {
		this.crossMachineRestore = crossMachineRestore;
	}

	public void setDestinationClient(ClientNode client) {
		this.destinationClient = client;
	}
}
