/*
 * Shows the rows from the subclass's loadRows in a read-only table. The panel is built on the
 * first createFeatureUI call and filled once then. Each refresh empties the model and reloads
 * every row, so loadRows runs at UI creation and again on every refresh.
 */
package telnerex.ida.filerepl;

import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureContext;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A replication monitor: a table of replication pairs (or their attempts) of a node, refreshed on demand.
 */
public abstract class ReplicationMonitorFeature extends AbstractFeature {

	protected final IContext context;
	private final DefaultTableModel model;
	private JPanel panel;

	protected ReplicationMonitorFeature(IContext context, String title, Object[] columns) {
		super(Feature.FeatureType.TABLE, title, null);
		this.context = context;
		// The anonymous model refuses edits for every cell, so the table is display-only.
		this.model = new DefaultTableModel(columns, 0) {
			public boolean isCellEditable(int r, int c) {
				return false;
			}
		};
	}

	/** The rows shown (read from the server). */
	protected abstract List<Object[]> loadRows();

	public Component createFeatureUI() {
		// Later calls return the same panel without reloading; reloading happens only through
		// refresh.
		if (panel == null) {
			panel = new JPanel(new BorderLayout());
			panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
			refresh();
		}
		return panel;
	}

	@Override
	public void refresh() {
		// Emptying the model first keeps rows from piling up across refreshes. If loadRows throws,
		// the table is left empty.
		model.setRowCount(0);
		for (Object[] r : loadRows()) {
			model.addRow(r);
		}
	}

	public boolean supportsAutoRefresh() {
		return true;
	}

	public FeatureContext getFeatureContext() {
		return null;
	}

	public void featureClosed() {
	}

	public DefaultTableModel getModel() {
		return model;
	}
}
