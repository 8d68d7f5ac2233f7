package telnerex.components.gsp;

import java.util.ArrayList;
import java.util.List;

import telnerex.bizdata.IdNameEntity;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.msgs.CvEntities.EntityType;

/**
 * Sorts the loaded entities of a grouped selection panel into its groups. By default client
 * groups go into one expanded "Client Computer Groups" group and other entities into one group
 * named after their kind; the left-out entities (associated ones the loader did not return) are
 * added to the group. Subclasses filter or split the entities.
 */
public class BaseGspGroupingFilter {

	private final IContext context;

	public BaseGspGroupingFilter(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	/** @return The groups of the client groups (and the left-out entities). */
	public List<GspGroupData> filterSortClientComputerGroupsType(List<EntityTreeNode> groups, List<EntityTreeNode> leftOut) {
		// Works on a copy, so the caller's lists are not changed. Left-out entities come after the
		// loaded ones.
		List<EntityTreeNode> all = new ArrayList<EntityTreeNode>(groups);
		if (leftOut != null) {
			all.addAll(leftOut);
		}
		List<GspGroupData> result = new ArrayList<GspGroupData>();
		// One group, shown expanded and named after client computer groups.
		result.add(new GspGroupData(IdNameEntity.CLIENT_COMPUTER_GROUPS.getClient().getName(), all, true));
		return result;
	}

	/**
	 * @return The groups of entities of another kind, or null to let the panel put them in one
	 *         group named after the kind.
	 */
	public List<GspGroupData> filterSortNonGroups(EntityType type, List<EntityTreeNode> entities, List<EntityTreeNode> leftOut) {
		// Null means the panel builds its default group; subclasses override this to split or
		// filter.
		return null;
	}
}
