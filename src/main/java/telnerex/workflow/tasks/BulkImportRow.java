package telnerex.workflow.tasks;

public class BulkImportRow {
}
