package telnerex.msgs.QSMGui;

/**
 * Message class SubclientSRMProperties of the QSMGui subsystem.
 */
public class SubclientSRMProperties {
}
