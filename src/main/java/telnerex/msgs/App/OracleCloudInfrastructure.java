package telnerex.msgs.App;

/**
 * Message class OracleCloudInfrastructure of the App subsystem.
 */
public class OracleCloudInfrastructure {
}
