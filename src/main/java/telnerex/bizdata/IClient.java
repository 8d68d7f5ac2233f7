package telnerex.bizdata;

public interface IClient {
}
