package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.UserEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A UserEntity as a workflow property value; shown by its name.
 */
public class UserEntityWrapper extends EntityWrapper<UserEntity> {

	public UserEntityWrapper(UserEntity entity) {
		super(entity);
	}

	public static UserEntityWrapper parse(JDomNode node) {
		return new UserEntityWrapper(read(node, new UserEntity()));
	}

	@Override
	public String toString() {
		return text(getEntity().getUserName());
	}
}
