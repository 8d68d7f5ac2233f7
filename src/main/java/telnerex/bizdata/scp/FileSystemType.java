package telnerex.bizdata.scp;

/**
 * The file system a subclient policy protects; the int value is the one of the policy's agent
 * type on the server (SCPIdaType).
 */
public enum FileSystemType {
	/**
	 * The first number is the value fromInt looks up. The second is only what
	 * getRepresentativeAppType returns. They are separate numbers.
	 */
	IBM_I(0, 138, "/", true),
	OPEN_VMS(1, 111, "/", false),
	Unix(2, 29, "/", true),
	Windows(3, 12, "\\", false),
	Mac(4, 89, "/", true);

	private final int value;
	private final int representativeAppType;
	private final String separator;
	private final boolean caseSensitive;

	FileSystemType(int value, int representativeAppType, String separator, boolean caseSensitive) {
		this.value = value;
		this.representativeAppType = representativeAppType;
		this.separator = separator;
		this.caseSensitive = caseSensitive;
	}

	public int intValue() {
		return value;
	}

	/** An agent type of this file system, for the checks that go by app type. */
	public int getRepresentativeAppType() {
		return representativeAppType;
	}

	public String getSeparator() {
		return separator;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public static FileSystemType fromInt(int value) {
		for (FileSystemType t : values()) {
			if (t.value == value)
				return t;
		}
		// An unknown value fails instead of falling back to some default type.
		throw new IllegalArgumentException("file system type " + value);
	}

	/**
	 * Only IBM_I and OPEN_VMS get their own display text; the others show the constant name, for
	 * example Unix.
	 */
	public String toString() {
		switch (this) {
		case IBM_I:
			return "IBM i";
		case OPEN_VMS:
			return "OpenVMS";
		default:
			return name();
		}
	}
}
