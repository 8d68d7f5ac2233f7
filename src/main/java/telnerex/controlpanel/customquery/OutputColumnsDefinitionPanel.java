package telnerex.controlpanel.customquery;

public class OutputColumnsDefinitionPanel {
}
