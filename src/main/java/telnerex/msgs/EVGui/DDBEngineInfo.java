package telnerex.msgs.EVGui;

/**
 * Message class DDBEngineInfo of the EVGui subsystem.
 */
public class DDBEngineInfo {
}
