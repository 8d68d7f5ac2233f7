package telnerex.features.iisconfig;

public class IISSettingsPanel {
}
