package telnerex.ida.mySql;

public class MySqlApplicationData {
}
