package telnerex.msgs.Api;

/**
 * Message class GetAllCreatedUsersAndGroupsResponse of the Api subsystem.
 */
public class GetAllCreatedUsersAndGroupsResponse {
}
