package telnerex.ida;

public interface IDataStoragePolicyName {
}
