package telnerex.msgs.DM2ContentIndexing;

/**
 * Message class Capability of the DM2ContentIndexing subsystem.
 */
public class Capability {
}
