package telnerex.msgs.App;

/**
 * Message class ArchiveGroupCopy of the App subsystem.
 */
public class ArchiveGroupCopy {
}
