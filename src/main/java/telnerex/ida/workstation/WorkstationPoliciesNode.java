/*
 * Tree node titled with the localised workstation-policies text. getInstance obtains it through
 * the context's CommCellFactory instead of the constructor.
 */
package telnerex.ida.workstation;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.treenode.CommNetTreeNode;

/**
 * The workstation (laptop) backup policies node of the policies.
 */
public class WorkstationPoliciesNode extends CommNetTreeNode {

	public WorkstationPoliciesNode(IContext context) {
		super(context, CommonStringBank.Workstation_Policies.getI18n(), true);
	}

	public static WorkstationPoliciesNode getInstance(IContext context) {
		// The factory decides whether this returns a new node or a shared one.
		return CommCellFactory.instance(context).createInstance(WorkstationPoliciesNode.class);
	}
}
