package telnerex.workflow.properties.editors;

public class CVPropertiesEditor {
}
