package telnerex.msgs.EVGui;

/**
 * Message class ArrayDataStore of the EVGui subsystem.
 */
public class ArrayDataStore {
}
