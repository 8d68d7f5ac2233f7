package telnerex.ida.common;

public interface ICContext {
}
