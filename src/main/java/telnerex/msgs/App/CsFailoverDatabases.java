package telnerex.msgs.App;

/**
 * Message class CsFailoverDatabases of the App subsystem.
 */
public class CsFailoverDatabases {
}
