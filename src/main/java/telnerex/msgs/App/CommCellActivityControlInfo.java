package telnerex.msgs.App;

/**
 * Message class CommCellActivityControlInfo of the App subsystem.
 */
public class CommCellActivityControlInfo {
}
