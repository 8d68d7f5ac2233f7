package telnerex.commcell.operationwindow;

public class OperationWindowRuleData {
}
