package telnerex.msgs.EVGui;

/**
 * Message class RefreshTemplateInformationResp of the EVGui subsystem.
 */
public class RefreshTemplateInformationResp {
}
