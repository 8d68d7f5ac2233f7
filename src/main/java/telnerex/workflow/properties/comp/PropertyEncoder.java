package telnerex.workflow.properties.comp;

public class PropertyEncoder {
}
