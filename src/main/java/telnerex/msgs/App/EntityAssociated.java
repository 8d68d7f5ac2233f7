package telnerex.msgs.App;

/**
 * Message class EntityAssociated of the App subsystem.
 */
public class EntityAssociated {
}
