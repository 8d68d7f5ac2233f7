/*
 * Supplies the entity tree of a policy's association panel, acting as both the tree's context and
 * its loader. createHierarchy defines the levels. getEntityNodes loads each level from the client
 * tree nodes of the task's context. It marks an entity selected when its parent is selected or it
 * matches one of the task's current associations. The associations are read straight from the task
 * info on every check, so after PolicyEntityPanel rewrites that list, the next load reflects the
 * new selection.
 */
package telnerex.schedule.policy;

import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.client.ClientNode;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityContext;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityLoader;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.IdNameItem;
import telnerex.schedule.CVTask;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The entity tree of a policy's associations: the CommCell's clients, and (for data protection
 * policies) their backup sets; the policy's current associations start selected.
 */
public class PolicyEntityTreeFilter implements EntityContext, EntityLoader {

	private final CVTask task;

	public PolicyEntityTreeFilter(CVTask task, IGroupContext groupContext) {
		this.task = task;
	}

	public EntityLoader getEntityLoader() {
		return this;
	}

	public Entity[] getEntities(NodeType nodeType, Entity parentEntity, int status) {
		List<Entity> entities = new ArrayList<Entity>();
		if (nodeType.getNodeType() == EntityType.CLIENT_ENTITY.getEnumValue()) {
			ClientsNode clients = ClientsNode.instance(task.getContext());
			// populate is called before the rows are read so that the client list is loaded; only
			// ClientNode children become entities, and the others are skipped.
			clients.populate();
			for (int i = 0; i < clients.getRowCount(); i++) {
				CommNetTreeNode node = clients.getLogicalChildAt(i);
				if (node instanceof ClientNode) {
					entities.add(new EntityImpl(new IdNameItem(node.getId(), node.toString()), nodeType, parentEntity));
				}
			}
		} else if (nodeType.getNodeType() == EntityType.BACKUPSET_ENTITY.getEnumValue()) {
			// The parent entity's id is looked up among the children of the clients node; a null
			// result yields no backup sets.
			collectBackupSets(ClientsNode.instance(task.getContext()).getChildOfId(parentEntity.getId()), nodeType, parentEntity, entities);
		}
		return entities.toArray(new Entity[0]);
	}

	private void collectBackupSets(CommNetTreeNode node, NodeType nodeType, Entity parentEntity, List<Entity> entities) {
		if (node == null) {
			return;
		}
		node.populate();
		for (int i = 0; i < node.getRowCount(); i++) {
			CommNetTreeNode child = node.getLogicalChildAt(i);
			// Backup sets can sit below direct children, so the search recurses into every child
			// that is neither a backup set nor a subclient, and it stops at subclients.
			if (child instanceof telnerex.treenode.BackupSetNode) {
				entities.add(new EntityImpl(new IdNameItem(child.getId(), child.toString()), nodeType, parentEntity));
			} else if (child != null && !(child instanceof telnerex.treenode.SubClientNode)) {
				collectBackupSets(child, nodeType, parentEntity, entities);
			}
		}
	}

	public List<EntityTreeNode> getEntityNodes(NodeType nodeType, Entity parentEntity) {
		List<EntityTreeNode> nodes = new ArrayList<EntityTreeNode>();
		for (Entity entity : getEntities(nodeType, parentEntity, 0)) {
			// A selected parent selects all its children, so choosing a client shows its backup
			// sets ticked as well.
			entity.setSelected(parentEntity.isSelected() || isAssociated(entity));
			nodes.add(new EntityTreeNode(entity, this));
		}
		return nodes;
	}

	private boolean isAssociated(Entity entity) {
		GenericEntity generic = PolicyUtils.toGenericEntity(entity);
		for (GenericEntity associated : getSelectedEntities()) {
			// Matches by type, client id and backup set id only; the other ids of the saved
			// association are ignored.
			if (associated.get_type_() == generic.get_type_() && associated.getClientId() == generic.getClientId()
					&& associated.getBackupsetId() == generic.getBackupsetId()) {
				return true;
			}
		}
		return false;
	}

	public boolean isSelectable(Entity entity) {
		return !entity.isRestricted();
	}

	public boolean isVisibilitySupported() {
		return false;
	}

	public List<GenericEntity> getSelectedEntities() {
		return task.getTaskInfo().getAssociations();
	}

	public List<GenericEntity> getExcludedEntities() {
		return new ArrayList<GenericEntity>();
	}

	/** The levels of the tree: clients, and their backup sets for data protection policies. */
	public NodeType createHierarchy() {
		NodeType root = new NodeType(EntityType.ROOT_ENTITY.getEnumValue(), 0);
		NodeType client = new NodeType("clientId", "clientName", EntityType.CLIENT_ENTITY.getEnumValue());
		root.addChild(client);
		// Only data protection policies get a backup set level; every other policy type stops at
		// clients.
		if (task.getTask().getPolicyType() == telnerex.msgs.TMMsg.PolicyType.DATA_PROTECTION) {
			client.addChild(new NodeType("backupsetId", "backupsetName", EntityType.BACKUPSET_ENTITY.getEnumValue()));
		}
		return root;
	}

}
