package telnerex.wizard;

import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.IOException;

/**
 * Running-default options sent with an unattended restore job so the server can decide on the
 * job by itself: the encryption pass-phrase of the restored data.
 */
public class RestoreAdditionalField {

	public String encrytionPass;

	private boolean hasPassPhrase() {
		return encrytionPass != null && encrytionPass.length() > 0;
	}

	/** Number of items addToStream writes, for the item count of the message. */
	public int getNoOfItems() {
		// Must match what addToStream writes: 1 item with a pass-phrase, 0 when it is null or
		// empty.
		return hasPassPhrase() ? 1 : 0;
	}

	public void addToStream(UTFOuputStream out) throws IOException {
		if (hasPassPhrase()) {
			// Written as a password item under PASS_PHRASE_ITEM.
			out.writePasswordItem(GUIMessageConstants.PASS_PHRASE_ITEM, encrytionPass);
		}
	}

}
