package telnerex.features.licensing;

public class InstalledAdvancedFeaturesPanelManager {
}
