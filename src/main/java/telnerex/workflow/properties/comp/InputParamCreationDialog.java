/*
 * Collects the definition of one input and turns it into a new XMLSchema, or fills its fields from
 * an existing one. A caller may call setSchema first, then shows the dialog, checks isOkClicked,
 * and reads getSchema, getVarName and isList. validateUserInput overrides the base dialog's check:
 * it rejects a name that is not an XML element name, and a non-empty default that a generic type
 * does not accept.
 */
package telnerex.workflow.properties.comp;

import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.InputControlType;
import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.properties.type.CVType;
import telnerex.workflow.properties.type.PropertyTypeMap;

import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdom2.Verifier;

/**
 * Dialog that defines one input: its name (an XML element name), display name, type, control,
 * whether it is a list or required, its default value, options and description.
 */
public class InputParamCreationDialog extends PropertyDialog2 {

	private final JTextField nameField = new JTextField(25);
	private final JTextField displayNameField = new JTextField(25);
	private final JComboBox typeCombo;
	private final JComboBox controlCombo = new JComboBox(InputControlType.values());
	private final JCheckBox listCheck = new JCheckBox(WorkflowStringBank.List.getI18n());
	private final JCheckBox requiredCheck = new JCheckBox(WorkflowStringBank.Required.getI18n());
	private final JTextField defaultField = new JTextField(25);
	private final JTextField optionsField = new JTextField(25);
	private final JTextArea documentationArea = new JTextArea(3, 25);

	public InputParamCreationDialog(String title, IContext context, JDialog owner, boolean modal) {
		super(context, owner, title, modal);
		typeCombo = new JComboBox(PropertyTypeMap.getInstance().getTypes().toArray());
		// TEXTBOX stays the control unless setSchema finds a non-null control type.
		controlCombo.setSelectedItem(InputControlType.TEXTBOX);
		JPanel panel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.Name.getI18n()), nameField);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.DisplayName.getI18n()), displayNameField);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.Type.getI18n()), typeCombo);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.Control.getI18n()), controlCombo);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.DefaultValue.getI18n()), defaultField);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.Options.getI18n()), optionsField);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.Description.getI18n()), new JScrollPane(documentationArea));
		LayoutUtils.addRow(panel, listCheck);
		LayoutUtils.addRow(panel, requiredCheck);
		LayoutUtils.fillRemaining(panel);
		getCenterPanel().add(panel);
		// pack runs first because setLocationRelativeTo centres the dialog using its current size.
		pack();
		setLocationRelativeTo(owner);
	}

	/** Fills the fields from an existing definition. */
	public void setSchema(XMLSchema schema) {
		nameField.setText(schema.getInputName());
		displayNameField.setText(schema.getDisplayName());
		// Items match by Java class identity, not by CVType object. The loop does not break, so
		// the last matching item wins. A null type skips the loop and keeps the current selection.
		CVType type = PropertyTypeMap.getInstance().getCVType(schema);
		for (int i = 0; type != null && i < typeCombo.getItemCount(); i++) {
			if (((CVType) typeCombo.getItemAt(i)).getJavaType() == type.getJavaType())
				typeCombo.setSelectedIndex(i);
		}
		if (schema.getControlType() != null)
			controlCombo.setSelectedItem(schema.getControlType());
		listCheck.setSelected(schema.getListType());
		requiredCheck.setSelected(schema.getRequired());
		defaultField.setText(schema.getDefaultValue());
		// Options round-trip through one comma-separated field: getSchema splits on commas, so any
		// comma inside an option becomes a separator when it is read back.
		optionsField.setText(String.join(",", schema.getOptions()));
		documentationArea.setText(schema.getDocumentation());
	}

	public boolean isOkClicked() {
		return isOkButtonClicked();
	}

	public String getVarName() {
		// The name is trimmed here once, so getSchema and validateUserInput both see it without
		// surrounding spaces.
		return nameField.getText().trim();
	}

	public boolean isList() {
		return listCheck.isSelected();
	}

	/** A new definition from the fields. */
	public XMLSchema getSchema() {
		CVType type = (CVType) typeCombo.getSelectedItem();
		XMLSchema schema = new XMLSchema();
		schema.setInputName(getVarName());
		schema.setName(getVarName());
		schema.setDisplayName(displayNameField.getText().trim());
		schema.setInputType(type.getJavaType().getName());
		schema.setClassName(type.isGeneric() ? null : type.getJavaType().getName());
		schema.setType(type.getType().toString());
		schema.setControlType((InputControlType) controlCombo.getSelectedItem());
		schema.setListType(isList());
		schema.setRequired(requiredCheck.isSelected());
		schema.setDefaultValue(defaultField.getText().trim());
		schema.setDocumentation(documentationArea.getText().trim());
		// Each part is trimmed and empty parts are dropped, so "a, ,b," gives the options a and b.
		for (String option : optionsField.getText().split(","))
			if (!option.trim().isEmpty())
				schema.getOptions().add(option.trim());
		return schema;
	}

	/** The name must be an XML element name; a default value must suit the type. */
	@Override
	public boolean validateUserInput() {
		String name = getVarName();
		// JDOM's Verifier returns null for a legal element name and a reason otherwise, so "1abc"
		// is rejected because an element name cannot start with a digit.
		if (name.isEmpty() || Verifier.checkElementName(name) != null) {
			Utilities.showErrorMessage(this, WorkflowStringBank.Invalid_Name.getI18n());
			return false;
		}
		CVType type = (CVType) typeCombo.getSelectedItem();
		String value = defaultField.getText().trim();
		// Only a non-empty default of a generic type is checked here; a non-generic type's default
		// passes unchecked.
		if (type != null && !value.isEmpty() && type.isGeneric() && !type.valid(value)) {
			Utilities.showErrorMessage(this, type.getInvalidMessage());
			return false;
		}
		return true;
	}
}
