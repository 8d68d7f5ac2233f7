package telnerex.msgs.TMMsg;

/**
 * Message class RptProtocolType of the TMMsg subsystem.
 */
public class RptProtocolType {
}
