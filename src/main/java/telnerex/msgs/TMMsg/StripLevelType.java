package telnerex.msgs.TMMsg;

/**
 * Message class StripLevelType of the TMMsg subsystem.
 */
public class StripLevelType {
}
