package telnerex.msgs.EVGui;

/**
 * Message class GenericResp of the EVGui subsystem.
 */
public class GenericResp {
}
