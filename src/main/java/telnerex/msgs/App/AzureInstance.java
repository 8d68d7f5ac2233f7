package telnerex.msgs.App;

/**
 * Message class AzureInstance of the App subsystem.
 */
public class AzureInstance {
}
