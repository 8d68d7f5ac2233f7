package telnerex.bizdata.scp;

public interface IContentProvider {
}
