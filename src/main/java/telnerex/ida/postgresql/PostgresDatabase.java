package telnerex.ida.postgresql;

public class PostgresDatabase {
}
