package telnerex.msgs.Ida;

/**
 * Message class OracleDBProperties of the Ida subsystem.
 */
public class OracleDBProperties {
}
