package telnerex.ida.sql;

public class SqlFileGroupObject {
}
