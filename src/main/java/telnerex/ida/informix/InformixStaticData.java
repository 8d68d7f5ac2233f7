package telnerex.ida.informix;

public class InformixStaticData {
}
