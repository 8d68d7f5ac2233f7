/*
 * Supplies the child entities of an alert or query tree level. For the backup set node type under
 * a given parent, it asks the data service for every agent of the parent client, then every
 * instance of each agent, then every backup set of each instance, and flattens them into one
 * array. Any other node type, or a null parent, goes to the inherited client and client group
 * loader.
 */
package telnerex.alert;

import telnerex.bizdata.impl.DataService;
import telnerex.components.gsp.ClientClientGroupMaEntityLoader;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.NodeType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the CommCell entities an alert or a custom query is associated with: client groups,
 * clients (the members of a group under it), and the backup sets of a client.
 */
public class GalaxyEntityLoader extends ClientClientGroupMaEntityLoader {

	public GalaxyEntityLoader(IContext context) {
		super(context);
	}

	@Override
	public Entity[] getEntities(NodeType nodeType, Entity parentEntity, int status) {
		// The parent's id is used as the client id in all three lookups, and the status argument
		// is ignored on this path.
		if (nodeType.getNodeType() == EntityType.BACKUPSET_ENTITY.getEnumValue() && parentEntity != null) {
			List<Entity> list = new ArrayList<Entity>();
			for (SelfAppIdItem agent : DataService.getInstance(getContext()).getDataService().getAllIDAs(parentEntity.getId())) {
				for (SelfAppIdItem instance : DataService.getInstance(getContext()).getDataService().getInstances(parentEntity.getId(), agent.getApplicationId())) {
					for (SelfAppIdItem backupSet : DataService.getInstance(getContext()).getDataService().getBackupSets(parentEntity.getId(),
							agent.getApplicationId(), instance.getInstanceId())) {
						// Example: two agents with one instance each, each holding three backup
						// sets, give six entities, all parented to the same client.
						list.add(new EntityImpl(new IdNameItem(backupSet.getBackupsetId(), backupSet.getName()), nodeType, parentEntity));
					}
				}
			}
			return list.toArray(new Entity[list.size()]);
		}
		// Here the status argument is passed on unchanged.
		return super.getEntities(nodeType, parentEntity, status);
	}
}
