package telnerex.bizdata.scp;

public interface ISubclientTemplate {
}
