package telnerex.cte.reports.components;

/**
 * The header of a report: its title, the line under it (e.g. when it was generated) and an
 * optional logo image.
 */
public class HeaderItem {

	private String logo;

	private String subTitle;

	/**
	 * Never null: it starts as "" and the setter turns null into "".
	 */
	private String title = "";

	private String extraInfo;

	/**
	 * @param logo The logo image's path or URL ("" for none).
	 * @param subTitle The line under the title.
	 */
	public HeaderItem(String logo, String subTitle) {
		// The formatter leaves the logo out when it is null or "".
		this.logo = logo;
		this.subTitle = subTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title == null ? "" : title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	/** A further line under the sub title (such as what the report is of), or null. */
	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	@Override
	public String toString() {
		return title;
	}
}
