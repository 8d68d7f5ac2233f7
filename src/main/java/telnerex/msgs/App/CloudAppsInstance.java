package telnerex.msgs.App;

/**
 * Message class CloudAppsInstance of the App subsystem.
 */
public class CloudAppsInstance {
}
