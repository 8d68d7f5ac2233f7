package telnerex.ida.informix;

public class InformixRstTask {
}
