package telnerex.msgs.App;

/**
 * Message class CassandraItem of the App subsystem.
 */
public class CassandraItem {
}
