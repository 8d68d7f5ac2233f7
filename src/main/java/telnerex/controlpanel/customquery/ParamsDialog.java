/*
 * Edits a caller's parameter list through a schema editor inside a modal property dialog. The
 * constructor wraps the entries as children of a root schema named "inputs" and loads it into the
 * editor. On OK, the edited schema is encoded back into entries that replace the contents of the
 * caller's list, while cancel leaves that list as it was.
 */
package telnerex.controlpanel.customquery;

import telnerex.cte.common.schema.util.SchemaEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.properties.editors.AlertInputSchemaDesignerPanel;
import telnerex.workflow.properties.editors.SchemaEditorPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jdom2.Element;

public class ParamsDialog extends PropertyDialog2 {

    IContext context;
    /**
     * The caller's own list, not a copy; okButtonActionPerformed clears and refills it in place.
     */
    private List<XMLSchema> inputEntries;
    SchemaEditorPanel editor;
    XMLSchema schema;    

    public ParamsDialog(IContext context, JDialog owner, Enum name, final List<XMLSchema> inputEntries) {
        super(context, owner, name, true);
        this.context = context;
        this.inputEntries = inputEntries;
        schema = new XMLSchema();
        schema.setName("inputs");
        schema.getChildren().addAll(inputEntries);
        initComponents();
    }    

    private void initComponents() {
        JPanel panel = getCenterPanel();
        panel.setLayout(new BorderLayout());
        editor = new SchemaEditorPanel(context, true);
        editor.setDesigner(new AlertInputSchemaDesignerPanel(editor, context, true));
        editor.hideLinkButton();
        editor.load(this.schema, new Element("inputs")); //NOI18N
        panel.add(editor);
        editor.setPreferredSize(new Dimension(700, 500));
        pack();
    }

    @Override
    public boolean acceptChanges(Component comp) {
        if (comp == this.okButton) {
            // Clicking OK here routes the change through okButtonActionPerformed; the method
            // returns true for any component.
            this.okButton.doClick();
        }
        return true;
    }

    @Override
    public void okButtonActionPerformed(ActionEvent evt) {
        // Editing is stopped first so an unfinished cell edit is included in the encoded schema.
        editor.stopEditing();
        inputEntries.clear();
        inputEntries.addAll(SchemaEncoder.encodeForm(editor.getSchema(), editor.getInputElement()).getEntries());

        super.okButtonActionPerformed(evt);
    }
    
    @Override
    public void cancelButtonActionPerformed(ActionEvent evt) {
        super.cancelButtonActionPerformed(evt);
    }
}
