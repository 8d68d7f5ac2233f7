package telnerex.msgs.App;

/**
 * Message class IsTrivialConfig of the App subsystem.
 */
public class IsTrivialConfig {
}
