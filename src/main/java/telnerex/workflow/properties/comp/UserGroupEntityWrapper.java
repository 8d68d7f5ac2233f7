package telnerex.workflow.properties.comp;

public class UserGroupEntityWrapper {
}
