package telnerex.workflow.tasks;

public class ProcessBulkDeployment {
}
