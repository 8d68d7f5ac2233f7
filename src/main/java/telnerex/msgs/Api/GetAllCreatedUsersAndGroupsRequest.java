package telnerex.msgs.Api;

/**
 * Message class GetAllCreatedUsersAndGroupsRequest of the Api subsystem.
 */
public class GetAllCreatedUsersAndGroupsRequest {
}
