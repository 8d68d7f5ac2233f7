/*
 * Lets a SchedulePolicyEntity serve as a workflow property value. parse reads one from a node
 * through the inherited read, and toString shows the policy's name through the inherited text.
 */
package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.SchedulePolicyEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A SchedulePolicyEntity as a workflow property value; shown by its name.
 */
public class SchedulePolicyEntityWrapper extends EntityWrapper<SchedulePolicyEntity> {

	public SchedulePolicyEntityWrapper(SchedulePolicyEntity entity) {
		super(entity);
	}

	public static SchedulePolicyEntityWrapper parse(JDomNode node) {
		return new SchedulePolicyEntityWrapper(read(node, new SchedulePolicyEntity()));
	}

	@Override
	public String toString() {
		return text(getEntity().getSchedulePolicyName());
	}
}
