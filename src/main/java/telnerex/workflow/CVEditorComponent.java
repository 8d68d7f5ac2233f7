package telnerex.workflow;

public class CVEditorComponent {
}
