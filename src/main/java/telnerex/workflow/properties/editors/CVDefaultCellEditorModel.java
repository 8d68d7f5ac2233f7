package telnerex.workflow.properties.editors;

public class CVDefaultCellEditorModel {
}
