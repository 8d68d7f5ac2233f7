package telnerex.features.filerManagement;

/**
 * Helpers over the array list of the array management views.
 */
public class FilerInfoList {

	/** The type column of an array: secondary when its flags say so, else primary. */
	public static String getType(FilerElement el) {
		// Only the FLAG_SECONDARY bit decides the type; other bits are ignored. For example, flags
		// 3 is secondary and flags 1 is primary.
		return (el.getFlags() & FilerElement.FLAG_SECONDARY) != 0 ? FilerManagementStringBank.Secondary.getI18n()
				: FilerManagementStringBank.Primary.getI18n();
	}
}
