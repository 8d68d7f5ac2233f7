package telnerex.msgs.Common;

/**
 * Message class VSVendor of the Common subsystem.
 */
public class VSVendor {
}
