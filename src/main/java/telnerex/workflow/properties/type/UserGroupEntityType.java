/*
 * Backs a workflow property whose value is a user group. The user groups come from the workflows
 * tree node for the current context. Typed names are checked against them, and they are offered as
 * wrapped choices in a cell editor. Stored nodes are parsed into wrappers for display, and editor
 * values go back to nodes through the wrapper. Expression or script text bypasses the conversion.
 */
package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.comp.UserGroupEntityWrapper;
import telnerex.workflow.properties.editors.CVDefaultCellEditor;
import telnerex.workflow.properties.editors.CVDefaultCellEditorModel;

import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

public class UserGroupEntityType extends CVEntityType {

    public UserGroupEntityType(IContext contxt) {
        super(contxt);
    }

    @Override
    public UserGroupEntityType copy() {
        return new UserGroupEntityType(getContext());
    }

    @Override
    public boolean valid(String value) {
        // The comparison ignores case and does not trim, so "Admins" passes when "admins" is
        // listed. With no groups, every value fails.
        List<UserGroupEntity> list = WorkflowsNode.getInstance(getContext()).getUserGroups();
        boolean valid = false;
        for (UserGroupEntity uge : list) {
            if (uge.getUserGroupName().equalsIgnoreCase(value)) {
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
        return UserGroupEntity.class;
    }

    @Override
    public boolean isGeneric() {
        return false;
    }

    @Override
    public QName getType() {
        // The namespace is the entity class's package name and the local part is its simple name,
        // so the type name follows the entity class.
        return new QName(UserGroupEntity.class.getPackage().getName(), UserGroupEntity.class.getSimpleName());
    }

    @Override
    public CVCellEditor getEditor(SchemaPropertyRow row) {
        // The groups are read again on each call, so groups added since the last edit appear in
        // the next editor.
        Vector<Object> lVector = new Vector();
        List<UserGroupEntity> eList = WorkflowsNode.getInstance(getContext()).getUserGroups();
        for (UserGroupEntity ugEntity : eList) {
            lVector.add(new UserGroupEntityWrapper(ugEntity));
        }
        return new CVDefaultCellEditor(row, row.getSchemaTree(), new CVDefaultCellEditorModel(lVector, row.getOptionals()), getContext(), row.getParentComponent());
    }

    @Override
    public Object toPropertyValue(JDomNode e) {
        // The parsed wrapper's string form is the text shown in the cell.
        return UserGroupEntityWrapper.parse(e).toString();
    }

    @Override
    public Object fromValue(Object value) {
        // Expression and script values are passed through as plain strings
        if (String.valueOf(value).matches("(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)")) {
            return String.valueOf(value);
        }
        Object ret = null;
        UserGroupEntityWrapper wrapper;
        if (value instanceof UserGroupEntityWrapper) {
            wrapper = (UserGroupEntityWrapper) value;
        } else {
            // A non-wrapper value produces a group with only its name set. A null value becomes
            // the name "null".
            UserGroupEntity uge = new UserGroupEntity();
            uge.setUserGroupName(String.valueOf(value));
            wrapper = new UserGroupEntityWrapper(uge);
        }
        ret = wrapper.toNode();
        return ret;
    }
}
