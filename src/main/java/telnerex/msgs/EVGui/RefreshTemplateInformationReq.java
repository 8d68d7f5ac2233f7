package telnerex.msgs.EVGui;

/**
 * Message class RefreshTemplateInformationReq of the EVGui subsystem.
 */
public class RefreshTemplateInformationReq {
}
