package telnerex.msgs.EVGui;

/**
 * Message class GetPrintConfigurationReq of the EVGui subsystem.
 */
public class GetPrintConfigurationReq {
}
