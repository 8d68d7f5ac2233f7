package telnerex.controlpanel.usability;

public class ToolsSecurityPanel {
}
