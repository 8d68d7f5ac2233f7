package telnerex.ida.recdir;

public interface QRMultipleIncrementalUpdateInterface {
}
