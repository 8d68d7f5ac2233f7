package telnerex.msgs.App;

/**
 * Message class OwnerUserGroup of the App subsystem.
 */
public class OwnerUserGroup {
}
