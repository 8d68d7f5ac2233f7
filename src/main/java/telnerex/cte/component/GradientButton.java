/*
 * Paints its own vertical shade behind the button, from a lighter top (darker while pressed) down
 * to the background color, then lets the button draw its text and icon over it.
 */
package telnerex.cte.component;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A flat button with a shaded background, for tool and navigation panels.
 */
public class GradientButton extends JButton {
	private static final long serialVersionUID = 1L;

	public GradientButton(Action action) {
		super(action);
		// Off, so the look and feel does not fill over the shade drawn in paintComponent.
		setContentAreaFilled(false);
		setFocusPainted(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Color base = getBackground();
		Graphics2D g2 = (Graphics2D) g.create();
		Color top = getModel().isPressed() ? base.darker() : base.brighter();
		g2.setPaint(new GradientPaint(0, 0, top, 0, getHeight(), base));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
		super.paintComponent(g);
	}
}
