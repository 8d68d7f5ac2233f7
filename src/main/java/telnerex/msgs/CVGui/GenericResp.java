package telnerex.msgs.CVGui;

/**
 * Message class GenericResp of the CVGui subsystem.
 */
public class GenericResp {
}
