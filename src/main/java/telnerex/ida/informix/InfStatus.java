package telnerex.ida.informix;

public class InfStatus {
}
