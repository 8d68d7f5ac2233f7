package telnerex.features.iisconfig;

public class AlternateIISSettingsPanel {
}
