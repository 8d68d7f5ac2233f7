package telnerex.commcell.operationwindow;

public class MultipleTimeIntervalPanel {
}
