package telnerex.ida.common.ContentIndexPolicy;

public enum PolicyIdaType {
}
