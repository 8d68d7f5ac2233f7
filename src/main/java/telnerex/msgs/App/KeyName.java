package telnerex.msgs.App;

/**
 * Message class KeyName of the App subsystem.
 */
public class KeyName {
}
