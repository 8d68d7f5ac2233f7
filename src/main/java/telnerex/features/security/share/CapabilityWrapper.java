package telnerex.features.security.share;

public class CapabilityWrapper {
}
