package telnerex.ida.mySql;

public class MySqlDatabase {
}
