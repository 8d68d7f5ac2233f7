package telnerex.features.complience;

public class ComplianceUtils {
}
