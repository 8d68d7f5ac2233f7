package telnerex.workflow.properties;

public class EmailApprovalProperties {
}
