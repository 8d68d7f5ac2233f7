/*
 * Shows the top-level rows of a tree made by PropertyEncoder in a table. Each cell editor is
 * picked per row from its type, its options or its Boolean flag. Values go straight into the
 * tree's inputs element as they are edited. Adding an input changes the root schema and calls
 * reload, which encodes a new tree over the same element and tokens and loads it. Selection
 * changes update the description area and the tool bar buttons. isInputsValid commits any open
 * edit first, then checks the rows.
 */
package telnerex.workflow.properties.editors;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.XMLSchema;
import telnerex.sys.image.ImageManager;
import telnerex.workflow.WorkflowAction;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.CVPropertyModel;
import telnerex.workflow.properties.comp.InputParamCreationDialog;
import telnerex.workflow.properties.comp.PropertyEncoder;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.type.CVType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

/**
 * Editor of workflow inputs: a table of the input rows (name, value) with a cell editor per type,
 * a tool bar to add an input and to link a value to a token, and the description of the selected
 * input. Values are written into the inputs element of the loaded tree as they are edited.
 */
public class CVPropertiesEditor extends JPanel {

	protected final IContext context;
	protected final PropertiesPane propPane;
	private final JTextArea description = new JTextArea(3, 20);
	private final JScrollPane descriptionPane;
	/**
	 * This is the tree shown now; load replaces it, and it stays null until a tree is loaded.
	 */
	private SchemaPropertyRow root;
	private CVPropertyModel model;
	/**
	 * When false, Add and Link are disabled, and the next reload encodes the tree as read-only.
	 */
	private boolean editable = true;

	public CVPropertiesEditor(IContext context) {
		super(new BorderLayout());
		this.context = context;
		propPane = new PropertiesPane();
		description.setEditable(false);
		description.setLineWrap(true);
		description.setWrapStyleWord(true);
		descriptionPane = new JScrollPane(description);
		descriptionPane.setBorder(BorderFactory.createTitledBorder(WorkflowStringBank.Description.getI18n()));
		add(propPane, BorderLayout.CENTER);
		add(descriptionPane, BorderLayout.SOUTH);
		// Each selection change shows the selected row's documentation, or clears it when no row
		// is selected, and re-enables the buttons.
		propPane.table.getSelectionModel().addListSelectionListener(e -> {
			SchemaPropertyRow row = getSelectedRow();
			description.setText(row == null ? "" : row.getDocumentation());
			updateButtonDisplay();
		});
		updateButtonDisplay();
	}

	public IContext getContext() {
		return context;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		updateButtonDisplay();
	}

	public boolean isEditable() {
		return editable;
	}

	public void showDescription(boolean show) {
		descriptionPane.setVisible(show);
		revalidate();
	}

	/** Shows the rows of a tree (made by PropertyEncoder); edits go to its inputs element. */
	public void load(SchemaPropertyRow tree) {
		// A cell being edited is committed into the old tree before the model is swapped, so the
		// typed value is not lost.
		stopEditing();
		root = tree;
		// A null tree gives an empty table, not an error.
		model = getModel(tree == null ? new ArrayList<SchemaPropertyRow>() : tree.getChildren());
		propPane.table.setModel(model);
		updateButtonDisplay();
	}

	/** Builds the row tree again from its schema, after inputs were added, removed or moved. */
	public void reload() {
		if (root == null)
			return;
		// The new root has its own optionals, so the old root's tokens are copied into the call
		// that builds it.
		List<String> tokens = new ArrayList<String>();
		for (Object token : root.getOptionals())
			tokens.add(String.valueOf(token));
		// The same schema and inputs element are encoded again, with the session's type map and a
		// read-only flag of !editable.
		load(PropertyEncoder.encode(root.getSchema(), root.getElement(), null, !editable, tokens.toArray(new String[0]), root.getParentComponent()));
	}

	public SchemaPropertyRow getRoot() {
		return root;
	}

	protected CVPropertyModel getModel(List<SchemaPropertyRow> tree) {
		return new CVPropertyModel(tree);
	}

	public CVPropertyModel getModel() {
		return model;
	}

	public SchemaPropertyRow getSelectedRow() {
		return model == null ? null : model.getRowAt(propPane.table.getSelectedRow());
	}

	public void select(SchemaPropertyRow row) {
		int index = model == null ? -1 : model.indexOf(row);
		// A row that is not in the current model, for example one from an older tree, leaves the
		// selection unchanged.
		if (index >= 0)
			propPane.table.getSelectionModel().setSelectionInterval(index, index);
	}

	/** Enables Add while the editor is editable and Link while an editable row is selected and tokens exist. */
	protected void updateButtonDisplay() {
		SchemaPropertyRow row = getSelectedRow();
		propPane.btnAdd.setEnabled(editable && root != null);
		// Link needs tokens, and getOptionals reads them from the root of the row's tree.
		propPane.btnConnector.setEnabled(editable && row != null && row.isEditable() && !row.getOptionals().isEmpty());
	}

	/** Commits the value being typed in a cell. */
	public void stopEditing() {
		if (propPane.table.isEditing())
			propPane.table.getCellEditor().stopCellEditing();
	}

	/** Whether every input has a valid value; the first invalid one is selected. */
	public boolean isInputsValid() {
		// An open cell edit is committed first, so the value being typed is checked too.
		stopEditing();
		if (root == null)
			return true;
		for (int i = 0; i < model.getRowCount(); i++) {
			SchemaPropertyRow row = model.getRowAt(i);
			// Structure rows are skipped here; each non-structure row in the model is checked on
			// its own, and the first that fails is selected.
			if (!row.isStructure() && !row.isValid()) {
				select(row);
				return false;
			}
		}
		return true;
	}

	/** Adds an input defined in the input creation dialog to the top of the tree. */
	protected void addInput() {
		if (root == null)
			return;
		Window owner = SwingUtilities.getWindowAncestor(this);
		InputParamCreationDialog dialog = new InputParamCreationDialog(WorkflowStringBank.AddInput.getI18n(), context,
				owner instanceof JDialog ? (JDialog) owner : null, true);
		dialog.setVisible(true);
		if (!dialog.isOkClicked())
			return;
		// Names are compared ignoring case, so "Count" is refused when "count" already exists.
		for (XMLSchema existing : root.getSchema().getChildren()) {
			if (existing.getInputName() != null && existing.getInputName().equalsIgnoreCase(dialog.getVarName())) {
				JOptionPane.showMessageDialog(this, String.format(WorkflowStringBank.Variable_already_exists.getI18n(), dialog.getVarName()));
				return;
			}
		}
		XMLSchema schema = dialog.getSchema();
		schema.setListType(dialog.isList());
		// The new definition goes at the end of the root schema's inputs, and reload then builds
		// its row.
		root.getSchema().getChildren().add(schema);
		reload();
	}

	/** Sets the selected input to one of the tree's tokens. */
	protected void linkInput() {
		SchemaPropertyRow row = getSelectedRow();
		if (row == null || !row.isEditable() || row.getOptionals().isEmpty())
			return;
		// Any open cell edit is committed before the token is stored, so the editor does not write
		// over it afterwards.
		stopEditing();
		Object token = JOptionPane.showInputDialog(this, row.getDisplayName(), WorkflowStringBank.InsertVariable.getI18n(),
				JOptionPane.PLAIN_MESSAGE, null, row.getOptionals().toArray(), null);
		if (token != null) {
			// For a list row, setValue splits this text on commas and stores each part as a
			// separate value.
			row.setValue(String.valueOf(token));
			// Firing a full data change clears the table's selection, so the row is selected
			// again.
			model.fireTableDataChanged();
			select(row);
		}
	}

	/** The table with its tool bar. */
	protected class PropertiesPane extends JPanel {

		public final JButton btnAdd;
		public final JButton btnConnector;
		public final JTable table;

		PropertiesPane() {
			super(new BorderLayout());
			JToolBar toolBar = new JToolBar();
			toolBar.setFloatable(false);
			btnAdd = toolBar.add(new WorkflowAction(WorkflowStringBank.AddInput.getI18n(), WorkflowStringBank.AddInput.getI18n(),
					ImageManager.getInstance().getIcon("jgraphx/add.png")) {
				public void actionPerformed(ActionEvent e) {
					addInput();
				}
			});
			btnConnector = toolBar.add(new WorkflowAction(WorkflowStringBank.InsertVariable.getI18n(), WorkflowStringBank.InsertVariable.getI18n(),
					ImageManager.getInstance().getIcon("jgraphx/btnLink.gif")) {
				public void actionPerformed(ActionEvent e) {
					linkInput();
				}
			});
			// The editor is looked up for each edit from the row at that index. When getEditor
			// gives none, the column's default editor is used.
			table = new JTable(new CVPropertyModel(Collections.<SchemaPropertyRow>emptyList())) {
				@Override
				public TableCellEditor getCellEditor(int rowIndex, int column) {
					SchemaPropertyRow row = model == null ? null : model.getRowAt(rowIndex);
					TableCellEditor editor = row == null ? null : getEditor(row);
					return editor != null ? editor : super.getCellEditor(rowIndex, column);
				}
			};
			// Rows are kept at least 22 pixels high.
			table.setRowHeight(Math.max(table.getRowHeight(), 22));
			table.getTableHeader().setReorderingAllowed(false);
			table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
				@Override
				public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus, int r, int c) {
					Component cell = super.getTableCellRendererComponent(t, value, selected, focus, r, c);
					SchemaPropertyRow row = model == null ? null : model.getRowAt(r);
					if (row != null && c == CVPropertyModel.NAME_COLUMN) {
						// The indent grows by 12 pixels per level: a top-level row (level 1) gets
						// 4 pixels and its children (level 2) get 16.
						setBorder(BorderFactory.createEmptyBorder(0, 4 + 12 * (row.getLevel() - 1), 0, 0));
						setFont(getFont().deriveFont(row.isStructure() ? Font.BOLD : Font.PLAIN));
						// A required input gets a red asterisk after its name through HTML text.
						setText(row.isRequired() ? "<html>" + value + "<font color=red>*</font></html>" : String.valueOf(value));
						setToolTipText(row.getDocumentation().isEmpty() ? null : row.getDocumentation());
					}
					return cell;
				}
			});
			add(toolBar, BorderLayout.NORTH);
			add(new JScrollPane(table), BorderLayout.CENTER);
		}
	}

	/** The editor of a row: its type's, a choice of its options, a check box for a flag, else text. */
	protected TableCellEditor getEditor(SchemaPropertyRow row) {
		// The precedence is the type's own editor, then a combo of the schema's options, then a
		// check box for a Boolean non-list input, and otherwise a plain text field.
		CVType type = row.getType();
		if (type != null) {
			CVCellEditor editor = type.getEditor(row);
			if (editor != null)
				return editor;
		}
		if (!row.getSchema().getOptions().isEmpty()) {
			JComboBox combo = new JComboBox(row.getSchema().getOptions().toArray());
			// The combo is editable, so a value outside the options can still be typed.
			combo.setEditable(true);
			return new DefaultCellEditor(combo);
		}
		if (type != null && type.getJavaType() == Boolean.class && !row.isList()) {
			JCheckBox check = new JCheckBox();
			return new DefaultCellEditor(check) {
				@Override
				public Component getTableCellEditorComponent(JTable t, Object value, boolean selected, int r, int c) {
					// Only the text "true", in any case, ticks the box; any other value, including
					// null, leaves it unticked.
					check.setSelected("true".equalsIgnoreCase(String.valueOf(value)));
					return check;
				}

				@Override
				public Object getCellEditorValue() {
					// The value is stored as the text "true" or "false".
					return String.valueOf(check.isSelected());
				}
			};
		}
		return new DefaultCellEditor(new JTextField());
	}
}
