/*
 * Lists the entities of an Associations message in a read-only two-column table: the display
 * string from SecurityUtils and the name of the entity type's constant.
 */
package telnerex.features.security;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.Associations;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The entities an object is associated with, one row per entity (its name and kind).
 */
public class EntityToRoleAssociationsPanel extends JPanel {
	private final IContext context;

	public EntityToRoleAssociationsPanel(IContext context, Component parent, Associations associations) {
		super(new BorderLayout());
		this.context = context;
		// No cell is ever editable, so the table is for display only.
		DefaultTableModel model = new DefaultTableModel(new Object[] { StringBank.NAME.getI18n(), SecurityStringBank.Entity_Type.getI18n() }, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		if (associations != null) {
			// A null associations object leaves the table empty, and an entity without a type gets
			// an empty type cell.
			for (GenericEntity entity : associations.getEntity())
				model.addRow(new Object[] { SecurityUtils.getDisplayString(entity), entity.get_type_() == null ? "" : entity.get_type_().name() });
		}
		add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
	}

	public IContext getContext() {
		return context;
	}
}
