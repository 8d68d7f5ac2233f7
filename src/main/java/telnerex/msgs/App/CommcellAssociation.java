package telnerex.msgs.App;

/**
 * Message class CommcellAssociation of the App subsystem.
 */
public class CommcellAssociation {
}
