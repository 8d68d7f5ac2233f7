package telnerex.msgs.App;

/**
 * Message class FireWallOutGoingRouteOptions of the App subsystem.
 */
public class FireWallOutGoingRouteOptions {
}
