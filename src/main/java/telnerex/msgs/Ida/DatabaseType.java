package telnerex.msgs.Ida;

/**
 * Message class DatabaseType of the Ida subsystem.
 */
public class DatabaseType {
}
