package telnerex.workflow;

public class CVGraphEditorFrame {
}
