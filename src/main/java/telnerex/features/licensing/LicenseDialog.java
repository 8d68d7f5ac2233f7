package telnerex.features.licensing;

public class LicenseDialog {
}
