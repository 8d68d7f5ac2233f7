package telnerex.features;

import telnerex.cte.component.CVFrame;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.Workspace;

/**
 * Shows features (summaries, schedule views, browsers, monitors) as documents of the main
 * window's workspace.
 */
public class FeatureFactory {
	/**
	 * Created when the class loads; only one instance exists.
	 */
	private static final FeatureFactory factory = new FeatureFactory();

	private FeatureFactory() {
	}

	public static FeatureFactory getFactory() {
		return factory;
	}

	/** Opens the feature's document, or updates it when it is open; activate brings it to front. */
	public void showFeature(Feature feature, boolean activate) {
		showFeature(feature, activate, null);
	}

	/** As showFeature(feature, activate), for a feature whose document is known by key. */
	public void showFeature(Feature feature, boolean activate, String key) {
		if (feature == null)
			return;
		Workspace workspace = CVFrame.instance().getWorkspace();
		// Without a key, nothing is looked up, and a new document is opened every time.
		FeatureDocument open = key == null ? null : workspace.getDocument(key);
		// A document already open under the key is neither reopened nor retitled.
		if (open != null) {
			if (activate)
				workspace.setActiveDocument(key);
			return;
		}
		// Remembered so a document opened without activate leaves the user's tab in front.
		int selected = workspace.getSelectedIndex();
		FeatureDocument document = key == null ? workspace.openDocument(feature, false) : workspace.openDocument(feature, false, key);
		int index = workspace.indexOfComponent(document);
		if (index >= 0)
			workspace.setTitleAt(index, feature.getName());
		// Restores the tab only if that index is still in range after the open.
		if (!activate && selected >= 0 && selected < workspace.getTabCount() && index != selected)
			workspace.setSelectedIndex(selected);
	}
}
