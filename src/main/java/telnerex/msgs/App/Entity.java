package telnerex.msgs.App;

/**
 * Message class Entity of the App subsystem.
 */
public class Entity {
}
