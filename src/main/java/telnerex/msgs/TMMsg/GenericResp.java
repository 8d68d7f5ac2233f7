package telnerex.msgs.TMMsg;

/**
 * Message class GenericResp of the TMMsg subsystem.
 */
public class GenericResp {
}
