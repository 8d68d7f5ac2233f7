package telnerex.msgs.EVGui;

/**
 * Message class RegistryKeyInfo of the EVGui subsystem.
 */
public class RegistryKeyInfo {
}
