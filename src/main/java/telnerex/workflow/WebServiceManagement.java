package telnerex.workflow;

public class WebServiceManagement {
}
