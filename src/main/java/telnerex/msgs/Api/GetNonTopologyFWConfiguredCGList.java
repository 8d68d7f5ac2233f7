package telnerex.msgs.Api;

/**
 * Message class GetNonTopologyFWConfiguredCGList of the Api subsystem.
 */
public class GetNonTopologyFWConfiguredCGList {
}
