package telnerex.workflow.tasks;

public class BulkExportDialog {
}
