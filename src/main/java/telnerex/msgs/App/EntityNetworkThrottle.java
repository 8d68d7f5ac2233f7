package telnerex.msgs.App;

/**
 * Message class EntityNetworkThrottle of the App subsystem.
 */
public class EntityNetworkThrottle {
}
