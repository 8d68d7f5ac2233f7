/*
 * Holds FeatureDocuments as tabs of a tabbed pane, each found by its string key through a scan of
 * the tabs; floating windows are tracked separately in floatFrames. Opening loads the feature and
 * then fires OPENED; selecting a tab fires ACTIVATED on the selected document's feature; closing a
 * tab or a floating window calls featureClosed.
 */
package telnerex.cte.component.dock;

import telnerex.cte.component.FeatureDocument;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * The document area of the main window: each feature opens as a tab (a document) under its key,
 * or in a window of its own.
 */
public class Workspace extends JTabbedPane {
	private static final long serialVersionUID = 1L;

	/**
	 * Floating windows by key; an entry is removed when its window closes, only if it still maps
	 * to that window.
	 */
	private final Map<String, JFrame> floatFrames = new HashMap<String, JFrame>();

	public Workspace() {
		super(TOP, SCROLL_TAB_LAYOUT);
		// Runs whenever the selected tab changes, which includes adding the first tab and removing
		// the selected one.
		addChangeListener(e -> {
			FeatureDocument d = getActiveDocument();
			if (d != null) {
				d.getFeature().fireFeatureEvent(FeatureEvent.Type.ACTIVATED);
			}
		});
	}

	private static String keyOf(Feature f) {
		FeatureContext c = f.getFeatureContext();
		// Without a context the key is the feature's type and name joined by a slash.
		return c != null ? c.getKey() : f.getType() + "/" + f.getName();
	}

	/** Opens the feature as a document (or shows it when already open) and loads it. */
	public FeatureDocument openDocument(Feature feature, boolean floating) {
		return openDocument(feature, floating, keyOf(feature));
	}

	/** Opens the feature as the document of the key (or shows that document when already open). */
	public FeatureDocument openDocument(Feature feature, boolean floating, String key) {
		// Open tabs are checked first, so a key already open in a tab is selected even when
		// floating is asked for.
		FeatureDocument d = getDocument(key);
		if (d == null) {
			if (floating) {
				JFrame frame = floatFrames.get(key);
				if (frame == null) {
					frame = createFloatFrame(feature, key);
					// OPENED fires only for a new window; an existing window is just brought to
					// the front.
					feature.fireFeatureEvent(FeatureEvent.Type.OPENED);
				}
				frame.toFront();
				// The first component of the content pane is the FeatureDocument that
				// createFloatFrame put there.
				return (FeatureDocument) frame.getContentPane().getComponent(0);
			}
			d = new FeatureDocument(key, feature);
			addTab(feature.getName(), feature.getIcon(), d);
			// The tab exists before load runs, and OPENED fires after loading.
			feature.load();
			feature.fireFeatureEvent(FeatureEvent.Type.OPENED);
		}
		setSelectedComponent(d);
		return d;
	}

	/** Shows the feature in a window of its own. */
	public JFrame createFloatFrame(final Feature feature, String key) {
		final JFrame frame = new JFrame(feature.getName());
		frame.getContentPane().add(new FeatureDocument(key, feature), BorderLayout.CENTER);
		frame.setSize(600, 450);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// remove(key, frame) leaves the entry alone if the key already maps to a different
				// window.
				floatFrames.remove(key, frame);
				feature.featureClosed();
			}
		});
		// The window is registered and its feature loaded before it is shown.
		floatFrames.put(key, frame);
		feature.load();
		frame.setVisible(true);
		return frame;
	}

	public FeatureDocument getDocument(String key) {
		for (int i = 0; i < getTabCount(); i++) {
			// Tabs that are not FeatureDocuments are ignored; floating windows are never found
			// here.
			if (getComponentAt(i) instanceof FeatureDocument && ((FeatureDocument) getComponentAt(i)).getKey().equals(key)) {
				return (FeatureDocument) getComponentAt(i);
			}
		}
		return null;
	}

	public FeatureDocument getActiveDocument() {
		return getSelectedComponent() instanceof FeatureDocument ? (FeatureDocument) getSelectedComponent() : null;
	}

	public String getActiveDocumentName() {
		FeatureDocument d = getActiveDocument();
		return d == null ? null : d.getKey();
	}

	public String[] getDocumentNames() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < getTabCount(); i++) {
			if (getComponentAt(i) instanceof FeatureDocument) {
				names.add(((FeatureDocument) getComponentAt(i)).getKey());
			}
		}
		return names.toArray(new String[0]);
	}

	public void setActiveDocument(String key) {
		FeatureDocument d = getDocument(key);
		if (d != null) {
			setSelectedComponent(d);
		}
	}

	/** @param focus Whether the document also takes the keyboard focus. */
	public void setActiveDocument(String key, boolean focus) {
		setActiveDocument(key);
		FeatureDocument d = getDocument(key);
		if (focus && d != null) {
			d.requestFocusInWindow();
		}
	}

	public void closeDocument(String key) {
		FeatureDocument d = getDocument(key);
		if (d != null) {
			// Only tabs are closed here: the tab is removed first, and then the feature is told it
			// is closed.
			remove(d);
			d.getFeature().featureClosed();
		}
	}

	public void closeAll() {
		// getDocumentNames returns a copy of the keys, so tabs can be removed while iterating.
		for (String key : getDocumentNames()) {
			closeDocument(key);
		}
	}

	/** Moves the document to the tab position. */
	public void moveDocument(String key, int index) {
		FeatureDocument d = getDocument(key);
		if (d == null) {
			return;
		}
		// The title and icon are read before the tab is removed, and the tooltip is not carried
		// over.
		String title = getTitleAt(indexOfComponent(d));
		javax.swing.Icon icon = getIconAt(indexOfComponent(d));
		remove(d);
		// The index is clamped to the tab range: asking for position 10 with 3 remaining tabs puts
		// the document at the end (position 3).
		insertTab(title, icon, d, null, Math.max(0, Math.min(index, getTabCount())));
		setSelectedComponent(d);
	}

	/**
	 * Puts the document in a group of its own: the documents are arranged side by side
	 * (orientation SwingConstants.HORIZONTAL) or one over the other.
	 */
	public void newDocumentGroup(String key, int index, int orientation) {
		moveDocument(key, index);
		// VERTICAL puts the tabs on the left, and any other value puts them on top; the placement
		// applies to the whole pane.
		setTabPlacement(orientation == SwingConstants.VERTICAL ? LEFT : TOP);
	}
}
