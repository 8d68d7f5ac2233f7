package telnerex.components;

/**
 * The console's tabbed pane (tabs scroll when they do not fit in one row).
 */
public class CVTabbedPane extends telnerex.cte.component.CVTabbedPane {
	/**
	 * Declares no behaviour of its own; everything comes from the superclass of the same name.
	 */
	private static final long serialVersionUID = 1L;
}
