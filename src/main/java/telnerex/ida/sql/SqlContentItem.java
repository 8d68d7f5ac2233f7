package telnerex.ida.sql;

public class SqlContentItem {
}
