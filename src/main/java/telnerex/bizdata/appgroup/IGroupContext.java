package telnerex.bizdata.appgroup;

import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.AppGroupSelection;

import java.util.List;
import java.util.Set;

/**
 * The agent (application) groups and types a task or a policy applies to, as chosen in the
 * agent type tree of its dialog.
 */
public interface IGroupContext {

	/**
	 * The console context of the dialog the choice is made in.
	 */
	IContext getContext();

	/** The current choice, in the form the task info carries it. */
	AppGroupSelection getSelectedAppGroup();

	/** Replaces the choice: whole groups, and single app types outside those groups. */
	void setSelectedAppGroupAppTypes(Set<AppGroupDef> groups, List<Integer> appTypes);
}
