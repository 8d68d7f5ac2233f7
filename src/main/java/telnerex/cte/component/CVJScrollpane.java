package telnerex.cte.component;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * A scroll pane whose viewport (a CVJViewPort) shows a message while the view is empty.
 */
public class CVJScrollpane extends JScrollPane {
	private static final long serialVersionUID = 1L;

	public CVJScrollpane() {
		this(null);
	}

	public CVJScrollpane(Component view) {
		super();
		// The viewport is replaced before the view is set, so the view sits in a CVJViewPort,
		// which getCVJViewPort() relies on.
		setViewport(new CVJViewPort());
		// With no view the viewport counts as empty, so the message can show.
		if (view != null) {
			setViewportView(view);
		}
	}

	public CVJViewPort getCVJViewPort() {
		return (CVJViewPort) getViewport();
	}

	/** Whether the message shows while the view is empty. */
	public void setNoItemDisplay(boolean display) {
		getCVJViewPort().setDisplay(display);
	}

	/**
	 * Also turns the message on.
	 */
	public void setDisplayString(String text) {
		getCVJViewPort().setDisplayString(text);
	}
}
