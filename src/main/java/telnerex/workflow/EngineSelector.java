package telnerex.workflow;

public class EngineSelector {
}
