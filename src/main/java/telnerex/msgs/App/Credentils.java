package telnerex.msgs.App;

/**
 * Message class Credentils of the App subsystem.
 */
public class Credentils {
}
