package telnerex.msgs.EVGui;

/**
 * Message class DataType of the EVGui subsystem.
 */
public class DataType {
}
