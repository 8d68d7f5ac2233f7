/*
 * Supplies the entity tree with its child nodes and their initial selection for the subclient
 * policy association tree. Children come from a SubClientPolicyEntityLoader. The first call to
 * getSelectedEntities indexes the association list into three maps: associations per client id,
 * backup set copies per client id, and a set of id_type keys for selected backup sets, clients and
 * client groups. getEntityNodes marks each new entity selected through isEntitySelected, wraps it
 * in a SubclientPolicyEntityTreeNode and restricts it unless it is a client group or a backup set
 * outside a client group. releaseResources empties the shared association list and drops the
 * indexes.
 */
package telnerex.scp;

import com.jgoodies.binding.beans.BeanAdapter;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityContext;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityLoader;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubclientPolicyEntityContext implements EntityContext {

    EntityLoader entityLoader;
    IContext context;
    /**
     * Null until getSelectedEntities first runs; after that it holds every association, in list
     * order.
     */
    protected ArrayList<GenericEntity> selectedEntities;
    private List<GenericEntity> associations;
    /**
     * When false, isEntitySelected and the tree node use the key maps in place of scanning the
     * whole selection.
     */
    private boolean expandBackupSetLevel = true;
    /**
     * Keyed by client id as a decimal string; each list holds every association of any type with
     * that client id, e.g. two backup set associations of client 7 share the list under "7".
     */
    private Map<String, List<GenericEntity>> genericKeyMap = new HashMap<String, List<GenericEntity>>();
    /**
     * Keyed by client id string; holds BackupSetEntity copies of backup set associations, which
     * the tree node reads when it expands a client.
     */
    private Map<String, List<BackupSetEntity>> backupSetMap = new HashMap<String, List<BackupSetEntity>>();
    /**
     * Used as a set: each key is an id, "_" and a node type value, and each value is empty. It is
     * null until initSelectedEntities runs.
     */
    private Map<String, String> selectedKeyMap = null;
    private SubclientPolicyEntity policy;

    public SubclientPolicyEntityContext(IContext context, SubclientPolicyEntity policy, SCPIdaType idaType,
            List<GenericEntity> associations, boolean expandBkpset) {
        this.context = context;
        this.associations = associations;
        this.expandBackupSetLevel = expandBkpset;
        this.policy = policy;
        entityLoader = new SubClientPolicyEntityLoader(context, policy, idaType);
        ((SubClientPolicyEntityLoader) entityLoader).setEnablDisplayName(true);
    }

    @Override
    public EntityLoader getEntityLoader() {
        return entityLoader;
    }

    public boolean expandBackupSetLevel() {
        return expandBackupSetLevel;
    }

    public SubclientPolicyEntity getPolicy() {
        return policy;
    }

    public void releaseResources() {
        // This is the same list the panel passed in, so clearing it also empties the panel's
        // associations.
        if (associations != null)
            associations.clear();
        if (genericKeyMap != null) {
            genericKeyMap.clear();
            backupSetMap.clear();
            if (selectedKeyMap != null)
                selectedKeyMap.clear();

            // The maps are set to null after clearing, so the context must not be used to build
            // nodes afterwards; a second call skips this block because of the null check above.
            genericKeyMap = null;
            backupSetMap = null;
            if (selectedKeyMap != null)
                selectedKeyMap.clear();
        }
        if (entityLoader != null) {
            ((SubClientPolicyEntityLoader) entityLoader).clear();
        }
    }

    public void createGenericEntity(GenericEntity genericEntity) {
        // Finds the client's list or creates it on first use, then appends the association.
        List<GenericEntity> list = genericKeyMap.get(genericEntity.getClientId() + "");
        if (list == null) {
            list = new ArrayList<GenericEntity>();
            genericKeyMap.put(genericEntity.getClientId() + "", list);
        }
        list.add(genericEntity);
    }

    public void createBackupsetEntity(GenericEntity genericEntity) {
        // Requires selectedKeyMap to exist, which initSelectedEntities ensures before it calls
        // this. A backup set association also gets a BackupSetEntity copy in backupSetMap; each of
        // the three types records a key, and other types add nothing.
        if (EntityType.BACKUPSET_ENTITY == genericEntity.get_type_()) {
            List<BackupSetEntity> bpkList = backupSetMap.get(genericEntity.getClientId() + "");
            if (bpkList == null) {
                bpkList = new ArrayList<BackupSetEntity>();
                backupSetMap.put(genericEntity.getClientId() + "", bpkList);
            }
            BackupSetEntity backupSetEntity = new BackupSetEntity();
            backupSetEntity.set_type_(EntityType.BACKUPSET_ENTITY);
            backupSetEntity.setClientId(genericEntity.getClientId());
            backupSetEntity.setApplicationId(genericEntity.getApplicationId());
            backupSetEntity.setBackupsetId(genericEntity.getBackupsetId());
            backupSetEntity.setBackupsetName(genericEntity.getBackupsetName());
            backupSetEntity.setInstanceId(genericEntity.getInstanceId());
            bpkList.add(backupSetEntity);
            // Backup set 42 gives the key "42_" followed by BACKUPSET_ENTITY's enum value, the
            // same form isEntitySelected builds from an entity id and its node type.
            selectedKeyMap.put(
                    genericEntity.getBackupsetId() + "_" + EntityType.BACKUPSET_ENTITY.getEnumValue() + "", "");
        }
        else if (EntityType.CLIENT_GROUP_ENTITY == genericEntity.get_type_()) {
            selectedKeyMap.put(
                    genericEntity.getClientGroupId() + "_" + EntityType.CLIENT_GROUP_ENTITY.getEnumValue() + "", "");
        }
        else if (EntityType.CLIENT_ENTITY == genericEntity.get_type_()) {
            selectedKeyMap.put(genericEntity.getClientId() + "_" + EntityType.CLIENT_ENTITY.getEnumValue(), "");
        }
    }

    @Override
    public List<EntityTreeNode> getEntityNodes(NodeType nodeType, Entity parentEntity) {

        // The parent's children, keyed by entity id; entities already in it are skipped, so
        // loading again adds only new ones. A null map means no children are present yet.
        Map<Integer, EntityTreeNode> childrenMap =  ((EntityImpl)parentEntity).getChildrenMap();
        // Children already present in the parent are skipped
        List<EntityTreeNode> entityTreeNodes = new ArrayList<EntityTreeNode>();
        int oldLength = 0;
        for (Entity entity : getEntityLoader().getEntities(nodeType, parentEntity, oldLength)) {
            if(childrenMap==null || !childrenMap.containsKey(new Integer(entity.getId()))){
                // Already selected nodes should be marked as selected
                if (isEntitySelected(entity)) {
                    entity.setSelected(true);
                }
                // Node is created with lazy loading off.
                EntityTreeNode treeNode = new SubclientPolicyEntityTreeNode(entity, this, false);

                // Every entity other than a backup set or a client group is restricted.
                if (entity.getNodeType().getNodeType() != EntityType.BACKUPSET_ENTITY.getEnumValue()
                        && entity.getNodeType().getNodeType() != EntityType.CLIENT_GROUP_ENTITY.getEnumValue()) {
                    ((EntityImpl) entity).setRestricted(true);
                }

                if (entity.getNodeType().getNodeType() == EntityType.BACKUPSET_ENTITY.getEnumValue()) {
                    // A backup set's grandparent is its client's parent, so a backup set reached
                    // through a client group is restricted as well; only backup sets under
                    // AllClients stay open, matching isSelectable.
                    if (entity.getParentEntity().getParentEntity().getNodeType().getNodeType() == EntityType.CLIENT_GROUP_ENTITY
                            .getEnumValue()) {
                        ((EntityImpl) entity).setRestricted(true);
                    }
                    // Backup sets become leaves and skip updateNodeState here; every other node
                    // gets a state now, and loadChildren updates it again after attaching it.
                    treeNode.setLeaf(true);
                }

                else
                treeNode.updateNodeState();
                entityTreeNodes.add(treeNode);
            }
        }
        return entityTreeNodes;
    }

    /**
     * When backup set expansion is off, clients (under AllClients), backup sets and groups are
     * matched by key. Otherwise the full selection list is scanned by the
     * type's id field.
     */
    protected boolean isEntitySelected(Entity entity) {
        NodeType nodeType = entity.getNodeType();
        List<GenericEntity> userSelection = null;
        // With expansion off, a client under a client group is never selected, and a client under
        // AllClients needs its key. getSelectedEntities is evaluated before the lookup, so
        // selectedKeyMap exists by then.
        if (!expandBackupSetLevel() && nodeType.getNodeType() == EntityType.CLIENT_ENTITY.getEnumValue()) {
            // a client association (every backup set of the client ticked) ticks the client under AllClients
            return entity.getParentEntity().getNodeType().getNodeType() == EntityType.ALL_CLIENTS.getEnumValue()
                    && getSelectedEntities() != null && selectedKeyMap.containsKey(entity.getId() + "_" + nodeType.getNodeType());
        }
        else if (!expandBackupSetLevel()
                && (nodeType.getNodeType() == EntityType.BACKUPSET_ENTITY.getEnumValue() || nodeType.getNodeType() == EntityType.CLIENT_GROUP_ENTITY
                        .getEnumValue())) {
            // A missing key leaves userSelection null, so the method returns false without
            // scanning.
            if (selectedKeyMap.containsKey(entity.getId() + "_" + nodeType.getNodeType()))
                return true;
        }

        else
        userSelection = getSelectedEntities();
        if (userSelection == null)
            return false;

        for (GenericEntity generic : userSelection) {
            BeanAdapter beanAdapter = new BeanAdapter(generic);
            // The id is read from the association through the property named by the node type's id
            // definition, e.g. clientId for client nodes; a type without one uses its negated
            // value, so a type with value t compares -t.
            Object id = nodeType.getIdDef() == null ? new Integer(-1 * nodeType.getNodeType()) : beanAdapter
                    .getValue(nodeType.getIdDef());

            // Both the id and the association's type must match, so a client id that equals some
            // backup set id does not select a backup set node.
            if (id.equals(entity.getId()) && nodeType.getNodeType() == generic.get_type_().getEnumValue()) {
                return true;
            }
        }

        return false;
    }

    public Map<String, List<GenericEntity>> getGenericEntityMap() {
        return genericKeyMap;
    }

    public Map<String, List<BackupSetEntity>> getBckupSetMap() {
        return backupSetMap;
    }

    /**
     * @return the selectedEntities
     */
    @Override
    public List<GenericEntity> getSelectedEntities() {
        if (this.selectedEntities == null) {
            initSelectedEntities();
        }
        return selectedEntities;
    }

    /**
     * Initializes the selected entities list from the associations.
     */
    protected void initSelectedEntities() {
        if (this.selectedEntities == null) {
            // An empty or missing association list gives capacity 1, e.g. zero associations still
            // allocate room for one entry.
            int size = ((associations != null && associations.size() > 0) ? associations.size() : 1);
            this.selectedEntities = new ArrayList<GenericEntity>(size);
            this.selectedKeyMap = new HashMap<String, String>(size);
        }

        // Each association is appended to the list and indexed into all three maps.
        for (GenericEntity associated : associations) {
            selectedEntities.add(associated);
            createGenericEntity(associated);
            createBackupsetEntity(associated);
        }
    }

    public boolean isSelectable(Entity entity) {
        // Only client groups and backup sets whose grandparent is AllClients, through their
        // client, are selectable.
        return entity.getNodeType().getNodeType() == EntityType.CLIENT_GROUP_ENTITY.getEnumValue()
                ||
                (entity.getNodeType().getNodeType() == (EntityType.BACKUPSET_ENTITY.getEnumValue()) && entity
                        .getParentEntity().getParentEntity().getNodeType().getNodeType() == EntityType.ALL_CLIENTS
                        .getEnumValue());
    }

    @Override
    public boolean isVisibilitySupported() {
        // Returning false means loadChildren never runs populateNodeAccordingToVisibility for
        // nodes that use this context.
        return false;
    }

    public List<GenericEntity> getExcludedEntities() {
        // No entities are excluded; callers get null, not an empty list.
        return null;
    }

}
