package telnerex.msgs.EVGui;

/**
 * Message class CommCellSurveyConfiguration of the EVGui subsystem.
 */
public class CommCellSurveyConfiguration {
}
