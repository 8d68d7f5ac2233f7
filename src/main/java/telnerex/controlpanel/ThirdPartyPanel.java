package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.ClientThirdPartyAppProp;
import telnerex.msgs.App.NameValueMap;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The Third Party page of a regular external application: the properties the application was
 * registered with, as name and value, shown as they are (the dialog does not send them back).
 */
public class ThirdPartyPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final ClientThirdPartyAppOperation operation;
	/**
	 * Cells are read-only; the two columns are the name and the value of each property.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { StringBank.NAME.getI18n(),
			telnerex.mediamanagement.MediamanagementStringBank.Value.getI18n() }, 0) {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public ThirdPartyPanel(IContext context, ClientThirdPartyAppOperation operation) {
		super(new BorderLayout());
		this.context = context;
		this.operation = operation;
		add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
	}

	public IContext getContext() {
		return context;
	}

	public ClientThirdPartyAppOperation getOperation() {
		return operation;
	}

	/** Shows the properties of the application. */
	public void fillDetails(ClientThirdPartyAppProp app) {
		// Clears the rows first, so that filling again for another application replaces the old
		// rows instead of adding to them.
		model.setRowCount(0);
		// With no property list (getProps(false) gives null) the table is left empty.
		if (app.getProps(false) == null)
			return;
		for (NameValueMap property : app.getProps().getNameValues()) {
			// A single value is shown as it is; otherwise all the values are joined, so values a
			// and b show as "a, b".
			String value = property.getValue() != null ? property.getValue() : String.join(", ", property.getValues());
			model.addRow(new Object[] { property.getName(), value });
		}
	}

	/** The page shows what the application holds: nothing here can be wrong. */
	public boolean isUserInputValid() {
		return true;
	}
}
