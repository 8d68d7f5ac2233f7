package telnerex.msgs.App;

/**
 * Message class CategoryPermission of the App subsystem.
 */
public class CategoryPermission {
}
