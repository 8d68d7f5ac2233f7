package telnerex.msgs.Ida;

/**
 * Message class RecoveryPointsObject of the Ida subsystem.
 */
public class RecoveryPointsObject {
}
