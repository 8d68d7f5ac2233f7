package telnerex.msgs.databrowse;

/**
 * Message class PredictionData of the databrowse subsystem.
 */
public class PredictionData {
}
