package telnerex.msgs.App;

/**
 * Message class FsSubClientProp of the App subsystem.
 */
public class FsSubClientProp {
}
