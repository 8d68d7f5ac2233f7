package telnerex.msgs.DM2ContentIndexing;

/**
 * Message class SearchAndRetrieve of the DM2ContentIndexing subsystem.
 */
public class SearchAndRetrieve {
}
