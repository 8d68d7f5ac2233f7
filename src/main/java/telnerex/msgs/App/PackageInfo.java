package telnerex.msgs.App;

/**
 * Message class PackageInfo of the App subsystem.
 */
public class PackageInfo {
}
