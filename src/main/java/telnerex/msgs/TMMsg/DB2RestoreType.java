package telnerex.msgs.TMMsg;

/**
 * Message class DB2RestoreType of the TMMsg subsystem.
 */
public class DB2RestoreType {
}
