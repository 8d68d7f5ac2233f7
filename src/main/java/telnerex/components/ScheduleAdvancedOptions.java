package telnerex.components;

import java.io.IOException;

import telnerex.net.UTFOuputStream;

/**
 * The advanced options of a schedule: two ids (0 when unset).
 */
public class ScheduleAdvancedOptions {
	/**
	 * 0 means unset for both ids: isSet and reset rely on that, so 0 can never be a real id here.
	 */
	private int firstId;
	private int secondId;

	public int getFirstId() {
		return firstId;
	}

	public void setFirstId(int firstId) {
		this.firstId = firstId;
	}

	public int getSecondId() {
		return secondId;
	}

	public void setSecondId(int secondId) {
		this.secondId = secondId;
	}

	/** @return Whether an option is set. */
	public boolean isSet() {
		// Either id alone counts, and so does a negative one: only an exact 0 is unset.
		return firstId != 0 || secondId != 0;
	}

	public void reset() {
		firstId = 0;
		secondId = 0;
	}

	/** Writes the two ids in the order GUIMessageIterator reads them. */
	public void writeToStream(UTFOuputStream out) throws IOException {
		// Both ints are always written, zeros included, so the reader's layout never depends on
		// isSet.
		out.writeInt(firstId);
		out.writeInt(secondId);
	}
}
