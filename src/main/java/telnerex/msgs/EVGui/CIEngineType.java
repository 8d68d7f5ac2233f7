package telnerex.msgs.EVGui;

/**
 * Message class CIEngineType of the EVGui subsystem.
 */
public class CIEngineType {
}
