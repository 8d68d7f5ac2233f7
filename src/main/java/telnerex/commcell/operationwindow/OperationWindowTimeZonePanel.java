package telnerex.commcell.operationwindow;

public class OperationWindowTimeZonePanel {
}
