package telnerex.ida.sql;

public class SQLAuthenticationObject {
}
