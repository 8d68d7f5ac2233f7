package telnerex.features;

public class EnhancedComboBoxEditor {
}
