package telnerex.cte.component.dock;

/**
 * Something (a tree node, a frame) that makes the feature showing it.
 */
public interface IFeatureFactory {
	Feature createFeature();
}
