package telnerex.bizdata.scp;

public class CreateFailedException extends Exception {
}
