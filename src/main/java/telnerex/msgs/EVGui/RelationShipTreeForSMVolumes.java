package telnerex.msgs.EVGui;

/**
 * Message class RelationShipTreeForSMVolumes of the EVGui subsystem.
 */
public class RelationShipTreeForSMVolumes {
}
