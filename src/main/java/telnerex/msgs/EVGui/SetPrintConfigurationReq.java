package telnerex.msgs.EVGui;

/**
 * Message class SetPrintConfigurationReq of the EVGui subsystem.
 */
public class SetPrintConfigurationReq {
}
