package telnerex.msgs.CvEntities;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum GalaxyRelease of the CvEntities subsystem: a release of the CommServe software,
 * valued by its version id (the id 14 of release 9.0 is the one the client version checks use).
 */
public enum GalaxyRelease implements CVEnum {
	REL_9_0(14, "9.0"),
	/** The release the CommServe stand-in runs. */
	REL_11_0(16, "11");

	/**
	 * The version id does not follow the release number: 9.0 has 14 and 11 has 16.
	 */
	private final int value;

	/**
	 * The strings differ in form ("9.0" against "11"), so compare them exactly as written, not as
	 * numbers.
	 */
	private final String releaseString;

	GalaxyRelease(int value, String releaseString) {
		this.value = value;
		this.releaseString = releaseString;
	}

	@Override
	public int getEnumValue() {
		return value;
	}

	public String getReleaseString() {
		return releaseString;
	}
}
