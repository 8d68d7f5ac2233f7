package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A UserGroupEntity as a workflow property value; shown by its name.
 */
public class UserGroupEntityWrapper extends EntityWrapper<UserGroupEntity> {

	public UserGroupEntityWrapper(UserGroupEntity entity) {
		super(entity);
	}

	public static UserGroupEntityWrapper parse(JDomNode node) {
		return new UserGroupEntityWrapper(read(node, new UserGroupEntity()));
	}

	@Override
	public String toString() {
		return text(getEntity().getUserGroupName());
	}
}
