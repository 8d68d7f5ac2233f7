/*
 * Fills the whole panel with a vertical shade from the look and feel's panel color at the top to a
 * darker one at the bottom.
 */
package telnerex.cte.component;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel whose background shades from the panel color down to a darker one.
 */
public class GradientPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public GradientPanel(LayoutManager layout) {
		super(layout);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Color top = UIManager.getColor("Panel.background");
		// Falls back on the panel's own background when the look and feel has no panel color.
		if (top == null) {
			top = getBackground();
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(new GradientPaint(0, 0, top, 0, getHeight(), top.darker()));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
	}
}
