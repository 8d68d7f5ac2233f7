package telnerex.schedule.restore.sql;

/**
 * A file of a SQL Server database as the restore of a schedule reads it (GUIMessageIterator.getSqlServerDatabaseDevice).
 */
public class SqlDatabaseDevice extends telnerex.ida.sql.SqlDatabaseDevice {
}
