/*
 * Builds the Swing tabs of the distributed apps instance dialog around one shared
 * DistributedClusterInstance. getGeneralPanel gives Cassandra clusters a
 * CassandraGeneralInstancePanel and every other type the base general panel, while the details and
 * data access tabs use the same class for every type. The details table holds no copy of the
 * nodes: it reads them from the instance each time it is drawn, so callers call fireDataChanged
 * after changing the node list. isUserInputValid only checks and reports, and updateCVTask copies
 * the fields into the instance without checking them.
 */
package telnerex.ida.distributed;

import telnerex.components.Utilities;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CassandraNode;
import telnerex.msgs.App.DistributedClusterInstance;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/**
 * The tabs of the distributed apps instance dialog, by cluster type: general (name and master node), details (the nodes) and the data access nodes.
 */
public class DistributedInstanceFactory {

	/**
	 * The class is never instantiated; only its static factory methods and nested panels are used.
	 */
	private DistributedInstanceFactory() {
	}

	/** The general tab: instance name and master node (its interface for Hadoop). */
	public static class GeneralInstancePanel extends JPanel {
		protected final DistributedClusterInstance instance;
		protected final GenericEntity entity;
		protected final Object command;
		protected final String nodeName;
		protected final ActionListener listener;
		protected final JTextField nameTf = new JTextField(25);
		/**
		 * Filled from nodeName; getMasterNodeInterface returns its text trimmed.
		 */
		protected final JTextField masterNodeTf = new JTextField(25);

		public GeneralInstancePanel(DistributedClusterInstance instance, GenericEntity entity, Object command, String nodeName, ActionListener listener) {
			this.instance = instance;
			this.entity = entity;
			this.command = command;
			this.nodeName = nodeName;
			this.listener = listener;
			// When the instance has no Instance message or no name, the name field stays empty.
			if (instance.getInstance() != null && instance.getInstance().getInstanceName() != null) {
				nameTf.setText(instance.getInstance().getInstanceName());
			}
			masterNodeTf.setText(nodeName == null ? "" : nodeName);
			Utils.addRow(this, new JLabel(IdaStringBank.Instance_Name.getI18n()), nameTf);
			Utils.addRow(this, new JLabel(IdaStringBank.Master_Node.getI18n()), masterNodeTf);
			// Called from this constructor, before fillRemaining, so subclass rows such as the
			// Cassandra Java home go in before it; subclass fields with their own initializers are
			// not yet set when this runs.
			addFields();
			Utils.fillRemaining(this);
		}

		/** The cluster type's own fields. */
		protected void addFields() {
		}

		/** The interface (host name) of the master node. */
		public String getMasterNodeInterface() {
			// A blank field gives an empty string, never null.
			return masterNodeTf.getText().trim();
		}

		public boolean isUserInputValid() {
			// A name of only spaces counts as empty; the error is shown with this panel as its
			// parent.
			if (nameTf.getText().trim().length() == 0) {
				Utilities.showErrorMessage(this, IdaStringBank.Please_enter_the_instance_name.getI18n());
				return false;
			}
			return true;
		}

		/** Copies the fields into the instance. */
		public void updateCVTask() {
			// Needs instance.getInstance() to be set, which the constructor does not require; the
			// name is stored trimmed.
			instance.getInstance().setInstanceName(nameTf.getText().trim());
		}
	}

	/** The details tab: the nodes of the cluster, as a table. */
	public static class TableBindingPanel extends JPanel {
		protected final DistributedClusterInstance instance;
		protected final AbstractTableModel model;

		public TableBindingPanel(final DistributedClusterInstance instance, ActionListener listener) {
			super(new BorderLayout());
			this.instance = instance;
			// Every method calls nodes() again, so the table shows the instance's current node
			// list rather than a snapshot.
			this.model = new AbstractTableModel() {
				public int getRowCount() {
					return nodes().size();
				}

				public int getColumnCount() {
					// Three columns: node IP address, client name and data directory.
					return 3;
				}

				public String getColumnName(int c) {
					return c == 0 ? IdaStringBank.Node.getI18n() : c == 1 ? IdaStringBank.Client.getI18n() : IdaStringBank.Data_Directory.getI18n();
				}

				public Object getValueAt(int r, int c) {
					// Row r is the r-th Cassandra node; for example row 0, column 1 is the first
					// node's client name, or "" when that node has no client entity.
					CassandraNode n = nodes().get(r);
					if (c == 0) {
						return n.getIpAddress();
					}
					if (c == 1) {
						ClientEntity ce = n.getClientNode();
						return ce == null ? "" : ce.getClientName();
					}
					return n.getDataDir();
				}
			};
			add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		}

		protected List<CassandraNode> nodes() {
			// With no cluster config or no Cassandra config, a new empty list is returned, so the
			// table shows zero rows and getValueAt is not reached.
			if (instance.getClusterConfig() == null || instance.getClusterConfig().getCassandraConfig() == null) {
				return new ArrayList<>();
			}
			return instance.getClusterConfig().getCassandraConfig().getNodes();
		}

		/** The nodes changed: the table is shown again. */
		public void fireDataChanged() {
			// Needed after the node list is changed in place, because the model keeps no copy and
			// Swing only redraws when it is told.
			model.fireTableDataChanged();
		}
	}

	/** The data access nodes (the clients that run the backups of the cluster). */
	public static class DistributedClientSelectionPanel extends JPanel {
		protected final DistributedClusterInstance instance;
		private final JTextField masterNodeTf = new JTextField(25);

		/**
		 * The master node field starts empty; nothing is read from the instance.
		 */
		public DistributedClientSelectionPanel(DistributedClusterInstance instance) {
			this.instance = instance;
			Utils.addRow(this, new JLabel(IdaStringBank.Master_Node.getI18n()), masterNodeTf);
			Utils.fillRemaining(this);
		}

		public String getMasterNodeInterface() {
			return masterNodeTf.getText().trim();
		}

		public boolean isUserInputValid() {
			// Accepts any input, an empty master node included.
			return true;
		}
	}

	/**
	 * Same as the five-argument form with a null listener.
	 */
	public static GeneralInstancePanel getGeneralPanel(DistributedClusterInstance instance, GenericEntity entity, Object command, String nodeName) {
		return getGeneralPanel(instance, entity, command, nodeName, null);
	}

	public static GeneralInstancePanel getGeneralPanel(DistributedClusterInstance instance, GenericEntity entity, Object command, String nodeName,
			ActionListener listener) {
		// Only CASSANDRA has its own subclass; every other type, null and UNKNOWN included, gets
		// the base panel.
		if (instance.getClusterType() == DistributedClusterType.CASSANDRA) {
			return new CassandraGeneralInstancePanel(instance, entity, command, nodeName, listener);
		}
		return new GeneralInstancePanel(instance, entity, command, nodeName, listener);
	}

	public static TableBindingPanel getDetailPanel(DistributedClusterInstance instance, ActionListener listener) {
		return new TableBindingPanel(instance, listener);
	}

	public static DistributedClientSelectionPanel getIDAPanel(DistributedClusterInstance instance) {
		return new DistributedClientSelectionPanel(instance);
	}
}
