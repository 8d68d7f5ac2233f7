package telnerex.msgs.Ida;

/**
 * Message class StubPruningOptions of the Ida subsystem.
 */
public class StubPruningOptions {
}
