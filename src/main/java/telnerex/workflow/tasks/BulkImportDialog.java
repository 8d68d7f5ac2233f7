package telnerex.workflow.tasks;

public class BulkImportDialog {
}
