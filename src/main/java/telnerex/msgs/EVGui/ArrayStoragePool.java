package telnerex.msgs.EVGui;

/**
 * Message class ArrayStoragePool of the EVGui subsystem.
 */
public class ArrayStoragePool {
}
