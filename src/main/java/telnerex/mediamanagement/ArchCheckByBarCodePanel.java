package telnerex.mediamanagement;

public class ArchCheckByBarCodePanel {
}
