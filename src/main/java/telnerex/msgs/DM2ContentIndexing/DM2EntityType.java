package telnerex.msgs.DM2ContentIndexing;

/**
 * Message class DM2EntityType of the DM2ContentIndexing subsystem.
 */
public class DM2EntityType {
}
