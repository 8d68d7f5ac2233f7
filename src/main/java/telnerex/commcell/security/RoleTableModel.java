/*
 * Presents a list of security associations as table rows: column 0 holds the role name and is
 * read-only, and columns 1 and 2 hold the allow and propagate-to-children flags as editable
 * Boolean cells. The list given to the constructor is kept here as well as in the superclass, so
 * row reads and edits act on the same association objects.
 */
package telnerex.commcell.security;

import telnerex.features.logMonitoring.AbstractLMTableModel;
import telnerex.msgs.App.SecurityAssociationProperties;

import java.util.List;

public class RoleTableModel extends AbstractLMTableModel {
    List<SecurityAssociationProperties> associations;
    public RoleTableModel(List<String> columnNames, List<SecurityAssociationProperties> associations) {
        super(columnNames, associations);
        this.associations = associations;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        SecurityAssociationProperties association = associations.get(rowIndex);
        Object rv;

        switch (columnIndex) {
            case 0:
                rv = association.getRole().getRoleName();
                break;
            case 1:
                rv = association.getIsAllowed();
                break;
            case 2:
                rv=association.getIsPropagateToChildObjects();
                break;

            default:
                // Columns beyond 2 show an empty string.
                rv = new String();
                break;
        }
        return rv;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        int row = rowIndex;
        SecurityAssociationProperties association = associations.get(row);
        switch (columnIndex) {
            case 1:
                // The value is parsed from its string form, so both Boolean.TRUE and "true" in any
                // letter case give true, and every other value gives false.
                association.setIsAllowed(new Boolean(aValue.toString()));
                break;
            case 2:
                association.setIsPropagateToChildObjects(new Boolean(aValue.toString()));
            default:
                break;
        }
        // The model refreshes after every edit, including edits to unhandled columns.
        refresh();
    }

    public Class<?> getColumnClass(int columnIndex) {
        // Boolean column classes make the table show checkboxes for the two flags.
        if (columnIndex == 1 || columnIndex == 2) {
            return Boolean.class;

        } else {
            return super.getColumnClass(columnIndex);
        }


    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {

        if (columnIndex != 0)
            return true;
        else
            return false;
    }

}
