package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A tab page that builds its content (loadData) only when it is first shown.
 */
public abstract class AbstractDelayedLoadablePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private boolean loaded;

	public AbstractDelayedLoadablePanel() {
		super(new BorderLayout());
		addHierarchyListener(e -> {
			// SHOWING_CHANGED fires on hiding as well as showing. isShowing picks out showing, and
			// loaded keeps later showings from rebuilding the page.
			if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing() && !loaded) {
				loadDataAndRefresh();
			}
		});
	}

	/** Builds the page's content; it calls setContentComponent with it. */
	protected abstract void loadData();

	/** Shows the component as the page's content. */
	protected void setContentComponent(JComponent content) {
		removeAll();
		add(content, BorderLayout.CENTER);
		revalidate();
		repaint();
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Builds the content now (if not built yet). */
	public void loadDataAndRefresh() {
		if (!loaded) {
			// Set before loadData, so a showing change raised while the content is added does not
			// start a second load. If loadData throws, the page stays marked loaded and is not
			// built again.
			loaded = true;
			loadData();
		}
	}
}
