package telnerex.cte.component.dock;

import java.awt.Component;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A view the console shows as a document or docked frame (a summary, a table of schedules, the
 * event viewer...): its UI, title bar, actions and the context it shows.
 */
public interface Feature {

	/** The kinds of features; a kind's name is the key of its frame. */
	enum FeatureType {
		/**
		 * These names are used as frame keys; CVDockableFrameManager matches "NAVIGATOR" by text,
		 * so renaming a kind changes its keys.
		 */
		COMMCELL_SUMMARY, SEARCH_SCHEDULE, TASK, SCHEDULE_SUMMERY, DATA_BROWSER, EVENTVIEWER, TABLE, NAVIGATOR
	}

	FeatureType getType();

	String getName();

	Icon getIcon();

	/** @return The actions of the feature by group name. */
	Map<String, Action[]> getActionGroups();

	Component createFeatureUI();

	/**
	 * AbstractFeature builds a new label from the name on each call.
	 */
	JComponent createTitleBarUI();

	/** Reloads the data. */
	void refresh();

	/** Loads the data the first time. */
	void load();

	boolean supportsAutoRefresh();

	/**
	 * AbstractFeature builds a new context on each call, with itself as owner.
	 */
	FeatureContext getFeatureContext();

	/** Told when the feature's document or frame closes. */
	void featureClosed();

	void addFeatureListener(FeatureListener listener);

	void removeFeatureListener(FeatureListener listener);

	/** Tells the listeners that the feature was opened, activated or closed. */
	void fireFeatureEvent(FeatureEvent.Type type);
}
