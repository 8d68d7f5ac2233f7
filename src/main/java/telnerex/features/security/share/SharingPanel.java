/*
 * Edits which users and groups get which capabilities on one node. The constructor turns the
 * existing associations into Rows, one per display name, each holding one granted flag per
 * capability in the order of the capabilities list. ShareModel shows the rows as a name column
 * plus one check box column per capability, and writes edits straight into the flags. The Add and
 * Remove buttons change the rows list and refresh the model. getNewSecurityAssociations rebuilds
 * associations from the flags, and the rows list is the one piece of state the model, the buttons
 * and that export all share.
 */
package telnerex.features.security.share;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityUtils;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.SecurityAssociations;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.PermissionEntity;
import telnerex.msgs.CvEntities.UserEntity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Who an object is shared with: one row per user or user group with a check box per capability.
 * The creator's row stays; others are added from the users and groups of the CommCell and removed.
 */
public class SharingPanel extends JPanel {
	private final UserEntity creator;
	private final CapabilityNode node;
	/**
	 * The order is fixed: table column i+1 and index i of every Row's granted array both refer to
	 * capabilities.get(i).
	 */
	private final List<Capability> capabilities;
	private final List<Row> rows = new ArrayList<Row>();
	private final ShareModel model = new ShareModel();
	private final JTable table;
	private final JComboBox candidates = new JComboBox();

	public SharingPanel(IContext context, JDialog parent, UserEntity creator, CapabilityNode node, List<Capability> capabilities,
			SecurityAssociations associations) {
		super(new BorderLayout(5, 5));
		this.creator = creator;
		this.node = node;
		this.capabilities = capabilities;
		table = new JTable(model);
		if (associations != null) {
			for (SecurityAssociationForEntity association : associations.getAssociations()) {
				for (GenericEntity entity : association.getUserOrGroup()) {
					// If an entity has the same display name as an existing row, its flags are
					// merged into that row instead of adding a second one.
					Row row = row(entity);
					// Each permission id is compared with every capability; a permission whose id
					// matches none of them is not shown and is not exported again.
					if (association.getProperties(false) != null)
						for (PermissionEntity permission : association.getProperties(false).getPermissions())
							for (int i = 0; i < capabilities.size(); i++)
								if (capabilities.get(i).getId() == permission.getPermissionId())
									row.granted[i] = true;
				}
			}
		}
		// If the creator is not already listed, row() adds them with every capability checked.
		if (creator != null && creator.getUserName() != null)
			row(creator);
		for (Object o : SecurityUtils.getUsersList(context, null))
			candidates.addItem(new Candidate(((UserInfo) o).getUserEntity()));
		for (Object o : SecurityUtils.getUserGroupsList(context, null))
			candidates.addItem(new Candidate(((GroupInfo) o).getUserGroupEntity()));

		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new Dimension(420, 180));
		add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton add = new JButton(StringBank.ADD.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Candidate c = (Candidate) candidates.getSelectedItem();
				if (c != null) {
					row(c.entity);
					model.fireTableDataChanged();
				}
			}
		});
		JButton remove = new JButton(StringBank.REMOVE.getI18n());
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selected = table.getSelectedRow();
				// The creator's row cannot be removed. The selected index is used directly as the
				// rows index, since this table has no sorter set.
				if (selected >= 0 && !isCreator(rows.get(selected).entity)) {
					rows.remove(selected);
					model.fireTableDataChanged();
				}
			}
		});
		buttons.add(candidates);
		buttons.add(add);
		buttons.add(remove);
		add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * Only a user entity whose user name equals the creator's, ignoring case, counts as the
	 * creator; group entities never do.
	 */
	private boolean isCreator(GenericEntity entity) {
		return creator != null && entity.get_type_() == EntityType.USER_ENTITY && creator.getUserName() != null
				&& creator.getUserName().equalsIgnoreCase(entity.getUserName());
	}

	/**
	 * Rows are keyed by display string, ignoring case, so adding an entity that is already present
	 * returns its row and leaves the list unchanged.
	 */
	private Row row(GenericEntity entity) {
		String name = SecurityUtils.getDisplayString(entity);
		for (Row row : rows)
			if (row.name.equalsIgnoreCase(name))
				return row;
		Row row = new Row(entity, name, capabilities.size());
		if (isCreator(entity))
			java.util.Arrays.fill(row.granted, true);
		rows.add(row);
		return row;
	}

	public CapabilityNode getNode() {
		return node;
	}

	/** The users and groups with the capabilities checked for them. */
	public SecurityAssociations getNewSecurityAssociations() {
		SecurityAssociations associations = new SecurityAssociations();
		for (Row row : rows) {
			SecurityAssociationForEntity association = new SecurityAssociationForEntity();
			for (int i = 0; i < capabilities.size(); i++) {
				if (row.granted[i]) {
					PermissionEntity permission = new PermissionEntity();
					permission.setPermissionId((int) capabilities.get(i).getId());
					permission.setPermissionName(capabilities.get(i).getName());
					permission.set_type_(EntityType.PERMISSION_ENTITY);
					// getProperties(true) is reached only when a capability is checked, so
					// afterwards getProperties(false) is non-null only for rows with at least one
					// grant.
					association.getProperties(true).getPermissions().add(permission);
				}
			}
			// A row with nothing checked produces no association, so unchecking every box drops
			// that user or group from the result. Example: with capabilities A and B, a row with
			// only B checked yields one association holding one permission with B's id and name.
			if (association.getProperties(false) != null) {
				association.getUserOrGroup().add(row.entity);
				associations.getAssociations().add(association);
			}
		}
		return associations;
	}

	private static class Row {
		final GenericEntity entity;
		final String name;
		final boolean[] granted;

		Row(GenericEntity entity, String name, int count) {
			this.entity = entity;
			this.name = name;
			this.granted = new boolean[count];
		}
	}

	private static class Candidate {
		final GenericEntity entity;

		Candidate(GenericEntity entity) {
			this.entity = entity;
		}

		public String toString() {
			return SecurityUtils.getDisplayString(entity);
		}
	}

	private class ShareModel extends AbstractTableModel {
		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return 1 + capabilities.size();
		}

		public String getColumnName(int column) {
			return column == 0 ? StringBank.NAME.getI18n() : capabilities.get(column - 1).getName();
		}

		public Class getColumnClass(int column) {
			return column == 0 ? String.class : Boolean.class;
		}

		public boolean isCellEditable(int row, int column) {
			// The name column and every cell of the creator's row are read-only.
			return column > 0 && !isCreator(rows.get(row).entity);
		}

		public Object getValueAt(int row, int column) {
			return column == 0 ? rows.get(row).name : Boolean.valueOf(rows.get(row).granted[column - 1]);
		}

		public void setValueAt(Object value, int row, int column) {
			// A null or non-Boolean value clears the flag.
			if (column > 0)
				rows.get(row).granted[column - 1] = Boolean.TRUE.equals(value);
		}
	}
}
