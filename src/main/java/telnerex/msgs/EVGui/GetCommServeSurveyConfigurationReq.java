package telnerex.msgs.EVGui;

/**
 * Message class GetCommServeSurveyConfigurationReq of the EVGui subsystem.
 */
public class GetCommServeSurveyConfigurationReq {
}
