package telnerex.msgs.EVGui;

/**
 * Message class GetCommServeSurveyConfigurationResp of the EVGui subsystem.
 */
public class GetCommServeSurveyConfigurationResp {
}
