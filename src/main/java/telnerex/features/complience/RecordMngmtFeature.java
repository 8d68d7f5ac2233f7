package telnerex.features.complience;

public class RecordMngmtFeature {
}
