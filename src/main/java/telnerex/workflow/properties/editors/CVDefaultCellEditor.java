package telnerex.workflow.properties.editors;

import telnerex.cte.component.dock.IContext;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.SchemaPropertyRow;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Combo box editor of an entity property: offers the known entities and the tree's optional
 * values; when the type allows it a name can be typed too. The value is the picked wrapper or
 * the typed text, which the row's type turns into the stored node.
 */
public class CVDefaultCellEditor extends CVCellEditor {

	private final SchemaPropertyRow tree;
	private final CVDefaultCellEditorModel model;
	private final IContext context;
	private final Component parent;
	private final JComboBox combo;

	public CVDefaultCellEditor(SchemaPropertyRow row, SchemaPropertyRow tree, CVDefaultCellEditorModel model, IContext context, Component parent) {
		super(row);
		this.tree = tree;
		this.model = model;
		this.context = context;
		this.parent = parent;
		combo = new JComboBox(model);
		// Typing is allowed when the row has no type or its type allows it.
		combo.setEditable(row.getType() == null || row.getType().isEditable());
		combo.addActionListener(e -> {
			// Swing sends "comboBoxEdited" when Enter is pressed in the editable field; ending the
			// edit there commits the typed value.
			if ("comboBoxEdited".equals(e.getActionCommand()))
				stopCellEditing();
		});
	}

	public SchemaPropertyRow getTree() {
		return tree;
	}

	public IContext getContext() {
		return context;
	}

	public Component getParent() {
		return parent;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		String text = value == null ? "" : value.toString();
		Object item = model.find(text);
		// The cell text is matched to a choice ignoring case; otherwise it is shown exactly as
		// typed.
		combo.setSelectedItem(item != null ? item : text);
		return combo;
	}

	@Override
	public Object getCellEditorValue() {
		// In an editable combo the typed text is read from the field, since the selected item may
		// not reflect it yet.
		Object value = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();
		if (value instanceof String) {
			// Typed text that names a choice returns the choice itself, e.g. a wrapper, so the
			// type receives the entity rather than its name.
			Object item = model.find((String) value);
			if (item != null)
				return item;
		}
		return value;
	}
}
