package telnerex.ida.xChange.db;

public class XdbContentConfigTableModel {
}
