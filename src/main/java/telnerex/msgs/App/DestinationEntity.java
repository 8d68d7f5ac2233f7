package telnerex.msgs.App;

/**
 * Message class DestinationEntity of the App subsystem.
 */
public class DestinationEntity {
}
