package telnerex.schedule;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.MySavedReportsNode;
import telnerex.treenode.PoliciesNode;

/**
 * Which tasks a schedule view lists: those of one entity, the saved reports, or the schedule
 * policies; with the CommCell they are asked from and the view's title.
 */
public class ScheduleContext {

	private final IContext context;
	private final GenericEntity entity;
	private final boolean savedReports;
	private final boolean schedulePolicies;
	private final String title;

	/**
	 * Private: the factories below never set both savedReports and schedulePolicies. With neither
	 * flag and no entity, the view covers the whole CommCell.
	 */
	private ScheduleContext(IContext context, GenericEntity entity, boolean savedReports, boolean schedulePolicies, String title) {
		this.context = context;
		this.entity = entity;
		this.savedReports = savedReports;
		this.schedulePolicies = schedulePolicies;
		this.title = title;
	}

	/** The schedules of the entity of a tree node. */
	public static ScheduleContext createContext(CommNetTreeNode node) {
		// The title joins the localised prefix and the node's text with one space.
		return new ScheduleContext(node.getContext(), node.getEntity(), false, false,
				ScheduleStringBank.Schedules_Of.getI18n() + " " + node.toString());
	}

	public static ScheduleContext createSavedReportsContext(MySavedReportsNode node) {
		// Saved reports have no entity and take the node's own text as the title.
		return new ScheduleContext(node.getContext(), null, true, false, node.toString());
	}

	public static ScheduleContext createSchedulePolicyContext(PoliciesNode node) {
		// Schedule policies have no entity; the title is a fixed localised text.
		return new ScheduleContext(node.getContext(), null, false, true, ScheduleStringBank.schedulePolicy.getI18n());
	}

	/** All the tasks of a CommCell. */
	public static ScheduleContext createCommCellContext(IContext context) {
		return new ScheduleContext(context, null, false, false, ScheduleStringBank.Schedule_Summary.getI18n());
	}

	public IContext getContext() {
		return context;
	}

	public GenericEntity getEntity() {
		return entity;
	}

	public boolean isSavedReports() {
		return savedReports;
	}

	public boolean isSchedulePolicies() {
		return schedulePolicies;
	}

	public String getTitle() {
		return title;
	}

}
