/*
 * Represents a tree entity that adds its own id/name pair, a GUI node type, popup strings, flags
 * and an access capability to the client, application, instance, backup-set and subclient ids it
 * inherits from CvEntity. getCopy copies the inherited id/name items and duplicates the local
 * state. toString and getNodeIcon use the application type id and the node type to choose a label
 * and an icon. equals and hashCode look only at the five inherited ids. The static compare1
 * matches two items level by level, treating a zero id as unset, and can change the first item's
 * backup set id.
 */
package telnerex.net;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.components.NotesDocDatabaseObject;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class SelfAppIdItem extends CvEntity implements ICVSecuredObject {
    private IdNameItem selfIdName;
    /**
     * Starts at -1, which no case in getNodeIcon handles, so the icon stays null until
     * setEntityType is called.
     */
    private int m_type = -1;
    private String[] m_popupStrings = null;
    private boolean restricted;
    private boolean onDemand = false;

    /**
     * Defaults to no capabilities, so isAccessible is false unless the first constructor or
     * getCopy supplies full capabilities.
     */
    ICVSecuredObject.Capability capability = ICVSecuredObject.Capability.SEC_NO_CAPABILITIES;

    private int propFlags;

    public SelfAppIdItem(IContext c, int clientId, int applicationId, int instanceId, int bkupSetId, int subclientId, IdNameItem selfIdName, ICVSecuredObject.Capability capability) {
        super(c, clientId, applicationId, instanceId, bkupSetId, subclientId);
        this.selfIdName = selfIdName;
        this.capability = capability;
    }

    public SelfAppIdItem(IContext c, int clientId, int applicationId, int instanceId, int bkupSetId, int subclientId, IdNameItem selfIdName)
    {
        super(c, clientId, applicationId, instanceId, bkupSetId, subclientId);
        this.selfIdName = selfIdName;
    }

    public SelfAppIdItem(CvEntity entity, IdNameItem selfIdName) {
        super(entity.getContext(), entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), entity.getBackupsetId(), entity.getSubclientId());
        this.selfIdName = selfIdName;
    }

    public SelfAppIdItem(IContext c, IdNameItem clientIdNameItem, IdNameItem appTypeIdNameItem, IdNameItem instanceIdNameItem, IdNameItem backupSetIdNameItem, IdNameItem subclientIdNameItem, IdNameItem selfIdName) {
        super(c, clientIdNameItem, appTypeIdNameItem, instanceIdNameItem, backupSetIdNameItem, subclientIdNameItem);
        this.selfIdName = selfIdName;
    }

    /**
     * Builds the copy with zero ids and then replaces each level with a copied id/name item.
     * selfIdName must not be null, because copy() is called on it. The popup array is assigned by
     * reference, so both items share it.
     */
    public CvEntity getCopy() {
        SelfAppIdItem saii = new SelfAppIdItem(getContext(), 0, 0, 0, 0, 0, selfIdName.copy());

        // The commcell id is copied only when one is set; otherwise the copy keeps whatever its
        // constructor gave it.
        if (commCellId != null) {
            saii.setCommCellId(commCellId);
        }
        saii.setClientIdNameItem(getClientIdNameItem().copy());
        saii.setInstanceIdNameItem(getInstanceIdNameItem().copy());
        saii.setBackupSetIdNameItem(getBackupSetIdNameItem().copy());
        saii.setSubclientIdNameItem(getSubclientIdNameItem().copy());
        saii.setAppTypeIdNameItem(getAppTypeIdNameItem().copy());
        saii.setClientGroupIdForGUI(getClientGroupIdForGUI());
        saii.m_type = m_type;
        saii.m_popupStrings = m_popupStrings;
        saii.capability = capability;
        saii.restricted = restricted;
        saii.onDemand = onDemand;
        saii.propFlags = propFlags;
        return saii;
    }

    /**
     * For Notes document or database types, the name carries a database part after DB_SEPARATOR,
     * and only the text before the first separator is shown. For example, a name of "docA"
     * followed by the separator and "dbB" displays as "docA". Any exception, such as a null
     * id/name item, yields an empty string.
     */
    public String toString() {
        try {
            if (GUIMessage.isNotesDoc(getAppTypeIdNameItem().getId()) || GUIMessage.isNotesDb(getAppTypeIdNameItem().getId())) {
                String strName = selfIdName.toString();

                int i = strName.indexOf(NotesDocDatabaseObject.DB_SEPARATOR);

                if (i < 0) {
                    return strName;
                }

                return strName.substring(0, i);
            } else {
                return selfIdName.toString();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public IdNameItem getIdName() {
        return selfIdName;
    }

    public void setIdName(IdNameItem selfIdName) {
        this.selfIdName = selfIdName;
    }

    /**
     * Returns -1 when no own id/name item is set, matching the sentinel used by m_type.
     */
    public int getId() {
        if (selfIdName != null) {
            return selfIdName.getId();
        } else {
            return -1;
        }
    }

    public String getName() {
        return (selfIdName == null) ? null : selfIdName.getName();
    }

    /**
     * Keeps the node type in this class instead of passing it to CvEntity. getNodeIcon reads this
     * value, and setEntityTypeSup is the way to reach the inherited setter.
     */
    public void setEntityType(int type) {
        m_type = type;
    }

    public int getEntityType() {
        return m_type;
    }

    public void setEntityTypeSup(int type) {
        super.setEntityType(type);
    }

    public void setOnDemand(boolean b) {
        onDemand = b;
    }

    public void setPopupStrings(String[] s) {
        m_popupStrings = s;
    }

    public String[] getPopupStrings() {
        return m_popupStrings;
    }

    /**
     * Node types 1 through 6 map to named images, and any other type returns null.
     */
    public Icon getNodeIcon() {
        ImageIcon icon = null;
        switch (m_type) {
            case 1 :
                icon = ImageManager.getInstance().getIcon("commCellIcon");
                break;

            case 2 :
                icon = ImageManager.getInstance().getIcon("clientsNodeIcon");
                break;

            case 3 :
                // DMA application types are checked first. Database-group types then split into
                // Oracle and other databases, and every remaining type gets the generic
                // application icon.
                icon = GUIMessage.isDMA(getAppTypeIdNameItem().getId())
                     ? ImageManager.getInstance().getIcon("DMappTypeNodeIcon")
                     : GUIMessage.APPGRP_DBS.isIdExists(getAppTypeIdNameItem().getId())
                       ? GUIMessage.APPGRP_ORACLE.isIdExists(getAppTypeIdNameItem().getId())
                         ? ImageManager.getInstance().getIcon("oracleApplication")
                         : ImageManager.getInstance().getIcon("DBappTypeNodeIcon")
                       : ImageManager.getInstance().getIcon("appTypeNodeIcon");
                break;

            case 4 :
                icon = ImageManager.getInstance().getIcon("sqlInstanceIcon");
                break;

            case 5 :
                // The onDemand flag, set through setOnDemand and carried by getCopy, only changes
                // the backup set icon.
                if (onDemand) {
                    icon = ImageManager.getInstance().getIcon("onDemandBackupSetIcon");
                } else {
                    icon = ImageManager.getInstance().getIcon("backupSetNodeIcon");
                }
                break;

            case 6 :
                icon = ImageManager.getInstance().getIcon("subClientIcon");
                break;

            default :
                break;
        }

        return icon;
    }


    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * Only full capabilities count as accessible; the restricted flag is not consulted.
     */
    public boolean isAccessible() {
        return capability == ICVSecuredObject.Capability.SEC_FULL_CAPABILITIES;
    }

    /**
     * Equality uses the client, application type, instance, backup set and subclient ids only.
     * Items that differ just in their own id/name, type or flags compare equal.
     */
    public boolean equals(Object object) {
        if (object instanceof SelfAppIdItem == false) {
            return false;
        }

        SelfAppIdItem item = (SelfAppIdItem) object;

        if ( (getClientIdNameItem().getId() == item.getClientIdNameItem().getId())
                && (getAppTypeIdNameItem().getId() == item.getAppTypeIdNameItem().getId())
                && (getInstanceIdNameItem().getId() == item.getInstanceIdNameItem().getId())
                && (getBackupSetIdNameItem().getId() == item.getBackupSetIdNameItem().getId())
                && (getSubclientIdNameItem().getId() == item.getSubclientIdNameItem().getId())
           ) {
            return true;
        }

        return false;
    }

    /**
     * The five ids are concatenated as decimal text with no separator, and the hash is taken from
     * that string. Equal items therefore hash alike, though different tuples such as 1,23 and 12,3
     * produce the same string.
     */
    public int hashCode() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClientIdNameItem().getId());
        sb.append(getAppTypeIdNameItem().getId());
        sb.append(getInstanceIdNameItem().getId());
        sb.append(getBackupSetIdNameItem().getId());
        sb.append(getSubclientIdNameItem().getId());

        if (sb != null) {
            return sb.toString().hashCode();
        }

        return super.hashCode();
    }

    public int getEntityFlags() {
        return propFlags;
    }

    public void setEntityFlags(int flags) {
        propFlags = flags;
    }

    /**
     * Returns 0 when every checked level matches, and -1 on any client mismatch. At the other
     * levels, 1 means ai1 has 0 where ai2 has a value, 2 means ai2 has 0, and -1 means both are
     * set but differ. For example, application ids 0 and 29 give 1.
     */
    public static int compare1(SelfAppIdItem ai1, SelfAppIdItem ai2, boolean ignoreInstance, boolean ignoreBackupset) {

        int tmp;

        tmp = ai1.getClientId();

        if (tmp != ai2.getClientId()) {
            return -1;
        }

        tmp = ai1.getApplicationId();

        if (tmp != ai2.getApplicationId()) {
            if (tmp == 0) {
                return 1;
            }

            if (ai2.getApplicationId() == 0) {
                return 2;
            }

            return -1;
        }

        // The client group id is checked with the same zero rule before any instance is
        // considered.
        tmp = ai1.getClientGroupId();

        if (tmp != ai2.getClientGroupId()) {
            if (tmp == 0) {
                return 1;
            }

            if (ai2.getClientGroupId() == 0) {
                return 2;
            }

            return -1;
        }

        // Instances are compared only when ignoreInstance is true and ai1's instance id is
        // positive. Because tmp is positive here, a difference returns 2 when ai2's id is 0 and -1
        // otherwise.
        if (ignoreInstance && ai1.getInstanceId() > 0) {
            tmp = ai1.getInstanceId();

            if (tmp != ai2.getInstanceId()) {
                if (tmp == 0) {
                    return 1;
                }

                if (ai2.getInstanceId() == 0) {
                    return 2;
                }

                return -1;
            }
        }

        // Backup sets follow the same pattern and are compared only when ignoreBackupset is true
        // and ai1's backup set id is positive.
        if (ignoreBackupset && ai1.getBackupsetId() > 0) {
            tmp = ai1.getBackupsetId();

            if (tmp != ai2.getBackupsetId()) {
                if (tmp == 0) {
                    return 1;
                }

                if (ai2.getBackupsetId() == 0) {
                    return 2;
                }

                return -1;
            }
        } else if (ai1.getSubclientId() == ai2.getSubclientId()) {
            // When backup sets are not compared but the subclients match, ai1 takes ai2's backup
            // set id. This changes the caller's object even if the method then returns 0.
            ai1.setBackupsetId(ai2.getBackupsetId());
        }

        tmp = ai1.getSubclientId();

        if (tmp != ai2.getSubclientId()) {
            if (tmp == 0) {
                return 1;
            }

            if (ai2.getSubclientId() == 0) {
                return 2;
            }

            return -1;
        }

        return 0;
    }
}
