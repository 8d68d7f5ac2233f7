package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A CommCellEntity as a workflow property value; shown by its name.
 */
public class CommCellEntityWrapper extends EntityWrapper<CommCellEntity> {

	public CommCellEntityWrapper(CommCellEntity entity) {
		super(entity);
	}

	/**
	 * A null node, or one with no element, gives a wrapper of an empty CommCellEntity.
	 */
	public static CommCellEntityWrapper parse(JDomNode node) {
		return new CommCellEntityWrapper(read(node, new CommCellEntity()));
	}

	@Override
	public String toString() {
		// Equality goes by this name, ignoring case.
		return text(getEntity().getCommCellName());
	}
}
