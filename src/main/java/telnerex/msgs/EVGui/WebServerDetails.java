package telnerex.msgs.EVGui;

/**
 * Message class WebServerDetails of the EVGui subsystem.
 */
public class WebServerDetails {
}
