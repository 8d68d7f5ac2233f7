package telnerex.msgs.App;

/**
 * Message class DistAppsProperties of the App subsystem.
 */
public class DistAppsProperties {
}
