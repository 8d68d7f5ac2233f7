package telnerex.msgs.App;

/**
 * Message class VirtualServerInstanceInfo of the App subsystem.
 */
public class VirtualServerInstanceInfo {
}
