package telnerex.msgs.EVGui;

/**
 * Message class VMSubclientDiskFilterList of the EVGui subsystem.
 */
public class VMSubclientDiskFilterList {
}
