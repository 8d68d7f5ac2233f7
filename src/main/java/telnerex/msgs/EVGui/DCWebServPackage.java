package telnerex.msgs.EVGui;

/**
 * Message class DCWebServPackage of the EVGui subsystem.
 */
public class DCWebServPackage {
}
