/*
 * Supplies the rows of a table of security associations on an entity, one row per
 * SecurityAssociationForEntityEx. Its columns hold the user or group, the role and where the
 * association is defined. It keeps its own reference to the list given to the superclass and reads
 * rows from it by index. As a JIDE StyleModel it also greys and italicises rows that come from a
 * parent entity or are creator associations.
 */
package telnerex.commcell.security;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;

import telnerex.features.logMonitoring.AbstractLMTableModel;
import telnerex.features.security.SecurityStringBank;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

/**
 * Table model for entity role associations
 *
 */
class EntityRoleAssociationsTableModel extends AbstractLMTableModel implements StyleModel{

    private List<SecurityAssociationForEntityEx> entityRoleAssociationsList;
    
    /**
     * (Constructor)
     * 
     * @param columnNames   Column names of table
     * @param itemsList     List of items to populate table in one shot
     */    
    public EntityRoleAssociationsTableModel(List<String> columnNames, List<SecurityAssociationForEntityEx> itemsList)
    {
        super(columnNames, itemsList);
        // Rows are read through this reference by the same index the table passes in.
        this.entityRoleAssociationsList = itemsList;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object        returnValue        = null;
        SecurityAssociationForEntityEx entityRoleAssociation = entityRoleAssociationsList.get(rowIndex);
        switch (columnIndex) {
          //Name
            case 0:
                // Only the first user or group of an association is shown; an association with
                // none shows an empty string.
                returnValue = entityRoleAssociation.getAssociation().getUserOrGroup().isEmpty() ? "" : entityRoleAssociation.getAssociation().getUserOrGroup().get(0);
                break;
           //Role
            case 1:
                returnValue = entityRoleAssociation.getRole();
                break;
           // Defined at
            case 2:
                 returnValue = entityRoleAssociation.getParentName();
                break;
            default:
                // Columns beyond the third show an empty string.
                returnValue = new String();
                break;            
        }
        
        return returnValue;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        switch (columnIndex) {
            case 0:
                return GenericEntity.class;
            default:
                // Any other column is typed Boolean when its header equals the localized Allowed
                // or propagate label, so JTable draws it as a check box; indexOf returns -1 for a
                // missing header, which never equals a column index.
                if (columnNames.indexOf(SecurityStringBank.Allowed.getI18n()) == columnIndex
                || columnNames.indexOf(SecurityStringBank.Propogate_to_child_entities.getI18n()) == columnIndex){            
                    return Boolean.class;
                } else {
                    return super.getColumnClass(columnIndex);
                }
        }
    }

    /*
     * @see com.jidesoft.grid.StyleModel#getCellStyleAt(int, int)
     */
    @Override
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex)
    {
        SecurityAssociationForEntityEx entityRoleAssociation = entityRoleAssociationsList.get(rowIndex);
        // Rows defined at a parent entity and creator associations get the same grey italic style
        // in every column; returning null keeps the table's default look for all other rows.
        if (entityRoleAssociation.getParent()!=null )
        {
            CellStyle style = new CellStyle();
            style.setForeground(Color.gray);
            style.setFontStyle(Font.ITALIC);
            return style;
        }
        else if (entityRoleAssociation.getAssociation().getProperties().getIsCreatorAssociation()) {
            CellStyle style = new CellStyle();
            style.setForeground(Color.gray);
            style.setFontStyle(Font.ITALIC);
            return style;
        }
        else
        {
            return null;
        }
        
    }

    @Override
    public boolean isCellStyleOn() {
        // Tells JIDE to use the styles returned by getCellStyleAt.
        return true;
    }
}
