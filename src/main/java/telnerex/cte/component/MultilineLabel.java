package telnerex.cte.component;

/**
 * A label whose text wraps over as many lines as it needs.
 */
public class MultilineLabel extends LabelLikeTextArea {
	private static final long serialVersionUID = 1L;

	public MultilineLabel(String text) {
		super(text);
		// 40 columns gives the label its preferred width, and the text wraps at that width.
		setColumns(40);
	}
}
