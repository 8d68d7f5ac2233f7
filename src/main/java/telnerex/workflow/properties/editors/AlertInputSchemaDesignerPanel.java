/*
 * Edits, removes and reorders the top-level input definitions of a SchemaEditorPanel. Each action
 * takes the XMLSchema of the selected row and changes the children list of the editor's schema in
 * place. It keeps the value elements under the editor's input element in step, then calls reload
 * so the rows are rebuilt from the schema. Only the constructor calls updateButtons here, so the
 * buttons follow the selection only when an owner calls it again.
 */
package telnerex.workflow.properties.editors;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.properties.comp.InputParamCreationDialog;
import telnerex.workflow.properties.comp.SchemaPropertyRow;

import java.awt.GridLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdom2.Element;

/**
 * Buttons beside a schema editor that change the definitions of its top-level inputs: edit,
 * remove, move up and down. Removing an input also drops its values.
 */
public class AlertInputSchemaDesignerPanel extends JPanel {

	private final SchemaEditorPanel editor;
	private final IContext context;
	private final boolean editable;
	private final JButton editButton = new JButton(WorkflowStringBank.Edit.getI18n());
	private final JButton removeButton = new JButton(WorkflowStringBank.Remove.getI18n());
	private final JButton upButton = new JButton(WorkflowStringBank.Up.getI18n());
	private final JButton downButton = new JButton(WorkflowStringBank.Down.getI18n());

	public AlertInputSchemaDesignerPanel(SchemaEditorPanel editor, IContext context, boolean editable) {
		this.editor = editor;
		this.context = context;
		this.editable = editable;
		JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
		buttons.add(editButton);
		buttons.add(removeButton);
		buttons.add(upButton);
		buttons.add(downButton);
		add(buttons);
		editButton.addActionListener(e -> edit());
		removeButton.addActionListener(e -> remove());
		upButton.addActionListener(e -> move(-1));
		downButton.addActionListener(e -> move(1));
		updateButtons();
	}

	/** The selected top-level input, null when none is. */
	private XMLSchema selected() {
		SchemaPropertyRow row = editor.getSelectedRow();
		// Only rows whose parent is the root count. A row nested in a structure input gives null,
		// so the buttons stay disabled for it.
		return row == null || row.getParent() == null || !row.getParent().isRoot() ? null : row.getSchema();
	}

	private List<XMLSchema> inputs() {
		return editor.getSchema().getChildren();
	}

	public void updateButtons() {
		XMLSchema schema = editor.getSchema() == null ? null : selected();
		int index = schema == null ? -1 : inputs().indexOf(schema);
		editButton.setEnabled(editable && schema != null);
		removeButton.setEnabled(editable && schema != null);
		upButton.setEnabled(editable && index > 0);
		// Down needs a following input: with three inputs, index 2 disables Down and index 0
		// disables Up.
		downButton.setEnabled(editable && index >= 0 && index < inputs().size() - 1);
	}

	private void edit() {
		XMLSchema schema = selected();
		if (schema == null)
			return;
		Window owner = SwingUtilities.getWindowAncestor(this);
		InputParamCreationDialog dialog = new InputParamCreationDialog(WorkflowStringBank.Edit.getI18n(), context,
				owner instanceof JDialog ? (JDialog) owner : null, true);
		dialog.setSchema(schema);
		dialog.setVisible(true);
		if (!dialog.isOkClicked())
			return;
		XMLSchema changed = dialog.getSchema();
		changed.setListType(dialog.isList());
		int index = inputs().indexOf(schema);
		// The edited definition replaces the old one at the same index, so the input keeps its
		// position.
		inputs().set(index, changed);
		// When the name changes, the existing value elements are renamed so that the rebuilt row
		// still finds its values under the new name.
		if (!changed.getInputName().equals(schema.getInputName())) {
			for (Element value : editor.getInputElement().getChildren(schema.getInputName()))
				value.setName(changed.getInputName());
		}
		editor.reload();
	}

	private void remove() {
		XMLSchema schema = selected();
		if (schema == null)
			return;
		inputs().remove(schema);
		// Values stored under the removed input's name are dropped as well, so no value elements
		// without a definition are left behind.
		editor.getInputElement().removeChildren(schema.getInputName());
		editor.reload();
	}

	private void move(int offset) {
		XMLSchema schema = selected();
		if (schema == null)
			return;
		int index = inputs().indexOf(schema);
		int target = index + offset;
		if (target < 0 || target >= inputs().size())
			return;
		// The two entries swap places: from index 2 with offset -1, target 1 takes the selected
		// schema and index 2 takes the former entry at 1.
		inputs().set(index, inputs().get(target));
		inputs().set(target, schema);
		editor.reload();
		// reload builds new row objects, so the moved input is found again by its schema instance
		// and reselected.
		for (SchemaPropertyRow row : editor.getRoot().getChildren())
			if (row.getSchema() == schema)
				editor.select(row);
	}
}
