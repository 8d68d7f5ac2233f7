/*
 * A text field that paints its own rounded background, an optional translucent shadow and a
 * rounded outline in the foreground colour, with the normal text and caret drawn on top. Hit
 * testing follows a rounded rectangle cached in shape, so clicks on the cut-off corners are
 * ignored.
 */
package telnerex.client;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JTextField;

/**
 * Custom JTextField which uses own BackGround with round border.
 */
public class RoundJTextField extends JTextField {

	private Shape shape;
	protected int strokeSize = 1;
	private Color strokeColor = Color.BLACK;
	protected Color shadowColor = Color.black;
	protected boolean shady = true;
	protected boolean highQuality = true;
	protected Dimension arcs = new Dimension(20, 20);
	protected int shadowGap = 5;
	protected int shadowOffset = 4;
	protected int shadowAlpha = 150;

	public RoundJTextField(int columns) {
		super(columns);
		// Turning opacity off stops Swing filling the full rectangle, so the corners outside the
		// rounded fill stay see-through.
		setOpaque(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		int width = getWidth();
		int height = getHeight();

		int shadowGap = this.shadowGap;
		// The shadow colour keeps the RGB of shadowColor and takes shadowAlpha as its alpha; 150
		// of 255 is about 59% opaque.
		Color shadowColorA = new Color(shadowColor.getRed(), shadowColor.getGreen(), shadowColor.getBlue(),
				shadowAlpha);
		Graphics2D graphics = (Graphics2D) g;
		if (highQuality) {
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		if (shady) {
			graphics.setColor(shadowColorA);
			// For a 200x30 field with strokeSize 1 and shadowOffset 4, the shadow is filled at
			// (4,4) with size 195x25, so it ends at 199 and 29, inside the component.
			graphics.fillRoundRect(shadowOffset, // X position
					shadowOffset, // Y position
					width - strokeSize - shadowOffset, // width
					height - strokeSize - shadowOffset, // height
					arcs.width, arcs.height); // Rounding
		} else {
			shadowGap = 1;
		}
		graphics.setColor(getBackground());
		// The background fills the whole component with 20x20 arcs before super.paintComponent, so
		// the text is drawn over it.
		graphics.fillRoundRect(0, 0, width, height, arcs.width, arcs.height);

		graphics.setColor(strokeColor);
		graphics.setStroke(new BasicStroke(strokeSize));

		graphics.setStroke(new BasicStroke());
		// Because the field is not opaque, the UI delegate does not clear the background here, and
		// the rounded fill stays visible.
		super.paintComponent(g);
	}

	@Override
	protected void paintBorder(Graphics g) {

		Graphics2D graphics = (Graphics2D) g;
		if (highQuality) {
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}

		// Sets the shape of the border
		g.setColor(getForeground());
		// The outline is drawn one pixel short on the right and bottom so it stays inside the
		// clip; its 15x15 arcs match the hit shape in contains.
		g.drawRoundRect(0, 0, getWidth() - 1, this.getHeight() - 1, 15, 15);

	}

	@Override
	public boolean contains(int x, int y) {
		// If the shape is null or its current bounds are different from the
		// component's bounds
		if (shape == null || !shape.getBounds().equals(getBounds())) {
			// The hit shape is in local coordinates and uses the same 15x15 arcs as the border.
			shape = new RoundRectangle2D.Float(0, 0, getWidth() - 1, getHeight() - 1, 15, 15);
		}
		return shape.contains(x, y);
	}
}
