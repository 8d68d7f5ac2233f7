/*
 * Paints a grey message over the view after the viewport's children are drawn, but only while the
 * display flag is on, the text is non-empty and the view counts as empty. Each setter that changes
 * the flag or the text repaints at once.
 */
package telnerex.cte.component;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.UIManager;

/**
 * A viewport that shows a message (such as "Loading..." or "No items to display") in place of an
 * empty view.
 */
public class CVJViewPort extends JViewport {
	private static final long serialVersionUID = 1L;

	private boolean display;
	private String displayString;

	public CVJViewPort() {
		// Starts with the flag off and no text, so nothing is drawn until text is set.
		this(false, "");
	}

	/** @param display Whether the message shows while the view is empty. */
	public CVJViewPort(boolean display, String displayString) {
		this.display = display;
		this.displayString = displayString;
	}

	/** Sets the message and shows it while the view is empty. */
	public void setDisplayString(String displayString) {
		this.displayString = displayString;
		// Setting the text also turns the message on.
		this.display = true;
		repaint();
	}

	public String getDisplayString() {
		return displayString;
	}

	public void setDisplayParams(boolean display, String displayString) {
		this.display = display;
		this.displayString = displayString;
		repaint();
	}

	public boolean isDisplay() {
		return display;
	}

	public void setDisplay(boolean display) {
		this.display = display;
		repaint();
	}

	/**
	 * Tables and trees are empty with no rows and lists with an empty model; any other view counts
	 * as empty only when there is none.
	 */
	private boolean isViewEmpty() {
		java.awt.Component view = getView();
		if (view instanceof JTable) {
			return ((JTable) view).getRowCount() == 0;
		}
		if (view instanceof javax.swing.JList) {
			return ((javax.swing.JList) view).getModel().getSize() == 0;
		}
		if (view instanceof javax.swing.JTree) {
			return ((javax.swing.JTree) view).getRowCount() == 0;
		}
		return view == null;
	}

	@Override
	protected void paintChildren(Graphics g) {
		super.paintChildren(g);
		if (display && displayString != null && !displayString.isEmpty() && isViewEmpty()) {
			// Works on a copy so the hint and colour do not leak into later painting.
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			Color c = UIManager.getColor("Label.disabledForeground");
			g2.setColor(c != null ? c : Color.GRAY);
			FontMetrics fm = g2.getFontMetrics();
			// Centred, but never closer than 4 px to the left edge: width 300 and text 100 give
			// x=100, while text wider than the viewport gives 4.
			int x = Math.max(4, (getWidth() - fm.stringWidth(displayString)) / 2);
			int headerGap = 10;
			// The baseline sits ascent plus 10 px down, so the text's top is about 10 px below the
			// viewport's top.
			g2.drawString(displayString, x, headerGap + fm.getAscent());
			g2.dispose();
		}
	}
}
