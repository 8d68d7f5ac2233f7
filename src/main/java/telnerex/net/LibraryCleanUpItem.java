package telnerex.net;

/**
 * The error thresholds after which a library type needs cleaning.
 */
public class LibraryCleanUpItem {

	public int m_numberOfSoftErrorSinceClean;

	public int m_numberOfSoftErrorLifeTime;

	public int m_numberOfHardErrorSinceClean;

	public int m_numberOfHardErrorLifeTime;

	public IdNameItem m_libraryType;

	/** Column values: 1 library type, 2-5 the soft and hard error counts. */
	public Object getValueAsObject(int index) {
		// Counting starts at 1; index 0 or above 5 throws. Counts come back boxed as Integer.
		switch (index) {
			case 1:
				return m_libraryType;
			case 2:
				return m_numberOfSoftErrorSinceClean;
			case 3:
				return m_numberOfSoftErrorLifeTime;
			case 4:
				return m_numberOfHardErrorSinceClean;
			case 5:
				return m_numberOfHardErrorLifeTime;
			default:
				throw new IndexOutOfBoundsException("LibraryCleanUpItem has no value " + index);
		}
	}

	@Override
	public String toString() {
		// Example: soft counts 2 and 10 and hard counts 0 and 1 with no library type give ": soft
		// 2/10, hard 0/1".
		return (m_libraryType == null ? "" : m_libraryType.getName()) + ": soft " + m_numberOfSoftErrorSinceClean + "/"
				+ m_numberOfSoftErrorLifeTime + ", hard " + m_numberOfHardErrorSinceClean + "/" + m_numberOfHardErrorLifeTime;
	}
}
