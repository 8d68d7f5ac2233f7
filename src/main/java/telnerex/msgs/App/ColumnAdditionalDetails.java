package telnerex.msgs.App;

/**
 * Message class ColumnAdditionalDetails of the App subsystem.
 */
public class ColumnAdditionalDetails {
}
