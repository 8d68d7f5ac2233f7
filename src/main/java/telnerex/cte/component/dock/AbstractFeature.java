/*
 * Holds the kind, title and icon that features share and gives neutral defaults: no actions, no
 * auto refresh, and a title bar that is a label of the current name and icon. refresh just calls
 * load, which does nothing here. Subclasses must supply createFeatureUI. featureClosed fires
 * CLOSED to the listeners, and each event goes to a copy of the list, so a listener may remove
 * itself while it is being told.
 */
package telnerex.cte.component.dock;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A feature of a given kind, name and icon; subclasses give its UI and data.
 */
public abstract class AbstractFeature implements Feature {
	private final FeatureType type;
	private String name;
	private final Icon icon;
	private final List<FeatureListener> listeners = new ArrayList<FeatureListener>();

	public AbstractFeature(FeatureType type, String name, Icon icon) {
		this.type = type;
		this.name = name;
		this.icon = icon;
	}

	public FeatureType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	/** Sets a property of the feature shown to the user: its name (Action.NAME) or its title. */
	public void putValue(String key, Object value) {
		// Only these two keys change anything, and other keys are ignored. The value passes
		// through String.valueOf, so null becomes the text "null".
		if (Action.NAME.equals(key) || "Title".equals(key)) {
			name = String.valueOf(value);
		}
	}

	public Icon getIcon() {
		return icon;
	}

	public Map<String, Action[]> getActionGroups() {
		return new HashMap<String, Action[]>();
	}

	public abstract Component createFeatureUI();

	public JComponent createTitleBarUI() {
		return new JLabel(name, icon, JLabel.LEFT);
	}

	public void refresh() {
		load();
	}

	public void load() {
	}

	public boolean supportsAutoRefresh() {
		return false;
	}

	public FeatureContext getFeatureContext() {
		// A new empty Context is made on each call, so the path is empty and no table settings are
		// kept between calls.
		return new FeatureContext(this, type, new Context());
	}

	public void featureClosed() {
		fireFeatureEvent(FeatureEvent.Type.CLOSED);
	}

	public void addFeatureListener(FeatureListener listener) {
		listeners.add(listener);
	}

	public void removeFeatureListener(FeatureListener listener) {
		listeners.remove(listener);
	}

	public void fireFeatureEvent(FeatureEvent.Type eventType) {
		FeatureEvent e = new FeatureEvent(this, eventType);
		for (FeatureListener l : new ArrayList<FeatureListener>(listeners)) {
			l.applyFeatureChange(e);
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
