package telnerex.msgs.App;

/**
 * Message class RegistryKeysInfo of the App subsystem.
 */
public class RegistryKeysInfo {
}
