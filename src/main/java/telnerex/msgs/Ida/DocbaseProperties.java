package telnerex.msgs.Ida;

/**
 * Message class DocbaseProperties of the Ida subsystem.
 */
public class DocbaseProperties {
}
