package telnerex.ida.postgresql;

public class DbRestoreOptionsData {
}
