package telnerex.msgs.EVGui;

/**
 * Message class GetAboutMessageReq of the EVGui subsystem.
 */
public class GetAboutMessageReq {
}
