package telnerex.msgs.EVGui;

/**
 * Message class AppCCPgetAvailAppTypesReq of the EVGui subsystem.
 */
public class AppCCPgetAvailAppTypesReq {
}
