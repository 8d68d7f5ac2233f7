package telnerex.msgs.databrowse;

/**
 * Message class AdditionalFlag of the databrowse subsystem.
 */
public class AdditionalFlag {
}
