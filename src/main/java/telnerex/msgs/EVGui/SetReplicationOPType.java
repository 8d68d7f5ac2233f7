package telnerex.msgs.EVGui;

/**
 * Message class SetReplicationOPType of the EVGui subsystem.
 */
public class SetReplicationOPType {
}
