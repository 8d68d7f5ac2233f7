package telnerex.schedule.externaldataprocessor;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminStringBank;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Runs the external data processor configured for a subclient on its backed up data.
 */
public class ExternalDataProcessorAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public ExternalDataProcessorAction(CommNetTreeNode node) {
		// The task's operation is EXTERNAL_DATA_PROCESSOR. The menu text comes from
		// AdminStringBank.
		super(null, node, TaskOperationType.EXTERNAL_DATA_PROCESSOR, AdminStringBank.External_Data_Processor.getI18n());
	}

}
