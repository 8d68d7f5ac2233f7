package telnerex.ida.sql;

public class SqlDatabaseObject {
}
