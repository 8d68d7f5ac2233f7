/*
 * Holds one row of the owner permissions table: a permission entity, the name of where it is
 * defined, and whether it is inherited. It extends the JGoodies binding Model, but its setters
 * only assign the fields.
 */
package telnerex.commcell.security;

import com.jgoodies.binding.beans.Model;

import telnerex.msgs.CvEntities.GenericEntity;

public class OwnerPermissionAssociation extends Model
{
       private GenericEntity permission;
       private String definedIn;

       /**
        * When true, the owner permissions table draws this row grey and italic and gives it no
        * tooltip.
        */
       private boolean isInherited;

       public OwnerPermissionAssociation(GenericEntity _permission, String _definedIn, boolean isInherited) {
           this.permission = _permission;
           this.definedIn = _definedIn;
           this.isInherited = isInherited;
       }
       
        /**
         * @return the permission
         */
        public GenericEntity getPermission()
        {
            return permission;
        }

        /**
         * @param permission the permission to set
         */
        public void setPermission(GenericEntity permission)
        {
            this.permission = permission;
        }

        /**
         * @return the definedIn
         */
        public String getDefinedIn()
        {
            return definedIn;
        }

        /**
         * @param definedIn the definedIn to set
         */
        public void setDefinedIn(String definedIn)
        {
            this.definedIn = definedIn;
        }   
        
        /**
         * @return the isInherited
         */
        public boolean getIsInherited()
        {
            return isInherited;
        }
       
        public void setIsInherited(boolean isInherited)
        {
            this.isInherited = isInherited;
        }
}
