package telnerex.reports.chart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * A chart shown in a summary, as it goes into a report: its title and an image of the component
 * that draws it, which it also shows as a part of the summary.
 */
public class ChartPanelWrapper extends JComponent {
	private static final long serialVersionUID = 1L;

	private final Component chart;
	private final String title;

	public ChartPanelWrapper(Component chart, String title) {
		this.chart = chart;
		this.title = title;
	}

	@Override
	public Dimension getPreferredSize() {
		// Follows the chart's current size, so a chart that has not been laid out yet asks for
		// 0x0.
		return chart.getSize();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Every paint draws the chart again into a new image.
		g.drawImage(getChartImage(), 0, 0, null);
	}

	public String getTitle() {
		return title;
	}

	/** The chart drawn at its current size (a 1x1 image while it has no size yet). */
	public BufferedImage getChartImage() {
		// BufferedImage rejects a width or height of 0, hence the minimum of 1 (which gives the
		// 1x1 image).
		int width = Math.max(1, chart.getWidth());
		int height = Math.max(1, chart.getHeight());
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			chart.paint(g);
		} finally {
			// Disposed even if the chart's paint throws.
			g.dispose();
		}
		return image;
	}

}
