package telnerex.bizdata;

public interface ICVSecuredObject {
}
