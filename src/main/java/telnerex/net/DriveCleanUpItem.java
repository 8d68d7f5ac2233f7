/*
 * Holds thirteen int thresholds and a drive type as public fields and hands them out by column
 * number: getValue maps 1-13 to the ints in field order, and getValueAsObject adds 14 for the
 * drive type and boxes the rest.
 */
package telnerex.net;

/**
 * The usage and error thresholds after which a drive type needs cleaning.
 */
public class DriveCleanUpItem {

	public int numMountsSinceClean;

	public int numMountsLifeTime;

	public int numSoftErrsSinceClean;

	public int numSoftErrsLifeTime;

	public int numHardErrsSinceClean;

	public int numHardErrsLifeTime;

	public int numReadsSinceClean;

	public int numReadsLifeTime;

	public int numWritesSinceClean;

	public int numWritesLifeTime;

	public int numHrsUsedSinceClean;

	public int numHrsUsedLifeTime;

	public int cleaningDurationSec;

	public IdNameItem driveType;

	/** Column values 1-13 in the order of the fields above. */
	public int getValue(int index) {
		// Any index outside 1-13, such as 0 or 14, reaches the default branch and throws.
		switch (index) {
			case 1:
				return numMountsSinceClean;
			case 2:
				return numMountsLifeTime;
			case 3:
				return numSoftErrsSinceClean;
			case 4:
				return numSoftErrsLifeTime;
			case 5:
				return numHardErrsSinceClean;
			case 6:
				return numHardErrsLifeTime;
			case 7:
				return numReadsSinceClean;
			case 8:
				return numReadsLifeTime;
			case 9:
				return numWritesSinceClean;
			case 10:
				return numWritesLifeTime;
			case 11:
				return numHrsUsedSinceClean;
			case 12:
				return numHrsUsedLifeTime;
			case 13:
				return cleaningDurationSec;
			default:
				throw new IndexOutOfBoundsException("DriveCleanUpItem has no value " + index);
		}
	}

	/** Column 14 is the drive type; the others are the int values. */
	public Object getValueAsObject(int index) {
		// Index 14 never reaches getValue, so it is the only index above 13 that does not throw.
		return index == 14 ? driveType : Integer.valueOf(getValue(index));
	}

	@Override
	public String toString() {
		// A missing drive type gives an empty prefix, so the text starts with a colon; a type
		// named Tape with 3/120 mounts and 5/400 hours gives "Tape: mounts 3/120, hours 5/400".
		return (driveType == null ? "" : driveType.getName()) + ": mounts " + numMountsSinceClean + "/" + numMountsLifeTime
				+ ", hours " + numHrsUsedSinceClean + "/" + numHrsUsedLifeTime;
	}
}
