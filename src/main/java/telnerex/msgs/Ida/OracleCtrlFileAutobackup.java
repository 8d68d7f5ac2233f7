package telnerex.msgs.Ida;

/**
 * Message class OracleCtrlFileAutobackup of the Ida subsystem.
 */
public class OracleCtrlFileAutobackup {
}
