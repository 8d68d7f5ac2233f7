package telnerex.cte.component.dock;

/**
 * Told when a feature is opened, activated or closed.
 */
public interface FeatureListener {
	/**
	 * AbstractFeature calls this in the order listeners were added.
	 */
	void applyFeatureChange(FeatureEvent event);
}
