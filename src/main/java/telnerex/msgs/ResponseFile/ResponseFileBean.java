package telnerex.msgs.ResponseFile;

/**
 * Message class ResponseFileBean of the ResponseFile subsystem.
 */
public class ResponseFileBean {
}
