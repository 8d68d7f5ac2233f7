package telnerex.workflow.properties.comp;

import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.workflow.node.JDomNode;

/**
 * A WorkflowEntity as a workflow property value; shown by its name.
 */
public class WorkflowEntityWrapper extends EntityWrapper<WorkflowEntity> {

	public WorkflowEntityWrapper(WorkflowEntity entity) {
		super(entity);
	}

	public static WorkflowEntityWrapper parse(JDomNode node) {
		return new WorkflowEntityWrapper(read(node, new WorkflowEntity()));
	}

	@Override
	public String toString() {
		return text(getEntity().getWorkflowName());
	}
}
