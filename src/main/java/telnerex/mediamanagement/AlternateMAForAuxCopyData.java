package telnerex.mediamanagement;

public class AlternateMAForAuxCopyData {
}
