package telnerex.cte.component;

import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureFrame;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A document of the workspace showing one feature under its title bar.
 */
public class FeatureDocument extends JPanel {
	private static final long serialVersionUID = 1L;

	private final Feature feature;
	private final String key;
	private String title;
	private FeatureFrame frame;
	private final JComponent titleBar;

	public FeatureDocument(String key, Feature feature) {
		super(new BorderLayout());
		this.key = key;
		this.feature = feature;
		this.title = feature.getName();
		// Either part may be null; its region of the border layout then stays empty.
		titleBar = feature.createTitleBarUI();
		if (titleBar != null) {
			add(titleBar, BorderLayout.NORTH);
		}
		Component ui = feature.createFeatureUI();
		if (ui != null) {
			add(ui, BorderLayout.CENTER);
		}
	}

	public Feature getFeature() {
		return feature;
	}

	/** @return The document as a frame of its feature, through which the feature is refreshed. */
	public FeatureFrame getComponent() {
		// Created once, on first use, and reused, so every caller gets the same frame.
		if (frame == null) {
			frame = new FeatureFrame(this);
		}
		return frame;
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	/** Changes the title of the document's tab and title bar. */
	public void setTitle(String title) {
		this.title = title;
		// The title bar follows only when it is a JLabel, and the tab only when the parent is a
		// JTabbedPane holding this panel.
		if (titleBar instanceof javax.swing.JLabel) {
			((javax.swing.JLabel) titleBar).setText(title);
		}
		if (getParent() instanceof javax.swing.JTabbedPane) {
			javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) getParent();
			int i = tabs.indexOfComponent(this);
			if (i >= 0) {
				tabs.setTitleAt(i, title);
			}
		}
	}
}
