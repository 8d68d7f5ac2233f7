/*
 * Represents a position in a client, application type, instance, backup set and subclient
 * hierarchy, plus a client group, stored in GenericEntity's id and name fields, which the
 * IdNameItem getters and setters read and write. compare ranks two entities by checking those
 * levels in a fixed order, and getEntityType picks the most specific level whose id is nonzero.
 * generateNodeNames walks the tree under the clients node by those ids, copying node text into
 * items and building a backslash-joined relationString that toRelationString caches. The
 * writeToStream overloads write the ids as big-endian ints, and createAppId copies ids and names
 * into an AppId message.
 */
package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.AppId;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.io.DataOutputStream;
import java.io.IOException;

public class CvEntity extends GenericEntity implements CommCellAware, GenericEntity.Fields
{

    /**
     * Set by the constructors; getCopy passes this same instance to the copy rather than
     * duplicating it.
     */
    private IContext context;
    @Override
    public IContext getContext()
    {
        return context;
    }
    
    /**
     * Starts at -1 and is only read and written through its getter and setter here.
     */
    private int m_customStatusItem = -1;

    /**
     * Kept as an int starting at 0; only its accessors touch it here.
     */
    private int isScheduleCovered = 0;
    
    /**
     * Results of compare: EQUAL when every level matches, SUPER when the first entity stops at a
     * broader level than the second, LOWER for the reverse, NOT_RELATED when ids differ and
     * neither is zero.
     */
    public static final int EQUAL = 0;

    public static final int SUPER = 1;

    public static final int LOWER = 2;

    public static final int NOT_RELATED = -1;

    public static final int RELATED = -2;

    /**
     * Takes the source client, app type, instance and backup set from the restore options item;
     * the subclient id is always 0 and every name starts empty.
     */
    public CvEntity(final RestoreOptionsItem ropi)
    {
        this(ropi.getContext(), ropi.srcClientId, ropi.appTypeId, ropi.instanceId, ropi.backupSetId, 0);
    }

    /**
     * Ids only, with empty names and client group id 0.
     */
    public CvEntity(final IContext context, final int plClientId, final int plApplicationId,
	    final int plInstanceId, final int plBackupsetId, final int plSubclientId)
    {
	this(context, plClientId, plApplicationId, plInstanceId, plBackupsetId, plSubclientId, 0);
    }

    /**
     * Same as the full IdNameItem constructor, with a client group of id 0 and an empty name.
     */
    public CvEntity(final IContext context, final IdNameItem clientItem, final IdNameItem appTypeItem, final IdNameItem instanceItem, final IdNameItem backupSetItem,
	    final IdNameItem subclientItem)
    {
	this(context, clientItem, appTypeItem, instanceItem, backupSetItem, subclientItem, new IdNameItem(0, UTF8String.emptyString));
    }

    public CvEntity(final IContext context, final int plClientId, final int plApplicationId,
	    final int plInstanceId, final int plBackupsetId, final int plSubclientId,
	    final int plClientGroupId)
    {
        this.context = context;
        setClientIdNameItem(new IdNameItem(plClientId, UTF8String.emptyString));
        setAppTypeIdNameItem(new IdNameItem(plApplicationId, UTF8String.emptyString));
        setInstanceIdNameItem(new IdNameItem(plInstanceId, UTF8String.emptyString));
        setBackupSetIdNameItem(new IdNameItem(plBackupsetId, UTF8String.emptyString));
        setSubclientIdNameItem(new IdNameItem(plSubclientId, UTF8String.emptyString));
        // Going through setClientGroup means the client group id for the GUI also becomes
        // plClientGroupId.
        setClientGroup(new IdNameItem(plClientGroupId, UTF8String.emptyString));

    }

    /**
     * The items are not kept: each setter copies the id and name into the entity's fields, and a
     * null item clears that level through Utilities.setNull.
     */
    public CvEntity(final IContext context, final IdNameItem clientItem, final IdNameItem appTypeItem, final IdNameItem instanceItem, final IdNameItem backupSetItem,
	    final IdNameItem subclientItem, final IdNameItem clientGroupItem)
    {
        this.context = context;
        setClientIdNameItem(clientItem);
        setAppTypeIdNameItem(appTypeItem);
        setInstanceIdNameItem(instanceItem);
        setBackupSetIdNameItem(backupSetItem);
        setSubclientIdNameItem(subclientItem);
        setClientGroup(clientGroupItem);

    }

    /**
     * An all-zero entity with empty names, which getEntityType reports as ROOT_ENTITY.
     */
    public CvEntity(final IContext context)
    {
	this(context, 0,0,0,0,0);
    }

    /**
     * Builds a fresh entity and copies each level's id and name through copy(), sharing only the
     * context.
     */
    public CvEntity getCopy()
    {
        final CvEntity cvEntity = new CvEntity(getContext(), 0,0,0,0,0);
        // commCellId is copied only when set, so an unset value stays unset on the copy.
        if (commCellId != null)
        {
            cvEntity.setCommCellId(commCellId);
        }
        
        cvEntity.setClientIdNameItem(getClientIdNameItem().copy());
        cvEntity.setAppTypeIdNameItem(getAppTypeIdNameItem().copy());
        cvEntity.setInstanceIdNameItem(getInstanceIdNameItem().copy());
        cvEntity.setBackupSetIdNameItem(getBackupSetIdNameItem().copy());
        cvEntity.setSubclientIdNameItem(getSubclientIdNameItem().copy());
        cvEntity.setClientGroup(getClientGroup().copy());
        // setClientGroup above already set the GUI client group id to the group id, so this
        // restores the original's own value when the two differ.
        cvEntity.setClientGroupIdForGUI(getClientGroupIdForGUI());

        return cvEntity;
    }

    /**
     * Returns whatever the node's getEntity gives, without copying it; otherwise a new all-zero
     * entity with empty names in the node's context. A null node gives null.
     */
    public static CvEntity getAppIdItem(final CommNetTreeNode commNetTreeNode)
    {
	if (commNetTreeNode == null)
	{
	    return null;
	}

	if (commNetTreeNode.getEntity() != null)
	{
	    return commNetTreeNode.getEntity();
	}
	else
	{
	    return new CvEntity(commNetTreeNode.getContext(), new IdNameItem(0, ""), new IdNameItem(0, ""), new IdNameItem(0, ""),
	            new IdNameItem(0, ""), new IdNameItem(0, ""), new IdNameItem(0, ""));

	}
    }

    /**
     * Both arguments must be non-null. Clients must match; then app type, client group, instance,
     * backup set and subclient are checked in that order, and at the first level that differs a
     * zero id on the first entity gives SUPER, a zero on the second gives LOWER, and two nonzero
     * ids give NOT_RELATED. For example, both on client 5 with app types 0 and 13 gives SUPER
     * without looking further down.
     */
    public static int compare(final CvEntity cvEntity1, final CvEntity cvEntity2)
    {
        if (cvEntity1.getClientId() != cvEntity2.getClientId())
        {
            return NOT_RELATED;
        }

        final int appTypeId1 = cvEntity1.getApplicationId();
        final int appTypeId2 = cvEntity2.getApplicationId();

        if (appTypeId1 != appTypeId2)
        {
            if (appTypeId1 == 0)
            {
                return SUPER;
            }
            else if (appTypeId2 == 0)
            {
                return LOWER;
            }
            else
            {
                return NOT_RELATED;
            }
        }

        // A client group id of 0 acts as the broader side here, just as 0 does for the other
        // levels.
        final int clientGroupId1 = cvEntity1.getClientGroup() == null ? 0 : cvEntity1.getClientGroup().getId();
        final int clientGroupId2 = cvEntity2.getClientGroup() == null ? 0 : cvEntity2.getClientGroup().getId();
        if (clientGroupId1 != clientGroupId2)
        {
            if (clientGroupId1 == 0)
            {
                return SUPER;
            }
            else if (clientGroupId2 == 0)
            {
                return LOWER;
            }
            else
            {
                return NOT_RELATED;
            }
        }

        final int instanceId1 = cvEntity1.getInstanceId();
        final int instanceId2 = cvEntity2.getInstanceId();

        if (instanceId1 != instanceId2)
        {
            if (instanceId1 == 0)
            {
                return SUPER;
            }
            else if (instanceId2 == 0)
            {
                return LOWER;
            }
            else
            {
                return NOT_RELATED;
            }
        }

        final int backupSetId1 = cvEntity1.getBackupsetId();
        final int backupSetId2 = cvEntity2.getBackupsetId();

        if (backupSetId1 != backupSetId2)
        {
            if (backupSetId1 == 0)
            {
                return SUPER;
            }
            else if (backupSetId2 == 0)
            {
                return LOWER;
            }
            else
            {
                return NOT_RELATED;
            }
        }

        final int subclientId1 = cvEntity1.getSubclientId();
        final int subclientId2 = cvEntity2.getSubclientId();

        if (subclientId1 != subclientId2)
        {
            if (subclientId1 == 0)
            {
                return SUPER;
            }
            else if (subclientId2 == 0)
            {
                return LOWER;
            }
            else
            {
                return NOT_RELATED;
            }
        }

        return EQUAL;
    } 

    public int getCustomStatusItem()
    {
        return m_customStatusItem;
    }

    public void setCustomStatusItem(final int customStatusItem)
    {
        m_customStatusItem = customStatusItem;
    }

    /**
     * Lists the five hierarchy ids only; client group and CommCell id are left out.
     */
    public String toDebugString()
    {
	return  "clientID = " + getClientId() + "; appTypeId = " + getApplicationId() + "; instanceId = " + getInstanceId() + "; backupSetId = " + getBackupsetId()
	        + "; subclientId = " + getSubclientId();
    }

    /**
     * Passes 3808 as the template id to the three-argument overload.
     */
    public void writeToStream(final DataOutputStream out, final int addFieldValue)
    {
	writeToStream(out, 3808, addFieldValue);
    }

    /**
     * Writes ten big-endian ints in a fixed order: template id, 32, addFieldValue, CommCell id,
     * the five hierarchy ids and a final 0; the 32 equals the byte size of the eight ints written
     * after it. An IOException is printed and swallowed, so the caller gets no signal and the
     * stream may hold only part of the record.
     */
    public void writeToStream(final DataOutputStream out, final int templateId, final int addFieldValue)
    {
	try
	{
	    out.writeInt(templateId);
	    out.writeInt(32);
	    out.writeInt(addFieldValue);
	    out.writeInt(getCommCellId());
	    out.writeInt(getClientIdNameItem().getId());
	    out.writeInt(getAppTypeIdNameItem().getId());
	    out.writeInt(getInstanceIdNameItem().getId());
	    out.writeInt(getBackupSetIdNameItem().getId());
	    out.writeInt(getSubclientIdNameItem().getId());
	    out.writeInt(0);// assocGroupId
            
            RuntimeContext.instance();
            // The log text is built only when the logger is on, so the string work is skipped
            // otherwise.
            if(Logger.instance().isLogging())
            {

                Logger.instance().println(new Object[] {
                    "templateId = " + addFieldValue + " commCellId=" + getCommCellId() + " clientId =" + getClientIdNameItem().getId() + " appTypeId="
                        + getAppTypeIdNameItem().getId() + " instanceId=" + getInstanceIdNameItem().getId() + " backupSetId=" + getBackupSetIdNameItem().getId()
                        + " subclientId=" + getSubclientIdNameItem().getId() + " assocGroupId" + 0});
            }

        }
	catch (final IOException e)
	{
	    e.printStackTrace();
	}
    }

    public void writeToStream(final DataOutputStream dataOut)
    {
        try
        {
            // Fixed leading value 6996, then 24, which equals the byte size of the six ints after
            // it; unlike the other overload there is no addFieldValue or trailing 0, and errors
            // are printed and swallowed the same way.
            dataOut.writeInt(6996);
            dataOut.writeInt(24);
            dataOut.writeInt(getCommCellId());
            dataOut.writeInt(getClientIdNameItem().getId());
            dataOut.writeInt(getAppTypeIdNameItem().getId());
            dataOut.writeInt(getInstanceIdNameItem().getId());
            dataOut.writeInt(getBackupSetIdNameItem().getId());
            dataOut.writeInt(getSubclientIdNameItem().getId());            
        }
        catch (IOException ex) 
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Checks instance support with both app type and client id and backup set support from the app
     * type alone, then walks from the clients node.
     */
    public CvEntity generateNodeNames()
    {
	return generateNodeNames(null, Utilities.isInstanceSupported(getContext(), getAppTypeIdNameItem().getId(), getClientIdNameItem().getId()), 
                Utilities.isBackupsetSupported(getAppTypeIdNameItem().getId()));
    }

    public CvEntity generateNodeNames(final CommNetTreeNode node)
    {
        // node must be non-null: its context is used for the instance check without a client id,
        // and it is then taken as the client node itself.
        return generateNodeNames(node, Utilities.isInstanceSupported(node.getContext(), getAppTypeIdNameItem().getId()),
                           Utilities.isBackupsetSupported(getAppTypeIdNameItem().getId()));
    }

    public String toRelationString()
    {
        // Computed only on the first call; later id changes do not clear it, so generateNodeNames
        // must run again to refresh. After a failed client lookup the value is the empty string,
        // which also stops regeneration here.
        if (relationString == null)
        {
            generateNodeNames(); 
        }
        return relationString;
    }
    private String relationString = null;

    public CvEntity generateNodeNames(final boolean isInstanceSupporting, final boolean isBackupSetSupported)
    {
        // A null node makes the walk start from the clients node.
        return generateNodeNames(null, isInstanceSupporting, isBackupSetSupported);
    }

    public CvEntity generateNodeNames(final CommNetTreeNode commNetTreeNodeGuiParam, final boolean isInstanceSupporting, 
                                final boolean isBackupSetSupported)
    {
	// Each step looks up the child with the current level's id under the previous node, so the
	// walk stops at the first missing node and keeps the path built so far. For example client C,
	// app type A, no instance support and backup set 0 gives C\A with the instance name set to the
	// not-applicable text.
	CommNetTreeNode node = null;
        CommNetTreeNode commNetTreeNodeGui = null;
        // Without a node the client is found by id under the clients node; with one, the given
        // node is taken as the client node and its text becomes the client name.
        if(commNetTreeNodeGuiParam == null)
        {
            final CommNetTreeNode clientsNode = ClientsNode.instance(getContext());
	    commNetTreeNodeGui = findNameAndSet(clientsNode, getClientIdNameItem(), getClientIdNameItem().getId());
        }
        else
        {
            commNetTreeNodeGui = commNetTreeNodeGuiParam;
            getClientIdNameItem().setName(commNetTreeNodeGui.toString());
        }

	// An empty relationString rather than null marks a finished walk that found no client.
	if (commNetTreeNodeGui == null)
	{
	    relationString = "";
            return this; 
	}
        
        relationString = commNetTreeNodeGui.toString();
    	// From here node always holds the deepest node found so far.
    	node = findNameAndSet(commNetTreeNodeGui, getAppTypeIdNameItem(), getAppTypeIdNameItem().getId());
	if (node == null)
	{
		return this;
	}
        
        relationString = relationString + "\\" + node.toString();

        final CommNetTreeNode commNetInstaceNodeGui = null;
        // When instances are not supported the walk stays on the app type node and the instance
        // name becomes the localized not-applicable text.
        if(isInstanceSupporting)
        {
            node = findNameAndSet(node, getInstanceIdNameItem(), getInstanceIdNameItem().getId());
            if (node == null)
            {
                return this;
            }
            relationString = relationString + "\\" + node.toString();
        }
        else
        {
            getInstanceIdNameItem().setName(StringBank.NOT_APPLICABLE.getI18n());
        }

        // This check runs after the instance step, so a zero backup set ends the walk once the
        // instance level is done.
        if (getBackupSetIdNameItem().getId() == 0)
        {
            return this;
        }

        final CommNetTreeNode commNetBackupSetNodeGui = null;
        // When backup sets are not supported the backup set name becomes the not-applicable text
        // and the subclient is looked up directly under the current node.
        if(isBackupSetSupported)
        {
            // node is the instance node here, or the app type node when instances are not supported.
            node = findNameAndSet(node, getBackupSetIdNameItem(), getBackupSetIdNameItem().getId());
            if (node == null)
            {
                return this;
            }
            relationString = relationString + "\\" + node.toString();
        }
        else
        {
            setBackupsetName(StringBank.NOT_APPLICABLE.getI18n());
        }

        // Subclient id 0 means the path ends at the backup set level or above.
        if (getSubclientIdNameItem().getId() == 0)
        {
            return this;
        }

	// A missing subclient node only leaves the subclient out of the path; the method still returns
	// this.
	node = findNameAndSet(node, getSubclientIdNameItem(), getSubclientIdNameItem().getId());
	if (node != null)
	{
	    relationString = relationString + "\\" + node.toString();
	}

	return this;
    }

    /**
     * Returns the child of node with the given id after copying its text into idNameItem's name,
     * or null without touching the item when no such child exists; node must be non-null.
     */
    private static CommNetTreeNode findNameAndSet(final CommNetTreeNode node, final IdNameItem idNameItem, final int id)
    {
	final CommNetTreeNode child = node.getChildOfId(id);
	if (child == null)
	{
	    return null;
	}

	idNameItem.setName(child.toString());

	return child;
    }

    @Override
    public String toString()
    {
	return "clientId=" + getClientIdNameItem().getId() + " appTypeId=" + getAppTypeIdNameItem().getId() + " instanceId=" + getInstanceIdNameItem().getId()
	        + " backupSetId=" + getBackupSetIdNameItem().getId() + " subclientId=" + getSubclientIdNameItem().getId();
    }

    /**
     * Field codes 3 to 7 map to client, app type, instance, backup set and subclient; each sets
     * the id with an empty name, and any other code does nothing.
     */
    public void setId(final int Field, final int id)
    {
	switch (Field)
	{
	case 3:
	    setClientIdNameItem(new IdNameItem(id, UTF8String.emptyString));
	    break;
	case 4:
	    setAppTypeIdNameItem(new IdNameItem(id, UTF8String.emptyString));
	    break;
	case 5:
	    setInstanceIdNameItem(new IdNameItem(id, UTF8String.emptyString));
	    break;
	case 6:
	    setBackupSetIdNameItem(new IdNameItem(id, UTF8String.emptyString));
	    break;
	case 7:
	    setSubclientIdNameItem(new IdNameItem(id, UTF8String.emptyString));
	    break;
	}
    }

    /**
     * Same field codes as setId but keeps the given name; idName must be non-null since its id and
     * name are read directly, and an unknown code does nothing.
     */
    public void setIdNameItem(final int field, final IdNameItem idName)
    {
	switch (field)
	{
	case 3:
	    setClientIdNameItem(new IdNameItem(idName.getId(), idName.getName()));
	    break;
	case 4:
	    setAppTypeIdNameItem(new IdNameItem(idName.getId(), idName.getName()));
	    break;
	case 5:
	    setInstanceIdNameItem(new IdNameItem(idName.getId(), idName.getName()));
	    break;
	case 6:
	    setBackupSetIdNameItem(new IdNameItem(idName.getId(), idName.getName()));
	    break;
	case 7:
	    setSubclientIdNameItem(new IdNameItem(idName.getId(), idName.getName()));
	    break;
	}
    }

    public int getIsScheduleCovered()
    {
        return isScheduleCovered;
    }

    public void setIsScheduleCovered(final int isScheduleCovered)
    {
        this.isScheduleCovered = isScheduleCovered;
    }

    /**
     * Copies the five ids and their names but not the client group; names are whatever was last
     * stored, possibly empty.
     */
    public AppId createAppId()
    {
	final AppId appId = new AppId();
	appId.setClientId(getClientId());
	appId.setApptypeId(getApplicationId());
	appId.setInstanceId(getInstanceId());
	appId.setBackupsetId(getBackupsetId());
	appId.setSubclientId(getSubclientId());

	appId.setClientName(getClientIdNameItem().getName());
	appId.setApplicationName(getAppTypeIdNameItem().getName());
	appId.setInstanceName(getInstanceIdNameItem().getName());
	appId.setBackupsetName(getBackupSetIdNameItem().getName());
	appId.setSubclientName(getSubclientIdNameItem().getName());

	return appId;
    }

    /**
     * Builds a new item on each call, so changing the returned item does not change this entity;
     * setClientGroup is the way to store a group.
     */
    public IdNameItem getClientGroup()
    {
        return new IdNameItem(getClientGroupId(), getClientGroupName());
    }

    /**
     * A null argument clears the id through Utilities.setNull and sets the name to null, leaving
     * the GUI client group id alone; otherwise the GUI id follows the new group id.
     */
    public void setClientGroup(final IdNameItem arg)
    {
        if(arg == null)
        {
            Utilities.setNull("clientGroupId", this);
            setClientGroupName(null);
        }
        else
        {
            setClientGroupId(arg.getId());
            setClientGroupName(arg.getName());
            setClientGroupIdForGUI(arg.getId());
        }
    }

    /**
     * Each item getter builds a fresh item from the entity's fields, reading an unset id as 0.
     */
    public IdNameItem getSubclientIdNameItem()
    {
        return new IdNameItem(getSubclientId(false) == null ? 0 : getSubclientId(false), getSubclientName(false));
    }

    public IdNameItem getAppTypeIdNameItem()
    {
        return new IdNameItem(getApplicationId(false) == null ? 0 : getApplicationId(false), getAppName(false));
    }

    public IdNameItem getInstanceIdNameItem()
    {
        return new IdNameItem(getInstanceId(false) == null ? 0 : getInstanceId(false), getInstanceName(false));
    }


    public IdNameItem getClientIdNameItem()
    {
        return new IdNameItem(getClientId(false) == null ? 0 : getClientId(false), getClientName(false));
    }

    public IdNameItem getBackupSetIdNameItem()
    {
        return new IdNameItem(getBackupsetId(false) == null ? 0 : getBackupsetId(false), getBackupsetName(false));
    }

    /**
     * The display text comes from Utilities, given this entity's context and client item.
     */
    public String getClientDisplayName()
    {
        return Utilities.getClientDisplayName(getContext(), getClientIdNameItem());
    }

    /**
     * Each of these level setters stores only the item's id and name; a null item clears the id
     * via Utilities.setNull and sets the name to null.
     */
    public void setAppTypeIdNameItem(final IdNameItem arg)
    {
        if(arg == null)
        {
            Utilities.setNull("applicationId", this);
            setAppName(null);
        }
        else
        {
            setApplicationId(arg.getId());
            setAppName(arg.getName());
        }
    }

    public void setInstanceIdNameItem(final IdNameItem arg)
    {
        if(arg == null)
        {
            Utilities.setNull("instanceId", this);
            setInstanceName(null);
        }
        else
        {
            setInstanceId(arg.getId());
            setInstanceName(arg.getName());

        }
    }

    public void setBackupSetIdNameItem(final IdNameItem arg)
    {
        if(arg == null)
        {
            Utilities.setNull("backupsetId", this);
            setBackupsetName(null);
        }
        else
        {
            setBackupsetId(arg.getId());
            setBackupsetName(arg.getName());

        }
    }
    
    public void setClientIdNameItem(final IdNameItem arg)
    {
        if(arg == null)
        {
            Utilities.setNull("clientId", this);
            setClientName(null);
        }
        else
        {
            setClientId(arg.getId());
            setClientName(arg.getName());

        }
    }

    public void setSubclientIdNameItem(final IdNameItem arg)
    {
        if(arg == null)
        {
            Utilities.setNull("subclientId", this);
            setSubclientName(null);
        }
        else
        {
            setSubclientId(arg.getId());
            setSubclientName(arg.getName());

        }
    }
    
    /**
     * Returns the most specific level with a nonzero id, checking subclient first and client group
     * last; with every id 0 the result is ROOT_ENTITY. For example, backup set 7 with subclient 0
     * gives BACKUPSET_ENTITY whatever the higher ids are.
     */
    public static EntityType getEntityType(GenericEntity entity)
    {
        if(entity.getSubclientId() != 0)
        {
            return EntityType.SUBCLIENT_ENTITY;
        }
        else if(entity.getBackupsetId() != 0)
        {
            return EntityType.BACKUPSET_ENTITY;
        }
        else if(entity.getInstanceId() != 0)
        {
            return EntityType.INSTANCE_ENTITY;
        }
        else if(entity.getApplicationId() != 0)
        {
            return EntityType.APPID_ENTITY;
        }
        else if(entity.getClientId() != 0)
        {
            return EntityType.CLIENT_ENTITY;
        }
        else if(entity.getClientGroupId() != 0)
        {
            return EntityType.CLIENT_GROUP_ENTITY;
        }
        return EntityType.ROOT_ENTITY;
    }

}
