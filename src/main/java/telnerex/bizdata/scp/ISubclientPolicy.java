package telnerex.bizdata.scp;

public interface ISubclientPolicy {
}
