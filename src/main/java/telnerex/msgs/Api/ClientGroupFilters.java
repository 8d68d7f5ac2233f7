package telnerex.msgs.Api;

/**
 * Message class ClientGroupFilters of the Api subsystem.
 */
public class ClientGroupFilters {
}
