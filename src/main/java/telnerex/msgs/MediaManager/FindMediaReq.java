/*
 * Request to look up media by a barcode pattern, capped by a maximum count. Both are stored as
 * given, so an unset pattern is null and an unset count is 0.
 */
package telnerex.msgs.MediaManager;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class FindMediaReq of the MediaManager subsystem.
 */
@Id(2)
@TagId(32)
public class FindMediaReq {

	private String barcodePattern;
	private int maxCount;

	public String getBarcodePattern() {
		return barcodePattern;
	}

	public void setBarcodePattern(String barcodePattern) {
		this.barcodePattern = barcodePattern;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
}
