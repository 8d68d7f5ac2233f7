package telnerex.msgs.QSMGui;

/**
 * Message class VSTreeReq of the QSMGui subsystem.
 */
public class VSTreeReq {
}
