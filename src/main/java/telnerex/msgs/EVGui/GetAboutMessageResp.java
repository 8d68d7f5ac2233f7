package telnerex.msgs.EVGui;

/**
 * Message class GetAboutMessageResp of the EVGui subsystem.
 */
public class GetAboutMessageResp {
}
