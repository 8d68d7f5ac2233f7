package telnerex.msgs.App;

/**
 * Message class UrlPattern of the App subsystem.
 */
public class UrlPattern {
}
