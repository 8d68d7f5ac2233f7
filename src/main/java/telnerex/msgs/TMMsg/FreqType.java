package telnerex.msgs.TMMsg;

/**
 * Message class FreqType of the TMMsg subsystem.
 */
public class FreqType {
}
