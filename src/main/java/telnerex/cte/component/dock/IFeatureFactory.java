package telnerex.cte.component.dock;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Something (a tree node, a frame) that makes the feature showing it.
 */
public interface IFeatureFactory {
	Feature createFeature();

	/** The chart panel summing up the object in the target; null for a factory that has none. */
	default JPanel createSummaryChartPanel(JComponent target) {
		// A default, so factories without a chart need not override it.
		return null;
	}
}
