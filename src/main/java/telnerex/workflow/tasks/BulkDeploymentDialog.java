package telnerex.workflow.tasks;

public class BulkDeploymentDialog {
}
