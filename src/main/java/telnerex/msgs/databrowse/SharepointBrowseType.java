package telnerex.msgs.databrowse;

/**
 * Message class SharepointBrowseType of the databrowse subsystem.
 */
public class SharepointBrowseType {
}
