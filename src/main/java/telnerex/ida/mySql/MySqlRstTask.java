package telnerex.ida.mySql;

public class MySqlRstTask {
}
