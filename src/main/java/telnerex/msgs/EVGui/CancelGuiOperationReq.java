/*
 * Request with a list of long sequence numbers and a Header.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class CancelGuiOperationReq of the EVGui subsystem.
 */
@Id(9)
@TagId(22)
public class CancelGuiOperationReq {
	/**
	 * Starts empty; the setter replaces the list, and a null given there comes back from the
	 * getter.
	 */
	private List<Long> sequenceNumbers = new ArrayList<Long>();
	private Header header;

	public List<Long> getSequenceNumbers() {
		return sequenceNumbers;
	}

	public void setSequenceNumbers(List<Long> sequenceNumbers) {
		this.sequenceNumbers = sequenceNumbers;
	}

	public Header getHeader() {
		return getHeader(true);
	}

	/**
	 * true attaches an empty Header on first read; false returns null if none was set.
	 */
	public Header getHeader(boolean create) {
		if (create && header == null) {
			header = new Header();
		}
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
