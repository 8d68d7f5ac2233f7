package telnerex.ida.recdir;

public class SnapshotTypeData {
}
