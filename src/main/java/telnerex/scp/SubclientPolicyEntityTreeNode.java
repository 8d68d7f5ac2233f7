/*
 * Tree node for the association tree that sets each node's initial check state from the policy's
 * stored associations. loadChildren asks the context for the nodes of each child type, attaches
 * them and updates their state. updateNodeState marks a node full when its entity is selected,
 * partial when isChildEntitySelected finds a related association, and otherwise takes its parent's
 * state. For a client under AllClients with associations, isChildEntitySelected puts the client's
 * backup set copies into the loader's client map while it expands the client.
 */
package telnerex.scp;

import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityContext;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.util.HashMap;
import java.util.List;

class SubclientPolicyEntityTreeNode extends EntityTreeNode {

    private static final long serialVersionUID = 1L;
    /**
     * The context passed in, cast to SubclientPolicyEntityContext wherever its key maps are
     * needed.
     */
    private EntityContext entityContext;

    public SubclientPolicyEntityTreeNode(Entity entity, EntityContext entityContext, boolean lazyLoad) {
        super(entity, entityContext, lazyLoad);
        this.entityContext = entityContext;
    }

    /**
     * This method checks whether the entity or one of the children is/are part of the selected entities. Currently used
     * only to set the initial checkbox settings
     */
    protected boolean isChildEntitySelected(Entity entity) {
        if (entity.isSelected()) {
            return true;
        }

        List<GenericEntity> userSelection = null;
        // With expansion off, a client looks only at associations with its own client id;
        // getSelectedEntities is called first just to make the context build its maps.
        if (!((SubclientPolicyEntityContext) entityContext).expandBackupSetLevel()
                && entity.getNodeType().getNodeType() == EntityType.CLIENT_ENTITY.getEnumValue()) {
            entityContext.getSelectedEntities();
            userSelection = ((SubclientPolicyEntityContext) entityContext).getGenericEntityMap()
                    .get(entity.getId() + "");
        }

        else
        userSelection = entityContext.getSelectedEntities();

        // A client with no associations of its own stops here with false.
        if (userSelection == null)
            return false;

        // The agent node counts as partly selected as soon as any association exists.
        if (entity.getNodeType().getNodeType() == EntityType.APPGROUP_ENTITY.getEnumValue() && userSelection != null
                && userSelection.size() > 0) {
            return true;
        }
        for (GenericEntity generic : userSelection) {
            // AllClients matches if any association has a non-zero client id, and AllClientGroups
            // if any has a non-zero client group id; both expand at once.
            if (entity.getNodeType().getNodeType() == EntityType.ALL_CLIENTS.getEnumValue() && generic.getClientId() != 0) {
                expand();
                return true;
            }

            else if (entity.getNodeType().getNodeType() == EntityType.ALL_CLIENT_GROUPS_ENTITY.getEnumValue()
                    && generic.getClientGroupId() != 0) {
                expand();
                return true;
            }
            else if (entity.getNodeType().getNodeType() == EntityType.CLIENT_ENTITY.getEnumValue()
                    && entity.getId() == generic.getClientId()
                    && entity.getParentEntity().getNodeType().getNodeType() != EntityType.CLIENT_GROUP_ENTITY
                            .getEnumValue()) {

                HashMap backupsetMap = ((SubClientPolicyEntityLoader) entityContext.getEntityLoader())
                        .getClientMap();
                // The loader's map is looked up with a ClientEntity built from the association's
                // client id and name.
                ClientEntity cl = new ClientEntity();
                cl.setClientId(generic.getClientId());
                cl.setClientName(generic.getClientName());

                List<BackupSetEntity> bkplst = (List<BackupSetEntity>) backupsetMap.get(cl);
                // The context's backup set copies are inserted only when the loader has no entry
                // and there is at least one copy.
                if (bkplst == null) {
                    bkplst = creatBackupsetEntity(generic.getClientId());
                    if (bkplst != null && bkplst.size() > 0)
                        backupsetMap.put(cl, bkplst);
                }

                expand();
                // The entry stays only while expand runs and is removed afterwards, whether it was
                // inserted here or not.
                backupsetMap.remove(cl);
                return true;
            }
        }

        return false;
    }

    public List<BackupSetEntity> creatBackupsetEntity(int clientId) {
        // Looks up the client id as a decimal string, the key form the context uses; returns null
        // when the client has no backup set associations.
        return ((SubclientPolicyEntityContext) entityContext).getBckupSetMap().get(clientId + "");
    }

    @Override
    public void updateNodeState() {
        // If entity itself is selected. Then set it as select (its parents take their state from
        // their own children's associations, not from the nodes loaded so far)
        if (getEntity().isSelected()) {
            applyState(TRISTATE_FULL);
        }
        // Check if any of its children is selected. In which case, mark this entity as partially selected.
        else if (isChildEntitySelected(getEntity())) {
            applyState(1);
        }
        else {
            // Otherwise take the state from the parent.
            applyStateFromParent((CommNetBrowseBaseNode) getParent());
        }
    }

    public void loadChildren() {
        boolean isVisibilitySupported = entityContext.isVisibilitySupported();

        // Child types are handled in the order the hierarchy declares them.
        for (NodeType childNodeType : nodeData.getNodeType().getChildNodeTypes()) {
            // For each child nodetype, get the child entity list
            List<EntityTreeNode> childEntityNodes = entityContext.getEntityNodes(childNodeType, nodeData);

            for (EntityTreeNode childEntityNode : childEntityNodes) {
                this.addChild(childEntityNode);
                // State is updated after addChild, so a node that falls back to its parent's state
                // has a parent to read it from.
                childEntityNode.updateNodeState();
            }
            // Only a client's children, its backup sets, are sorted, and only when a type returned
            // more than one.
            if (childEntityNodes != null && childEntityNodes.size() > 1
                    && nodeData.getNodeType().getNodeType() == EntityType.CLIENT_ENTITY.getEnumValue()) {
                this.sortChildren();
            }
        }

        if (isVisibilitySupported) {
            populateNodeAccordingToVisibility();
        }
    }
}
