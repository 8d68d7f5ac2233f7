package telnerex.features.licensing.net;

public interface LicenseMessageConstants {
}
