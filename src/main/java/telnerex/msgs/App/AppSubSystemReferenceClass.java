package telnerex.msgs.App;

/**
 * Message class AppSubSystemReferenceClass of the App subsystem.
 */
public class AppSubSystemReferenceClass {
}
