/*
 * Backs a workflow property whose value is a credential. The workflows tree node for the current
 * context supplies the credentials offered as editor choices. Stored nodes and editor values are
 * converted through the credential wrapper. Unlike the sibling entity types, any typed text counts
 * as valid, so a name that is not in the list is still stored as a credential entity.
 */
package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.CredentialEntityWrapper;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.editors.CVDefaultCellEditor;
import telnerex.workflow.properties.editors.CVDefaultCellEditorModel;

import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

public class CredentialEntityType extends CVEntityType {

    public CredentialEntityType(IContext contxt) {
        super(contxt);
    }

    @Override
    public CredentialEntityType copy() {
        return new CredentialEntityType(getContext());
    }

    @Override
    public boolean valid(String value) {
        // Every value passes, empty text included, and no lookup against the credential list is
        // made.
        return true;
    }

    @Override
    public String getInvalidMessage() {
        return WorkflowStringBank.Invalid_Value.getI18n();
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public Class getJavaType() {
        return CredentialEntity.class;
    }

    @Override
    public boolean isGeneric() {
        return false;
    }

    @Override
    public QName getType() {
        return new QName(CredentialEntity.class.getPackage().getName(), CredentialEntity.class.getSimpleName());
    }

    @Override
    public CVCellEditor getEditor(SchemaPropertyRow row) {
        Vector<Object> list = new Vector();
        // The list is fetched again on every call, so the editor always offers the credentials
        // current at that moment.
        List<CredentialEntity> eList = WorkflowsNode.getInstance(getContext()).getCredentials();
        for (CredentialEntity entity : eList) {
            list.add(new CredentialEntityWrapper(entity));
        }
        return new CVDefaultCellEditor(row, row.getSchemaTree(), new CVDefaultCellEditorModel(list, row.getOptionals()), getContext(), row.getParentComponent());
    }

    @Override
    public Object toPropertyValue(JDomNode e) {
        // The parsed wrapper's string form is the text shown in the property cell.
        return CredentialEntityWrapper.parse(e).toString();
    }

    @Override
    public Object fromValue(Object value) {
        // Expression and script values are passed through as plain strings
        if (String.valueOf(value).matches("(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)")) {
            return String.valueOf(value);
        }
        Object ret = null;
        CredentialEntityWrapper wrapper;
        if (value instanceof CredentialEntityWrapper) {
            // A wrapper chosen in the editor is kept whole. Any other value turns into a new
            // entity that has only the credential name set.
            wrapper = (CredentialEntityWrapper) value;
        } else {
            CredentialEntity ce = new CredentialEntity();
            ce.setCredentialName(String.valueOf(value));
            wrapper = new CredentialEntityWrapper(ce);
        }
        ret = wrapper.toNode();
        return ret;
    }
}
