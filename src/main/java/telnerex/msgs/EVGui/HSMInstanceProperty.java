package telnerex.msgs.EVGui;

/**
 * Message class HSMInstanceProperty of the EVGui subsystem.
 */
public class HSMInstanceProperty {
}
