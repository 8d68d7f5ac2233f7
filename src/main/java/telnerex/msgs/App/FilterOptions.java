package telnerex.msgs.App;

/**
 * Message class FilterOptions of the App subsystem.
 */
public class FilterOptions {
}
