package telnerex.msgs.EVGui;

/**
 * Message class AppCCPgetAvailAppTypesResp of the EVGui subsystem.
 */
public class AppCCPgetAvailAppTypesResp {
}
