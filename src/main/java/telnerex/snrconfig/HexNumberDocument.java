package telnerex.snrconfig;

public class HexNumberDocument {
}
