package telnerex.msgs.App;

/**
 * Message class OracleRACInstance of the App subsystem.
 */
public class OracleRACInstance {
}
