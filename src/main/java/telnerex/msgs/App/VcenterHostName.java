package telnerex.msgs.App;

/**
 * Message class VcenterHostName of the App subsystem.
 */
public class VcenterHostName {
}
