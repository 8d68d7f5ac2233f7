package telnerex.ida.common.subclient;

public enum SubClientType {
}
