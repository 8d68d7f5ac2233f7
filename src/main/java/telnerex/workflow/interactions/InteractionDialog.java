package telnerex.workflow.interactions;

public class InteractionDialog {
}
