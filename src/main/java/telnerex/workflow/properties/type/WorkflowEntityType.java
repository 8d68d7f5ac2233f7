/*
 * Backs a workflow property whose value is another workflow. Here the workflows are the children
 * of the workflows tree node for the current context, and each child has an id and a name. Typed
 * names are validated against the children's names. The children are offered as full entities in
 * the cell editor. When text is converted into a node, the typed name is matched against the
 * children to fill in the exact name and the id.
 */
package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.comp.WorkflowEntityWrapper;
import telnerex.workflow.properties.editors.CVDefaultCellEditor;
import telnerex.workflow.properties.editors.CVDefaultCellEditorModel;

import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

public class WorkflowEntityType extends CVEntityType {

    public WorkflowEntityType(IContext contxt) {
        super(contxt);
    }

    @Override
    public WorkflowEntityType copy() {
        return new WorkflowEntityType(getContext());
    }

    @Override
    public boolean valid(String value) {
        // Both the child's name and the value are trimmed before a comparison that ignores case,
        // so " Backup " passes for a workflow named "backup".
        List<CommNetTreeNode> list = WorkflowsNode.getInstance(getContext()).getChildrens();
        boolean valid = false;
        for (CommNetTreeNode wNodes : list) {
            if (wNodes.getIdNameItem().getName().trim().equalsIgnoreCase(value.trim())) {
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
        return WorkflowEntity.class;
    }

    @Override
    public boolean isGeneric() {
        return false;
    }

    @Override
    public QName getType() {
        return new QName(WorkflowEntity.class.getPackage().getName(), WorkflowEntity.class.getSimpleName());
    }

    @Override
    public CVCellEditor getEditor(SchemaPropertyRow row) {
        Vector<Object> list = new Vector();
        List<CommNetTreeNode> wList = WorkflowsNode.getInstance(getContext()).getChildrens();
        for (CommNetTreeNode wNode : wList) {
            // Each choice carries the workflow id, the name and the WORKFLOW_ENTITY type tag, all
            // taken from the child's id-name item.
            WorkflowEntity we = new WorkflowEntity();
            we.setWorkflowId(wNode.getIdNameItem().getId());
            we.setWorkflowName(wNode.getIdNameItem().getName());
            we.set_type_(EntityType.WORKFLOW_ENTITY);
            list.add(new WorkflowEntityWrapper(we));
        }
        return new CVDefaultCellEditor(row, row.getSchemaTree(), new CVDefaultCellEditorModel(list, row.getOptionals()), getContext(), row.getParentComponent());
    }

    @Override
    public Object toPropertyValue(JDomNode e) {
        // The node is parsed into a wrapper, and its string form is what the cell shows.
        return WorkflowEntityWrapper.parse(e).toString();
    }

    @Override
    public Object fromValue(Object value) {
        // Expression and script values are passed through as plain strings
        if (String.valueOf(value).matches("(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)")) {
            return String.valueOf(value);
        }
        Object ret = null;
        WorkflowEntityWrapper wrapper;
        if (value instanceof WorkflowEntityWrapper) {
            wrapper = (WorkflowEntityWrapper) value;
        } else {
            // Typed text first becomes an entity that has only the name set.
            WorkflowEntity we = new WorkflowEntity();
            we.setWorkflowName(String.valueOf(value));
            wrapper = new WorkflowEntityWrapper(we);
            // Resolve the id and the exact name of a known workflow
            List<CommNetTreeNode> wlist = WorkflowsNode.getInstance(getContext()).getChildrens();
            // The loop has no break, so when several children match ignoring case, the last one in
            // child order sets the name and the id. This comparison does not trim. For example,
            // "BACKUP" with a child named "Backup" takes the name "Backup" and that child's id,
            // but " backup " matches nothing and keeps the typed name with no id.
            for (CommNetTreeNode cNodes : wlist) {
                if (cNodes.getIdNameItem().getName().equalsIgnoreCase(wrapper.getEntity().getWorkflowName())) {
                    wrapper.getEntity().setWorkflowName(cNodes.getIdNameItem().getName());
                    wrapper.getEntity().setWorkflowId(cNodes.getIdNameItem().getId());
                }
            }
        }
        ret = wrapper.toNode();
        return ret;
    }
}
