package telnerex.cte.component.ribbon.api.common;

/**
 * A tooltip of a title and a description.
 */
public class RichTooltip {
	private final String title;
	private final String description;

	public RichTooltip(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/** @return The tooltip as HTML (title in bold, description below). */
	public String toHtml() {
		// Nulls become empty and an empty description adds no break: ("Save", "Stores it") gives
		// <html><b>Save</b><br>Stores it</html>.
		return "<html><b>" + (title == null ? "" : title) + "</b>" + (description == null || description.isEmpty() ? "" : "<br>" + description) + "</html>";
	}
}
