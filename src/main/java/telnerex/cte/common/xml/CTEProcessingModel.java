package telnerex.cte.common.xml;

/**
 * A request that can be saved as a script instead of being sent at once.
 */
public interface CTEProcessingModel {
}
