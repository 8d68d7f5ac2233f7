package telnerex.controlpanel.usability;

public class ToolsConfigurationUtils {
}
