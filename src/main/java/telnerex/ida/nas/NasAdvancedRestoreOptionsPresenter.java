package telnerex.ida.nas;

public class NasAdvancedRestoreOptionsPresenter {
}
