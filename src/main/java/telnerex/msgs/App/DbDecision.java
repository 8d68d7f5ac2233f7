package telnerex.msgs.App;

/**
 * Message class DbDecision of the App subsystem.
 */
public class DbDecision {
}
