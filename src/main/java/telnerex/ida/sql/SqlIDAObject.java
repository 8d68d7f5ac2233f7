package telnerex.ida.sql;

public class SqlIDAObject {
}
