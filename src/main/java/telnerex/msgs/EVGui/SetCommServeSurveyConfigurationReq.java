package telnerex.msgs.EVGui;

/**
 * Message class SetCommServeSurveyConfigurationReq of the EVGui subsystem.
 */
public class SetCommServeSurveyConfigurationReq {
}
