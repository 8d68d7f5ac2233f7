package telnerex.bizdata.scp;

public class DeleteFailedException extends Exception {
}
