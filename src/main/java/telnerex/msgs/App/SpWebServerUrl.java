package telnerex.msgs.App;

/**
 * Message class SpWebServerUrl of the App subsystem.
 */
public class SpWebServerUrl {
}
