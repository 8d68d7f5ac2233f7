package telnerex.cte.component;

import javax.swing.JTabbedPane;

/**
 * A tabbed pane whose tabs scroll when they do not fit in one row.
 */
public class CVTabbedPane extends JTabbedPane {
	private static final long serialVersionUID = 1L;

	public CVTabbedPane() {
		// Tabs sit on top and scroll instead of wrapping into several rows.
		super(TOP, SCROLL_TAB_LAYOUT);
	}

	/** Adds a tab titled with the text of a string bank constant. */
	public void addTab(Enum<?> title, java.awt.Component component) {
		addTab(telnerex.cte.util.EnumUtil.getI18n(title), component);
	}

	/** Adds a tab titled with the text of a string bank constant. */
	public java.awt.Component add(Enum<?> title, java.awt.Component component) {
		return add(telnerex.cte.util.EnumUtil.getI18n(title), component);
	}

	/** @return The index of the tab titled with the constant's text, -1 when none. */
	public int indexOfTab(Enum<?> title) {
		// Matches on the translated text, so it finds tabs titled through the same constant or
		// with the same text.
		return indexOfTab(telnerex.cte.util.EnumUtil.getI18n(title));
	}
}
