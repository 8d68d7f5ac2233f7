/*
 * Backs a workflow property whose value is a user. Unlike the other entity types, the source list
 * is the id-name pairs held by the users tree node for the current context. Typed names are
 * validated against those pairs. The same pairs are turned into full user entities for the cell
 * editor. Stored nodes and editor values are converted through the user wrapper, and expression or
 * script text is kept as a string.
 */
package telnerex.workflow.properties.type;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.UsersNode;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.SchemaPropertyRow;
import telnerex.workflow.properties.comp.UserEntityWrapper;
import telnerex.workflow.properties.editors.CVDefaultCellEditor;
import telnerex.workflow.properties.editors.CVDefaultCellEditorModel;

import java.util.Vector;

import javax.xml.namespace.QName;

public class UserEntityType extends CVEntityType {

    public UserEntityType(IContext contxt) {
        super(contxt);
    }

    @Override
    public UserEntityType copy() {
        return new UserEntityType(getContext());
    }

    @Override
    public boolean valid(String value) {
        // The comparison ignores case and does not trim. The first match returns true, and an
        // empty list or a null value gives false.
        Vector<IdNameItem> uList = UsersNode.instance(getContext()).getUserIdNames();
        boolean valid = false;
        for (IdNameItem uSet : uList) {
            if (uSet.getName().equalsIgnoreCase(value)) {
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
        return UserEntity.class;
    }

    @Override
    public boolean isGeneric() {
        return false;
    }

    @Override
    public QName getType() {
        return new QName(UserEntity.class.getPackage().getName(), UserEntity.class.getSimpleName());
    }

    @Override
    public CVCellEditor getEditor(SchemaPropertyRow row) {
        Vector<Object> list = new Vector();
        Vector<IdNameItem> uList = UsersNode.instance(getContext()).getUserIdNames();
        for (IdNameItem uSet : uList) {
            // Each choice carries the user id, the name and the USER_ENTITY type tag. A value
            // picked in the editor therefore holds more than one built from typed text.
            UserEntity us = new UserEntity();
            us.setUserId(uSet.getId());
            us.setUserName(uSet.getName());
            us.set_type_(EntityType.USER_ENTITY);
            list.add(new UserEntityWrapper(us));
        }
        return new CVDefaultCellEditor(row, row.getSchemaTree(), new CVDefaultCellEditorModel(list, row.getOptionals()), getContext(), row.getParentComponent());
    }

    @Override
    public Object toPropertyValue(JDomNode e) {
        // The node is parsed into a wrapper, and its string form is what the property cell shows.
        return UserEntityWrapper.parse(e).toString();
    }

    @Override
    public Object fromValue(Object value) {
        // Expression and script values are passed through as plain strings
        if (String.valueOf(value).matches("(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)")) {
            return String.valueOf(value);
        }
        Object ret = null;
        UserEntityWrapper wrapper;
        if (value instanceof UserEntityWrapper) {
            wrapper = (UserEntityWrapper) value;
        } else {
            // Typed text sets only the user name. No id or type tag is set, and no lookup against
            // the user list happens here.
            UserEntity uce = new UserEntity();
            uce.setUserName(String.valueOf(value));
            wrapper = new UserEntityWrapper(uce);
        }
        ret = wrapper.toNode();
        return ret;
    }
}
