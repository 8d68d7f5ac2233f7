package telnerex.msgs.App;

/**
 * Message class Protocols of the App subsystem.
 */
public class Protocols {
}
