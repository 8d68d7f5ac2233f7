package telnerex.features.complience;

public class ComplianceTask {
}
