package telnerex.workflow.properties.editors;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.properties.comp.PropertyEncoder;

import java.awt.BorderLayout;

import org.jdom2.Element;

/**
 * Editor of an input schema together with its values: the input rows, and, when a designer is
 * set, the buttons that change the definitions. getSchema gives the definitions as edited,
 * getInputElement the values.
 */
public class SchemaEditorPanel extends CVPropertiesEditor {

	private AlertInputSchemaDesignerPanel designer;
	private XMLSchema schema;
	private Element inputElement;

	public SchemaEditorPanel(IContext context, boolean editable) {
		super(context);
		setEditable(editable);
	}

	public void setDesigner(AlertInputSchemaDesignerPanel designer) {
		// Removing the old designer first means a replaced designer does not stay in the panel.
		// revalidate then lays out the new EAST component, or the lack of one.
		if (this.designer != null)
			remove(this.designer);
		this.designer = designer;
		if (designer != null)
			add(designer, BorderLayout.EAST);
		revalidate();
	}

	public AlertInputSchemaDesignerPanel getDesigner() {
		return designer;
	}

	public void hideLinkButton() {
		propPane.btnConnector.setVisible(false);
	}

	/** Shows the inputs of the schema with the values held by (and written to) the element. */
	public void load(XMLSchema schema, Element inputElement) {
		this.schema = schema;
		this.inputElement = inputElement;
		// The schema and element are kept so getSchema and getInputElement return what was loaded
		// last. Rows are read-only when the panel is not editable.
		load(PropertyEncoder.encode(schema, inputElement, null, !isEditable(), null, this));
	}

	public XMLSchema getSchema() {
		return schema;
	}

	public Element getInputElement() {
		return inputElement;
	}

	@Override
	protected void updateButtonDisplay() {
		// The designer's buttons follow the property pane's button state on every refresh.
		super.updateButtonDisplay();
		if (designer != null)
			designer.updateButtons();
	}
}
