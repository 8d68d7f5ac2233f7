package telnerex.msgs.EVGui;

/**
 * Message class MetricsTieringHttpServer of the EVGui subsystem.
 */
public class MetricsTieringHttpServer {
}
