package telnerex.bizdata.scp;

public class UpdateFailedException extends Exception {
}
