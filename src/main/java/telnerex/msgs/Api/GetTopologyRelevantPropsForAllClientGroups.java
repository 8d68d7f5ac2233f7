package telnerex.msgs.Api;

/**
 * Message class GetTopologyRelevantPropsForAllClientGroups of the Api subsystem.
 */
public class GetTopologyRelevantPropsForAllClientGroups {
}
