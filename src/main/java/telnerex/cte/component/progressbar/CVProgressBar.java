/*
 * Paints a vertical gradient behind the bar, from bgTop at the top edge to bgBottom at the bottom,
 * and then draws the bar over it. If either color is unset, the standard painting is used.
 */
package telnerex.cte.component.progressbar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JProgressBar;

/**
 * A progress bar with a shaded background (top and bottom colors).
 */
public class CVProgressBar extends JProgressBar {
	private static final long serialVersionUID = 1L;

	private Color bgTop;
	private Color bgBottom;

	public void setBgTop(Color bgTop) {
		this.bgTop = bgTop;
		repaint();
	}

	public void setBgBottom(Color bgBottom) {
		this.bgBottom = bgBottom;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (bgTop != null && bgBottom != null) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setPaint(new GradientPaint(0, 0, bgTop, 0, getHeight(), bgBottom));
			g2.fillRect(0, 0, getWidth(), getHeight());
			g2.dispose();
			if (ui != null) {
				Graphics g3 = g.create();
				// Calling paint rather than super.paintComponent skips the delegate's update step,
				// which would fill an opaque bar's background and hide the gradient.
				ui.paint(g3, this);
				g3.dispose();
			}
		} else {
			super.paintComponent(g);
		}
	}
}
