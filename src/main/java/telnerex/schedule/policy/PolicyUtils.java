package telnerex.schedule.policy;

import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.JobOption;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.SubTaskType;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Policies of the task manager: the jobs of a schedule policy, and the associations (and
 * exclusions) chosen in an entity tree.
 */
public class PolicyUtils {

	private PolicyUtils() {
	}

	/** A new job of a schedule policy of the given type, with the given job options. */
	public static SubTaskInfo createNewJob(IGroupContext groupContext, PolicyType policyType, JobOption options) {
		SubTaskInfo job = new SubTaskInfo();
		// Data protection jobs are backups. Every other policy type gets an admin sub task with no
		// operation set here.
		if (policyType == PolicyType.DATA_PROTECTION) {
			job.getSubTask().setOperationType(TaskOperationType.BACKUP);
		} else {
			job.getSubTask().setSubTaskType(SubTaskType.ADMIN);
		}
		// Null options leave the new sub task's own options in place.
		if (options != null) {
			job.setOptions(options);
		}
		return job;
	}

	/**
	 * Maps a tree level to the EntityType with the same enum value. Returns null when none has it.
	 */
	private static EntityType typeOf(Entity entity) {
		int value = entity.getNodeType().getNodeType();
		for (EntityType type : EntityType.values()) {
			if (type.getEnumValue() == value) {
				return type;
			}
		}
		return null;
	}

	/** Whether a tree level stands for real entities (not the root or an "all ..." grouping). */
	private static boolean isEntityLevel(EntityType type) {
		// A null type does not count as an entity level.
		return type != null && type != EntityType.ROOT_ENTITY && type != EntityType.APPGROUP_ENTITY;
	}

	/** The entity a tree entity stands for, with the ids of the entities above it filled in. */
	public static GenericEntity toGenericEntity(Entity entity) {
		GenericEntity generic = new GenericEntity();
		// The entity's own level, which is null when that level has no EntityType.
		generic.set_type_(typeOf(entity));
		// Walks up to the root so each ancestor fills in its own id. For example, a backup set
		// under client 5 gets clientId 5 and its own backupsetId.
		for (Entity e = entity; e != null; e = e.getParentEntity()) {
			EntityType type = typeOf(e);
			if (type == null) {
				// A level with no EntityType is skipped, and the walk goes on upward.
				continue;
			}
			String name = e.toString();
			switch (type) {
				case CLIENT_ENTITY:
					generic.setClientId(e.getId());
					generic.setClientName(name);
					break;
				case CLIENT_GROUP_ENTITY:
					generic.setClientGroupId(e.getId());
					generic.setClientGroupName(name);
					break;
				case APPTYPE_ENTITY:
					generic.setApplicationId(e.getId());
					break;
				case INSTANCE_ENTITY:
					generic.setInstanceId(e.getId());
					break;
				case BACKUPSET_ENTITY:
					generic.setBackupsetId(e.getId());
					generic.setBackupsetName(name);
					break;
				case SUBCLIENT_ENTITY:
					generic.setSubclientId(e.getId());
					generic.setSubclientName(name);
					break;
				// The root and other types add nothing.
				default:
					break;
			}
		}
		return generic;
	}

	/** The selected entities of the tree, each only once: a selected entity stands for all below it. */
	public static List<GenericEntity> getAssociation(Entity root) {
		List<GenericEntity> result = new ArrayList<GenericEntity>();
		collect(root, true, result);
		return result;
	}

	/** The entities left unselected under a selected one (excluded from its association). */
	public static List<GenericEntity> getExclusions(Entity root) {
		List<GenericEntity> result = new ArrayList<GenericEntity>();
		collect(root, false, result);
		return result;
	}

	private static void collect(Entity entity, boolean associations, List<GenericEntity> result) {
		if (entity == null) {
			return;
		}
		Entity parent = entity.getParentEntity();
		// A parent counts as selected only if it is an entity level, so a selected root does not
		// hide its children.
		boolean parentSelected = parent != null && parent.isSelected() && isEntityLevel(typeOf(parent));
		if (isEntityLevel(typeOf(entity))) {
			// A selected entity whose parent is not selected is one association. Its subtree is
			// not searched further, so with client A and its backup sets B1 and B2 all selected,
			// only A is listed.
			if (associations && entity.isSelected() && !parentSelected) {
				result.add(toGenericEntity(entity));
				return;
			}
			// An unselected entity under a selected parent is an exclusion. With A selected and B1
			// not, B1 is listed. Its own children are not searched.
			if (!associations && !entity.isSelected() && parentSelected) {
				result.add(toGenericEntity(entity));
				return;
			}
		}
		// Null children means nothing was loaded, and the walk ends there.
		if (entity.getChildren() != null) {
			for (Entity child : entity.getChildren()) {
				collect(child, associations, result);
			}
		}
	}

	/** The id and name of a saved entity, by its type. */
	private static IdNameItem idNameOf(GenericEntity entity) {
		EntityType type = entity.get_type_();
		// Any type other than client group, backup set or subclient gives the client's id and
		// name.
		if (type == EntityType.CLIENT_GROUP_ENTITY) {
			return new IdNameItem(entity.getClientGroupId(), entity.getClientGroupName());
		}
		if (type == EntityType.BACKUPSET_ENTITY) {
			return new IdNameItem(entity.getBackupsetId(), entity.getBackupsetName());
		}
		if (type == EntityType.SUBCLIENT_ENTITY) {
			return new IdNameItem(entity.getSubclientId(), entity.getSubclientName());
		}
		return new IdNameItem(entity.getClientId(), entity.getClientName());
	}

	/**
	 * The entity tree of a query's associations: client groups and clients (with their backup sets
	 * when asked), the saved entities as the first level under the root.
	 */
	public static Entity createQueryEntities(IContext context, List<GenericEntity> entities, boolean withBackupSets) {
		NodeType root = new NodeType(EntityType.ROOT_ENTITY.getEnumValue(), 0);
		NodeType clientGroup = new NodeType("clientGroupId", "clientGroupName", EntityType.CLIENT_GROUP_ENTITY.getEnumValue());
		NodeType client = new NodeType("clientId", "clientName", EntityType.CLIENT_ENTITY.getEnumValue());
		// Client groups and clients are both first levels under the root.
		root.addChild(clientGroup);
		root.addChild(client);
		// The backup set level exists only when it is asked for.
		if (withBackupSets) {
			client.addChild(new NodeType("backupsetId", "backupsetName", EntityType.BACKUPSET_ENTITY.getEnumValue()));
		}
		EntityImpl rootEntity = new EntityImpl(root);
		for (GenericEntity entity : entities) {
			// Every saved entity that is not a client group is placed at the client level, backup
			// sets and subclients included.
			NodeType type = entity.get_type_() == EntityType.CLIENT_GROUP_ENTITY ? clientGroup : client;
			// Created with rootEntity as its parent. The new entity is not kept here.
			new EntityImpl(idNameOf(entity), type, rootEntity);
		}
		return rootEntity;
	}

}
