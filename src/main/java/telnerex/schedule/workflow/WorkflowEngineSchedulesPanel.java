package telnerex.schedule.workflow;

import telnerex.features.FeatureFactory;
import telnerex.schedule.ScheduleContext;
import telnerex.schedule.ViewSchedulesPanel;
import telnerex.treenode.CommNetTreeNode;

/**
 * The schedules of the workflows: the schedule view of the workflows node, opened when created.
 */
public class WorkflowEngineSchedulesPanel extends ViewSchedulesPanel {

	public WorkflowEngineSchedulesPanel(CommNetTreeNode workflowsNode) {
		super(ScheduleContext.createContext(workflowsNode));
		// The feature is opened on construction: first shown, then its schedules are loaded.
		FeatureFactory.getFactory().showFeature(this, true);
		loadFeature();
	}

}
