package telnerex.cte.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * The console's other top-level windows (besides the main window), kept so settings can be
 * applied to all of them.
 */
public class MyFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	/** The open windows. */
	public static final List frames = Collections.synchronizedList(new ArrayList<JFrame>());

	@SuppressWarnings("unchecked")
	public MyFrame(String title) {
		super(title);
		frames.add(this);
	}

	@Override
	public void dispose() {
		// Removing here keeps only open windows listed. A frame that is never disposed stays
		// listed.
		frames.remove(this);
		super.dispose();
	}
}
