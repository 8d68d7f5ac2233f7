/*
 * Lists update states; each one is bound to a display text through @Text and to an integer code
 * that getEnumValue returns for the CVEnum interface.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;
import telnerex.cte.common.xml.Text;

/**
 * Protocol enum UpdateStatus of the App subsystem.
 */
public enum UpdateStatus implements CVEnum {
	/**
	 * UNKNOWN is the only negative code; the other codes are the distinct powers of two 1, 2, 4, 8
	 * and 16.
	 */
	@Text(text = "Unknown") UNKNOWN(-1),
	@Text(text = "Up To Date") UP_TO_DATE(1),
	@Text(text = "Needs Update") NEEDS_UPDATE(2),
	@Text(text = "Ahead of Cache") AHEAD_OF_CACHE(4),
	@Text(text = "N/A") NOT_APPLICABLE(8),
	@Text(text = "Has Diagnostic Updates") HAS_DIAGNOSTIC_UPDATES(16);

	private final int value;

	UpdateStatus(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
