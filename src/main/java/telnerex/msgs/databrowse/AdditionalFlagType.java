package telnerex.msgs.databrowse;

/**
 * Message class AdditionalFlagType of the databrowse subsystem.
 */
public class AdditionalFlagType {
}
