package telnerex.msgs.App;

/**
 * Message class StoragePolicy of the App subsystem.
 */
public class StoragePolicy {
}
