package telnerex.msgs.Common;

/**
 * Message class XMLFeature of the Common subsystem.
 */
public class XMLFeature {
}
