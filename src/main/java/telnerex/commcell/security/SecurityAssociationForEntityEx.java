/*
 * Wraps one SecurityAssociationForEntity with two display strings that the constructor computes
 * once: the role text and the name of the object the association comes from. The role text is the
 * role's toString, or, for a custom association, a comma-joined list of category and permission
 * names. For creator associations defined on this object (parent null), the constructor appends a
 * creator label to the first user or group name, which changes the wrapped association itself.
 * setAssociation and setParent do not recompute role or parentName.
 */
package telnerex.commcell.security;

import com.jgoodies.binding.beans.Model;

import telnerex.alert.AlertStringBank;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.util.List;

public class SecurityAssociationForEntityEx extends Model {
    SecurityAssociationForEntity association;
    GenericEntity parent;
    private String parentName;
    /**
     * Stays empty when the association has neither a role nor any category permissions.
     */
    private String role = "";

    public SecurityAssociationForEntityEx(SecurityAssociationForEntity association, GenericEntity parent) {
        this.association = association;
        if(association.getProperties().getRole(false)!= null)
        {
            role = association.getProperties().getRole().toString();
            if (association.getProperties().getIsCreatorAssociation()) {
                // Only the first user or group is checked, so the list must not be empty. A user
                // named N becomes N(label), and wrapping the same association again appends the
                // label a second time.
                if (association.getUserOrGroup().get(0).get_type_() == EntityType.USER_ENTITY && parent == null) {
                    association.getUserOrGroup().get(0).setUserName(association.getUserOrGroup().get(0).getUserName() +
                            "(" + AlertStringBank.Creator.getI18n() + ")");
                } else if (association.getUserOrGroup().get(0).get_type_() == EntityType.USERGROUP_ENTITY && parent == null) {
                    association.getUserOrGroup().get(0).setUserGroupName(association.getUserOrGroup().get(0).getUserGroupName() +
                            "(" + AlertStringBank.Creator.getI18n() + ")");
                }
            }
        }
        else if(!association.getProperties().getCategoryPermission().getCategoriesPermissionList().isEmpty()){
            StringBuilder categoryPermissionString = new StringBuilder();
            // Creator associations list their permissions without the custom prefix.
            if (association.getProperties().getIsCreatorAssociation()) {
                if (association.getUserOrGroup().get(0).get_type_() == EntityType.USER_ENTITY && parent == null) {
                    association.getUserOrGroup().get(0).setUserName(association.getUserOrGroup().get(0).getUserName() +
                            "(" + AlertStringBank.Creator.getI18n() + ")");
                } else if (association.getUserOrGroup().get(0).get_type_() == EntityType.USERGROUP_ENTITY && parent == null) {
                    association.getUserOrGroup().get(0).setUserGroupName(association.getUserOrGroup().get(0).getUserGroupName() +
                            "(" + AlertStringBank.Creator.getI18n() + ")");
                }
            }
            else
            {
                categoryPermissionString.append(SecurityStringBank.Custom.getI18n());
                categoryPermissionString.append("-");
            }

            // Entries of any other type are skipped, so they add no name and no comma.
            for(GenericEntity entity:(List<GenericEntity>) (List) association.getProperties().getCategoryPermission().getCategoriesPermissionList()){
                if(entity.get_type_().equals(EntityType.CATEGORY_ENTITY)){
                    categoryPermissionString.append(entity.getCategoryName());
                    categoryPermissionString.append(",");
                }
                else if(entity.get_type_().equals(EntityType.PERMISSION_ENTITY)){
                    categoryPermissionString.append(entity.getPermissionName());
                    categoryPermissionString.append(",");
                }
               else if(entity.get_type_().equals(EntityType.ALL_CATEGORIES)){
                    categoryPermissionString.append(SecurityStringBank.All_Permissions.getI18n());
                    categoryPermissionString.append(",");
                }
            }

            // Drops the trailing comma: with the custom label C, a category A and a permission P
            // give "C-A,P". When no entry matches, the text stays "C-", because it ends in a dash,
            // not a comma.
            if(!categoryPermissionString.toString().isEmpty() && categoryPermissionString.toString().endsWith(","))
            {
                categoryPermissionString.deleteCharAt(categoryPermissionString.length()-1);
            }
            role = categoryPermissionString.toString();
        }
        this.parent = parent;
        // A null parent means the association is defined on this object itself; otherwise the
        // parent's display string is used, in its all-type form when the include-all flag is set.
        if (parent == null) {
            parentName = SecurityStringBank.This_Object.getI18n();
        } else {
             if(parent.getFlags().getIncludeAll())
                 parentName = SecurityUtils.getDisplayStringForAllType(parent);
             else
                 parentName = SecurityUtils.getDisplayString(parent);
        }
    }


    /**
     * @return the association
     */
    public SecurityAssociationForEntity getAssociation() {
        return association;
    }

    /**
     * @param association the association to set
     */
    public void setAssociation(SecurityAssociationForEntity association) {
        this.association = association;
    }

    /**
     * @return the parent
     */
    public GenericEntity getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(GenericEntity parent) {
        this.parent = parent;
    }

    /**
     * @return the parentName
     */
    public String getParentName() {
        return parentName;
    }

    /**
     * Overrides the text computed in the constructor.
     */
    public void setRole(String role){
        this.role = role;
    }


    public String getRole(){
        return role;
    }
}
