package telnerex.msgs.TMMsg;

/**
 * Message class Pattern of the TMMsg subsystem.
 */
public class Pattern {
}
