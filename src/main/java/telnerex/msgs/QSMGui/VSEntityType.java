package telnerex.msgs.QSMGui;

/**
 * Message class VSEntityType of the QSMGui subsystem.
 */
public class VSEntityType {
}
