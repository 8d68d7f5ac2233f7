package telnerex.bizdata.scp;

public interface ISubclientService {
}
