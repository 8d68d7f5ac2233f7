package telnerex.cte.component;

import javax.swing.JTabbedPane;

/**
 * A tabbed pane whose tabs scroll when they do not fit in one row.
 */
public class CVTabbedPane extends JTabbedPane {
	private static final long serialVersionUID = 1L;

	public CVTabbedPane() {
		super(TOP, SCROLL_TAB_LAYOUT);
	}
}
