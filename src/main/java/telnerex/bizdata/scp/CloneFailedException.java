package telnerex.bizdata.scp;

public class CloneFailedException extends Exception {
}
