package telnerex.ida.postgresql;

public class PostgreSQLApplicationData {
}
