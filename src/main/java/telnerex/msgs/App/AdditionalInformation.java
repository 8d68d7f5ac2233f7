package telnerex.msgs.App;

/**
 * Message class AdditionalInformation of the App subsystem.
 */
public class AdditionalInformation {
}
