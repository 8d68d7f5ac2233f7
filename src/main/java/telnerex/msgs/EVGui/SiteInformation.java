package telnerex.msgs.EVGui;

/**
 * Message class SiteInformation of the EVGui subsystem.
 */
public class SiteInformation {
}
