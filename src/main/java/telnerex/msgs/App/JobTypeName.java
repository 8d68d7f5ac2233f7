package telnerex.msgs.App;

/**
 * Message class JobTypeName of the App subsystem.
 */
public class JobTypeName {
}
