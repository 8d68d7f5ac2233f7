package telnerex.features.summary;

/**
 * Keeps the XML summary a list reply carried for the node that asked (decoded bean), so the
 * node's summary view shows it without asking again.
 */
public class XmlSummaryItemHandler {
	/**
	 * Null until set; each set replaces the previous summary.
	 */
	private Object summary;

	public Object getSummary() {
		return summary;
	}

	public void setSummary(Object summary) {
		this.summary = summary;
	}
}
