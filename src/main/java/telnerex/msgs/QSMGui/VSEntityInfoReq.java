package telnerex.msgs.QSMGui;

/**
 * Message class VSEntityInfoReq of the QSMGui subsystem.
 */
public class VSEntityInfoReq {
}
