package telnerex.ida.sql;

public class SqlDatabaseDevice {
}
