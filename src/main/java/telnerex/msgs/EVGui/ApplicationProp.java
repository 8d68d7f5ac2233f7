package telnerex.msgs.EVGui;

/**
 * Message class ApplicationProp of the EVGui subsystem.
 */
public class ApplicationProp {
}
