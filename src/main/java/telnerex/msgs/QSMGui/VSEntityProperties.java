package telnerex.msgs.QSMGui;

/**
 * Message class VSEntityProperties of the QSMGui subsystem.
 */
public class VSEntityProperties {
}
