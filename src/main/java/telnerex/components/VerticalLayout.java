package telnerex.components;

/**
 * Lays components out top to bottom at the container's width, with a gap between them.
 */
public class VerticalLayout extends telnerex.cte.component.VerticalFlowLayout {
	private static final long serialVersionUID = 1L;

	public VerticalLayout() {
		// The default gap between components is 5.
		this(5);
	}

	public VerticalLayout(int gap) {
		super(TOP, 0, gap, true, false);
	}
}
