package telnerex.msgs.EVGui;

/**
 * Message class GetArrayDetailsResp of the EVGui subsystem.
 */
public class GetArrayDetailsResp {
}
