package telnerex.msgs.EVGui;

/**
 * Message class GetPrintConfigurationResp of the EVGui subsystem.
 */
public class GetPrintConfigurationResp {
}
