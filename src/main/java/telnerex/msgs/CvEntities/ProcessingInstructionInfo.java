package telnerex.msgs.CvEntities;

/**
 * Message class ProcessingInstructionInfo of the CvEntities subsystem.
 */
public class ProcessingInstructionInfo {
}
