package telnerex.ida.common.subclient;

public class DataPath {
}
