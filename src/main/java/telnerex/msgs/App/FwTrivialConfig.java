package telnerex.msgs.App;

/**
 * Message class FwTrivialConfig of the App subsystem.
 */
public class FwTrivialConfig {
}
