package telnerex.ida.mySql;

public class MySqlRestoreOptionData {
}
