package telnerex.oem;

/**
 * The OEM edition the console runs as: the OEM id given on the command line (-oemid) or sent by
 * the CommServe in the handshake, with its express flag and mini type.
 */
public class OEMType {
	/** OEM id of the HDS edition. */
	public static final int HDS_OEM = 2;
	/** OEM id of the small (little Q) edition. */
	public static final int LITTLE_Q_OEM = 3;

	/**
	 * Starts at 1 and keeps that until setOemType is called.
	 */
	private static int oemType = 1;
	private static boolean expressOem;
	private static int oemMiniType;

	private OEMType() {
	}

	public static int getOemType() {
		return oemType;
	}

	public static void setOemType(int oemType) {
		OEMType.oemType = oemType;
	}

	public static boolean isExpressOem() {
		return expressOem;
	}

	public static void setExpressOem(boolean expressOem) {
		OEMType.expressOem = expressOem;
	}

	public static void setOemMiniType(int oemMiniType) {
		OEMType.oemMiniType = oemMiniType;
	}

	/** The mini type when the CommServe sent one, else the OEM id. */
	public static int getEffectiveOEMType() {
		// A mini type of 0 or less counts as not sent. For example, OEM id 2 with mini type 14
		// gives 14.
		return oemMiniType > 0 ? oemMiniType : oemType;
	}

	public static boolean isHDSOem() {
		// The HDS and little Q checks use the OEM id, never the mini type.
		return oemType == HDS_OEM;
	}

	public static boolean isLittleQOem() {
		return oemType == LITTLE_Q_OEM;
	}
}
