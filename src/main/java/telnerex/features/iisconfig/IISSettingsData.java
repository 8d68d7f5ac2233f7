package telnerex.features.iisconfig;

public class IISSettingsData {
}
