package telnerex.components.gsp;

import java.util.ArrayList;
import java.util.List;

import telnerex.bizdata.IClient;
import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityLoader;
import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.IdNameItem;

/**
 * Loads clients and client groups (the entities media agents are chosen among too) from the
 * client cache, for entity trees and grouped selection panels: under a client group its member
 * clients, else all clients or all groups.
 */
public class ClientClientGroupMaEntityLoader implements EntityLoader {

	/** Largest number of entities loaded under one node. */
	public static final int MAX_GROUP_NODE_SIZE = 100000;

	private final IContext context;

	public ClientClientGroupMaEntityLoader(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	@Override
	public Entity[] getEntities(NodeType nodeType, Entity parentEntity, int status) {
		// The status is ignored, and at most MAX_GROUP_NODE_SIZE entities are returned.
		return getEntities1(nodeType, parentEntity, DataService.getInstance(context).getDataService(), MAX_GROUP_NODE_SIZE);
	}

	/** @return The entities of the kind under the parent (at most maxGroupNodeSize). */
	protected Entity[] getEntities1(NodeType ntype, Entity parent, IDataService dataService, int maxGroupNodeSize) {
		EntityType type = EntityType.getEnumByValue(ntype.getNodeType());
		ICVSecuredObject[] objects;
		// An unknown node type loads nothing.
		if (type == null) {
			return new Entity[0];
		}
		switch (type) {
		case CLIENT_GROUP_ENTITY:
		case ALL_CLIENT_GROUPS_ENTITY:
			// A group node and the all-groups node both list every client group.
			objects = dataService.getAllGroups();
			break;
		case CLIENT_ENTITY:
		case MEDIAAGENT_ENTITY:
			// Clients or media agents under a client group node are that group's members; anywhere
			// else they are all cached clients.
			if (parent != null && parent.getNodeType() != null
					&& parent.getNodeType().getNodeType() == EntityType.CLIENT_GROUP_ENTITY.getEnumValue()) {
				objects = dataService.getClientsForGroup(parent.getId());
			} else {
				objects = dataService.getAllClientsFromCache();
			}
			break;
		case ALL_CLIENTS:
		case ALL_CLIENT_COMPUTERS:
			objects = dataService.getAllClientsFromCache();
			break;
		default:
			// Any other kind loads nothing.
			objects = new ICVSecuredObject[0];
		}
		Entity[] entities = createEntities(objects, ntype, parent);
		// Keeps the first maxGroupNodeSize in load order; 100001 clients give the first 100000.
		if (entities.length > maxGroupNodeSize) {
			Entity[] cut = new Entity[maxGroupNodeSize];
			System.arraycopy(entities, 0, cut, 0, maxGroupNodeSize);
			return cut;
		}
		return entities;
	}

	/** @return An entity of the kind under the parent for each object (id and name). */
	protected Entity[] createEntities(ICVSecuredObject[] objects, NodeType ntype, Entity parentEntity) {
		// Subclasses override this to change how entities are built.
		return entities(objects, ntype, parentEntity);
	}

	/** The entities of the objects; not overridden (subclasses' createEntities call createClientEntitiesWithDisplayName). */
	private Entity[] entities(ICVSecuredObject[] objects, NodeType ntype, Entity parentEntity) {
		List<Entity> l = new ArrayList<Entity>();
		if (objects != null) {
			for (ICVSecuredObject o : objects) {
				// Null objects are skipped, so the result can be shorter than objects.
				if (o != null) {
					l.add(new EntityImpl(new IdNameItem(o.getId(), o.getName()), ntype, parentEntity));
				}
			}
		}
		return l.toArray(new Entity[0]);
	}

	/** @return As {@link #createEntities}, clients showing their display names. */
	protected Entity[] createClientEntitiesWithDisplayName(ICVSecuredObject[] objects, NodeType ntype, Entity parentEntity) {
		Entity[] entities = entities(objects, ntype, parentEntity);
		for (int i = 0; i < entities.length; i++) {
			// Pairs objects[i] with entities[i], which needs objects to hold no nulls, since
			// entities skips them. A null objects array gives no entities, so the loop does not
			// run.
			if (objects[i] instanceof IClient && entities[i] instanceof EntityImpl) {
				String dn = ((IClient) objects[i]).getDisplayName();
				// A missing or empty display name leaves the plain name.
				if (dn != null && !dn.isEmpty()) {
					((EntityImpl) entities[i]).setDisplayName(dn);
				}
			}
		}
		return entities;
	}
}
