package telnerex.cte.component.dock;

import telnerex.cte.component.FeatureDocument;

import java.awt.BorderLayout;

import com.jidesoft.docking.DockableFrame;

/**
 * A docked frame showing a feature (its kind is the frame's key).
 */
public class FeatureFrame extends DockableFrame {
	private static final long serialVersionUID = 1L;

	private final Feature feature;

	public FeatureFrame(Feature feature) {
		// The key is the kind's name, so the docking manager keeps one frame per kind.
		super(feature.getType().toString());
		this.feature = feature;
		setName(feature.getName());
		add(new FeatureDocument(feature.getType().toString(), feature), BorderLayout.CENTER);
		// Data loads only after the document holding the UI is added.
		feature.load();
	}

	/** The frame of a feature shown as a workspace document (the document keeps its UI). */
	public FeatureFrame(FeatureDocument document) {
		// This form adds no UI and loads nothing; the document already holds both.
		super(document.getKey());
		this.feature = document.getFeature();
	}

	public Feature getFeature() {
		return feature;
	}

	/** Reloads the feature's data. */
	public void refresh(Object reason) {
		// The reason is not used; every refresh is a full reload.
		feature.refresh();
	}
}
