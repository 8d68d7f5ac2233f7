package telnerex.msgs.App;

/**
 * Message class Endpoints of the App subsystem.
 */
public class Endpoints {
}
