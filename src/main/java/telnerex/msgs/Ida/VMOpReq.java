package telnerex.msgs.Ida;

/**
 * Message class VMOpReq of the Ida subsystem.
 */
public class VMOpReq {
}
