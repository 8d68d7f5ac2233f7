package telnerex.ida.sql;

public class CVSqlRstTask {
}
