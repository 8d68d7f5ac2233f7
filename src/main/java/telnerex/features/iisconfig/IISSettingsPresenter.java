package telnerex.features.iisconfig;

public class IISSettingsPresenter {
}
