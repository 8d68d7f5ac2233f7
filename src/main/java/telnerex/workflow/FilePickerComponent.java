package telnerex.workflow;

public class FilePickerComponent {
}
