package telnerex.features.actions;

public class PingAction {
}
