package telnerex.controlpanel.customquery;

public class AbstractQueryTableModel {
}
