package telnerex.cte.reports.components;

/**
 * The file formats a report is saved in.
 */
public enum ConversionType {
	/**
	 * The report manager writes HTML for every type except PDF and MHTML.
	 */
	HTML("html", "HTML"), MHTML("mht", "MHTML"), PDF("pdf", "PDF"), EXCEL("xls", "Excel"), CSV("csv", "CSV");

	private final String extension;

	private final String displayName;

	ConversionType(String extension, String displayName) {
		this.extension = extension;
		this.displayName = displayName;
	}

	/** @return The file name extension (without the dot). */
	public String getExtension() {
		return extension;
	}

	@Override
	public String toString() {
		// Also the description of the file chooser's filter.
		return displayName;
	}
}
