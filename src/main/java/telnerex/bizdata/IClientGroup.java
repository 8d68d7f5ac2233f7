package telnerex.bizdata;

public interface IClientGroup {
}
