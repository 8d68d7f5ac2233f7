package telnerex.msgs.QSMGui;

/**
 * Message class VSTreeResp of the QSMGui subsystem.
 */
public class VSTreeResp {
}
