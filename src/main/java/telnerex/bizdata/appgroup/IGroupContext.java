package telnerex.bizdata.appgroup;

public interface IGroupContext {
}
