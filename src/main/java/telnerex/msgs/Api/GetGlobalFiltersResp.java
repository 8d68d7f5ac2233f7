package telnerex.msgs.Api;

/**
 * Message class GetGlobalFiltersResp of the Api subsystem.
 */
public class GetGlobalFiltersResp {
}
