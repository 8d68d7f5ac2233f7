/*
 * Backs a workflow property whose value is a comm cell. Typed names are checked against the comm
 * cells that the workflows tree node holds for the current context. The same list supplies the
 * choices in the cell editor. Stored nodes are parsed into a wrapper to get the text a cell shows,
 * and editor values go back to nodes through the wrapper. Expression or script text is the
 * exception and is kept as a plain string.
 */
package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.CommCellEntityWrapper;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.editors.CVDefaultCellEditor;
import telnerex.workflow.properties.editors.CVDefaultCellEditorModel;

import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

public class CommCellEntityType extends CVEntityType {

    public CommCellEntityType(IContext contxt) {
        super(contxt);
    }

    @Override
    public CVType copy() {
        // The only state here is the context held by the superclass, so a copy built on the same
        // context behaves the same.
        return new CommCellEntityType(getContext());
    }

    @Override
    public boolean valid(String value) {
        // The comparison ignores case and does not trim, so "CELL1" passes when "cell1" is listed.
        // An empty list or a null value gives false.
        List<CommCellEntity> list = WorkflowsNode.getInstance(getContext()).getCommCells();
        boolean valid = false;
        for (CommCellEntity cce : list) {
            if (cce.getCommCellName().equalsIgnoreCase(value)) {
                valid = true;
                return valid;
            }
        }
        return valid;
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
        return CommCellEntity.class;
    }

    @Override
    public boolean isGeneric() {
        return false;
    }

    @Override
    public QName getType() {
        return new QName(CommCellEntity.class.getPackage().getName(), CommCellEntity.class.getSimpleName());
    }

    @Override
    public CVCellEditor getEditor(SchemaPropertyRow row) {
        // The choices are rebuilt from the current comm cells on each call, so an editor shows the
        // list as it was when it was opened. The row's optionals go into the model next to the
        // choices.
        Vector<Object> list = new Vector();
        List<CommCellEntity> eList = WorkflowsNode.getInstance(getContext()).getCommCells();
        for (CommCellEntity entity : eList) {
            list.add(new CommCellEntityWrapper(entity));
        }
        return new CVDefaultCellEditor(row, row.getSchemaTree(), new CVDefaultCellEditorModel(list, row.getOptionals()), getContext(), row.getParentComponent());
    }

    @Override
    public Object toPropertyValue(JDomNode e) {
        // The node is parsed into a wrapper, and the wrapper's string form is the text the
        // property cell shows.
        return CommCellEntityWrapper.parse(e).toString();
    }

    @Override
    public Object fromValue(Object value) {
        // Expression and script values are passed through as plain strings
        if (String.valueOf(value).matches("(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)")) {
            return String.valueOf(value);
        }
        Object ret = null;
        CommCellEntityWrapper wrapper;
        if (value instanceof CommCellEntityWrapper) {
            wrapper = (CommCellEntityWrapper) value;
        } else {
            // Only the name is set. A null value becomes the name "null" through String.valueOf.
            CommCellEntity ce = new CommCellEntity();
            ce.setCommCellName(String.valueOf(value));
            wrapper = new CommCellEntityWrapper(ce);
        }
        ret = wrapper.toNode();
        return ret;
    }
}
