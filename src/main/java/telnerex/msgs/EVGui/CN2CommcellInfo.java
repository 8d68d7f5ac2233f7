package telnerex.msgs.EVGui;

/**
 * Message class CN2CommcellInfo of the EVGui subsystem.
 */
public class CN2CommcellInfo {
}
