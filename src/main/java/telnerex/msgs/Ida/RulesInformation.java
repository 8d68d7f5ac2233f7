package telnerex.msgs.Ida;

/**
 * Message class RulesInformation of the Ida subsystem.
 */
public class RulesInformation {
}
