package telnerex.bizdata;

public interface IDataService {
}
