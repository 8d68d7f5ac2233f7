package telnerex.msgs.QSMGui;

/**
 * Message class VSEntityInfoResp of the QSMGui subsystem.
 */
public class VSEntityInfoResp {
}
