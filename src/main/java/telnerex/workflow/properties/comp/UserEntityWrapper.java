package telnerex.workflow.properties.comp;

public class UserEntityWrapper {
}
