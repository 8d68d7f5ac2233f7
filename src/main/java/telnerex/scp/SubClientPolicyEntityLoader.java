/*
 * Builds the tree entities for a subclient policy's association view. getEntities picks a branch
 * by the requested node type: it returns one labelled header node for the app group, all-clients
 * and all-client-groups types, and sorted lists of client groups, clients or backup sets fetched
 * through SubclientPolicyUtils for the others. Every node except the fallback goes through
 * createEntity, which reuses a matching child of the parent. The two maps are handed to each
 * SubclientPolicyUtils call, so one loader's lookups share them until clear sets both to null.
 */
package telnerex.scp;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityLoader;
import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SubClientPolicyEntityLoader implements EntityLoader {
    private IContext context;
    private SCPIdaType idaType;
    /**
     * Keyed by client and holding backup sets; passed to getClientList and getBackupsetList, and
     * exposed through getClientMap.
     */
    private HashMap<ClientEntity, List<BackupSetEntity>> clientMap = new HashMap<>();
    /**
     * Keyed by client group and holding clients; passed to getClientGroupList and
     * getClientInGroupList.
     */
    private HashMap<ClientGroupEntity, List<ClientEntity>> clientGroupMap = new HashMap<>();
    private SubclientPolicyEntity policy;
    /**
     * When true, client nodes are labelled with display names, both in getEntities and when
     * createEntity builds a new client node.
     */
    private boolean enablDisplayname = true;


    public SubClientPolicyEntityLoader(IContext context, SubclientPolicyEntity policy, SCPIdaType idaType) {
        this.context = context;
        this.idaType = idaType;
        this.policy = policy;
    }

    public boolean isSystemDefinedNodeType(NodeType type) {
        return false;
    }

    public void setEnablDisplayName(boolean enablDisplayname) {
        this.enablDisplayname = enablDisplayname;
    }

    public void clear() {
        // Only clientMap is checked because clear nulls both maps together, so a second call does
        // nothing.
        if (clientMap != null) {
            clientMap.clear();
            clientGroupMap.clear();
            clientMap = null;
            clientGroupMap = null;
        }
    }

    public EntityImpl createEntity(IdNameItem item, NodeType type, Entity parent) {
        // reuse an existing child with the same id if there is one
        EntityImpl node = null;
        // Loading the same parent again returns the existing node, made visible, instead of adding
        // a duplicate; its name is not updated from item.
        node = (EntityImpl) EntityImpl.getChildEntity(parent, item.getId());
        if (node != null) {
            node.setVisible(true);
            return node;
        }

        node = new EntityImpl(item, type, parent);
        node.setLevelVisible(true);
        // Only new client nodes get a display name, computed by Utilities.getClientDisplayName
        // from the item's id and name; it replaces the label carried in item.
        if (enablDisplayname && type.getNodeType() == EntityType.CLIENT_ENTITY.getEnumValue()) {
            IdNameItem idName = new IdNameItem(item.getId(), item.getName());
            node.setDisplayName(Utilities.getClientDisplayName(context, idName));
        }
        return node;
    }

    @Override
    public Entity[] getEntities(NodeType type, Entity parent, int status) {
        AssociationPanelComparator comparator = new AssociationPanelComparator();
        Entity[] emptyNode = new Entity[0];
        // Header types use fixed ids 3, 1 and 2, so through createEntity's reuse the same header
        // node comes back on every call under one parent.
        if (type.getNodeType() == EntityType.APPGROUP_ENTITY.getEnumValue()) {
            Entity[] e = new Entity[1];
            e[0] = createEntity(new IdNameItem(3, SubclientPolicyUtils.getFileSystemType(idaType).toString()), type, parent);
            return e;
        } else if (type.getNodeType() == EntityType.ALL_CLIENTS.getEnumValue()) {
            Entity[] e = new Entity[1];
            e[0] = createEntity(new IdNameItem(1, StringBank.CLIENT_COMPUTERS_1.getI18n()), type, parent);
            return e;
        } else if (type.getNodeType() == EntityType.ALL_CLIENT_GROUPS_ENTITY.getEnumValue()) {
            Entity[] e = new Entity[1];
            e[0] = createEntity(new IdNameItem(2, ClientgroupStringBank.Client_Computer_Groups.getI18n()), type, parent);
            return e;
        } else if (type.getNodeType() == EntityType.CLIENT_GROUP_ENTITY.getEnumValue()) {
            List clientGroupList = SubclientPolicyUtils.getClientGroupList(context, policy, idaType, clientGroupMap);
            Entity[] entities = new Entity[clientGroupList.size()];
            for (int i = 0, length = clientGroupList.size(); i < length; i++) {
                ClientGroupEntity clientGroup = (ClientGroupEntity) clientGroupList.get(i);
                if (clientGroup instanceof ClientGroupEntity) {
                    entities[i] = createEntity(new IdNameItem(clientGroup.getClientGroupId(), clientGroup.getClientGroupName()), type, parent);
                }
            }
            // The order is whatever AssociationPanelComparator defines; the service order is not
            // kept.
            Arrays.sort(entities, comparator);
            return entities;
        } else if (type.getNodeType() == EntityType.CLIENT_ENTITY.getEnumValue()) {
            List clientList = new ArrayList();
            // The parent's type picks the source: under the all-clients node, every client for the
            // policy; under a client group, that group's clients. For any other parent the list
            // stays empty and an empty array is returned.
            if (parent.getNodeType().getNodeType() == EntityType.ALL_CLIENTS.getEnumValue()) {
                clientList = SubclientPolicyUtils.getClientList(context, policy, idaType, clientMap);
            } else if (parent.getNodeType().getNodeType() == EntityType.CLIENT_GROUP_ENTITY.getEnumValue()) {
                // The group is rebuilt from the parent node's id and name because
                // getClientInGroupList takes a ClientGroupEntity.
                ClientGroupEntity clientGroup = new ClientGroupEntity();
                clientGroup.setClientGroupId(parent.getId());
                clientGroup.setClientGroupName(((EntityImpl) parent).getNodeName());
                clientList = SubclientPolicyUtils.getClientInGroupList(context, policy, idaType, clientGroup, clientGroupMap);
            }
            Entity[] entities = new Entity[clientList.size()];
            for (int i = 0, length = clientList.size(); i < length; i++) {
                ClientEntity client = (ClientEntity) clientList.get(i);
                if (client instanceof ClientEntity) {
                    if (!enablDisplayname) {
                        entities[i] = createEntity(new IdNameItem(client.getClientId(), client.getClientName()), type, parent);
                    } else {
                        // With display names on, the label also depends on the global
                        // Utilities.useClientDisplayName setting.
                        entities[i] = createEntity(new IdNameItem(client.getClientId(), Utilities.useClientDisplayName() ? client.getDisplayName() : client.getClientName()), type, parent);
                    }
                }
            }
            Arrays.sort(entities, comparator);
            return entities;
        } else if (type.getNodeType() == EntityType.BACKUPSET_ENTITY.getEnumValue()) {
            // The client is rebuilt from the parent node's id and name, since backup sets are
            // looked up per client.
            ClientEntity client = new ClientEntity();
            client.setClientId(parent.getId());
            client.setClientName(((EntityImpl) parent).getNodeName());
            List backupSetList = SubclientPolicyUtils.getBackupsetList(context, policy, idaType, client, clientMap);
            // A null list skips this block and falls through to the placeholder below.
            if (backupSetList != null) {
                Entity[] entities = new Entity[backupSetList.size()];
                for (int i = 0, length = backupSetList.size(); i < length; i++) {
                    BackupSetEntity backupSet = (BackupSetEntity) backupSetList.get(i);
                    if (backupSet instanceof BackupSetEntity) {
                        entities[i] = createEntity(new IdNameItem(backupSet.getBackupsetId(), backupSet.getBackupsetName()), type, parent);
                    }
                }
                Arrays.sort(entities, comparator);
                return entities;
            }
        }

        // Any unmatched type, or a null backup set list, yields one placeholder with id 11 and an
        // empty name. It is built directly, so it is neither reused nor marked level-visible.
        Entity[] e = new Entity[1];
        e[0] = new EntityImpl(new IdNameItem(11, ""), type, parent);
        return e;
    }

    /**
     * Returns the live map, which is null once clear has run.
     */
    public HashMap<ClientEntity, List<BackupSetEntity>> getClientMap() {
        return clientMap;
    }

    /**
     * Returns false for every type.
     */
    public boolean hasEntityPermission(int type) {
        return false;
    }

    public IContext getContext() {
        return context;
    }
}
