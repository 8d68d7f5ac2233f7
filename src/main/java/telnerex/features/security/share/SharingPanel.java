package telnerex.features.security.share;

public class SharingPanel {
}
