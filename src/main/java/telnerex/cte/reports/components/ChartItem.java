package telnerex.cte.reports.components;

import java.awt.image.BufferedImage;

/**
 * A chart of a report: its title and picture; the first chart of a row starts the row.
 */
public class ChartItem {

	private final String title;

	private final BufferedImage image;

	/**
	 * When true, this chart starts a new row whatever the row held.
	 */
	private final boolean first;

	public ChartItem(String title, BufferedImage image, boolean first) {
		this.title = title;
		this.image = image;
		this.first = first;
	}

	public String getTitle() {
		return title;
	}

	public BufferedImage getImage() {
		return image;
	}

	public boolean isFirst() {
		return first;
	}
}
