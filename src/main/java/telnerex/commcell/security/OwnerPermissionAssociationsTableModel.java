/*
 * Fills a two-column table of owner permissions from a list of OwnerPermissionAssociation rows:
 * the permission's display name and where it is defined. A category permission name may carry
 * extra text after a ';'. The table shows only the part before the ';' and puts the rest in a
 * tooltip on the first column. Through JIDE's StyleModel, inherited rows are greyed and
 * italicised, and those rows get no tooltip.
 */
package telnerex.commcell.security;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;

import telnerex.components.StringBank;
import telnerex.features.logMonitoring.AbstractLMTableModel;
import telnerex.features.security.SecurityStringBank;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

/**
 * Table model for owner permission associations
 *
 */
public class OwnerPermissionAssociationsTableModel extends AbstractLMTableModel implements StyleModel{

    private List<OwnerPermissionAssociation> permissionsList;
    
    /**
     * (Constructor)
     * 
     * @param columnNames   Column names of table
     * @param itemsList     List of items to populate table in one shot
     */    
    public OwnerPermissionAssociationsTableModel(List<String> columnNames, List<OwnerPermissionAssociation> itemsList)
    {
        super(columnNames, itemsList);
        this.permissionsList = itemsList;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object        returnValue        = null;
        OwnerPermissionAssociation permissionAssociation = permissionsList.get(rowIndex);
        
        switch (columnIndex) {
            //Permission
            case 0:
                // For an all-categories permission, an empty category name shows the localized All
                // Permissions text, and a name containing ';' shows the text before it. Any other
                // name falls through to the permission name, because the category-entity check
                // below fails for this type.
                if (permissionAssociation.getPermission().get_type_() == EntityType.ALL_CATEGORIES) {
                    if (permissionAssociation.getPermission().getCategoryName().isEmpty()){
                        return SecurityStringBank.All_Permissions.getI18n();
                    } else if (permissionAssociation.getPermission().getCategoryName().contains(";")) {
                        return permissionAssociation.getPermission().
                                getCategoryName().substring(0, permissionAssociation.getPermission().
                                getCategoryName().indexOf(";"));
                    }
                } 
                
                if (permissionAssociation.getPermission().get_type_() == EntityType.CATEGORY_ENTITY) {
                    // A category named Backup;Restore shows as Backup; a name without ';' is shown
                    // whole.
                    if (permissionAssociation.getPermission().getCategoryName().contains(";")) {
                        return permissionAssociation.getPermission().
                                getCategoryName().substring(0, permissionAssociation.getPermission().
                                getCategoryName().indexOf(";"));
                    } else {
                        return permissionAssociation.getPermission().getCategoryName();
                    }
                }
                // Entities of any other type show their permission name.
                return permissionAssociation.getPermission().getPermissionName();
            //defined in
            case 1:
                returnValue = permissionAssociation.getDefinedIn();
                break;
            default:
                // Columns beyond the second show an empty string.
                returnValue = new String();
                break;            
        }
        
        return returnValue;
    }

    /*
     * @see com.jidesoft.grid.StyleModel#getCellStyleAt(int, int)
     */
    @Override
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex)
    {
        OwnerPermissionAssociation permissionAssociation = permissionsList.get(rowIndex);
        CellStyle style = new CellStyle();
        // Inherited rows return early, so they never get the exclusions tooltip.
        if (permissionAssociation.getIsInherited())
        {
            style.setForeground(Color.gray);
            style.setFontStyle(Font.ITALIC);
            return style;
        }
        
        // Only the permission column gets a tooltip, and it is null when the name has no ';'.
        if (columnIndex == 0)
        {
            style.setToolTipText(this.getToolTipFromEntityName(permissionAssociation.getPermission()));
        }
        
        return style;
    }

    @Override
    public boolean isCellStyleOn() {
        return true;
    }
    
    // Category names may carry exclusions after a ';', shown as the tooltip
    private String getToolTipFromEntityName(GenericEntity entity) {
        // For Backup;Restore this returns the localized exclusions label followed by ": Restore";
        // any other entity type gives null.
        if (entity.get_type_().equals(EntityType.CATEGORY_ENTITY) || entity.get_type_().equals(EntityType.ALL_CATEGORIES)){
            String name = entity.getCategoryName();
            if (name.contains(";")) {
                return StringBank.EXCLUSIONS_1.getI18n() + ": " + name.substring(name.indexOf(";") + 1, name.length());
            }
        }
        return null;
    }
    
}
