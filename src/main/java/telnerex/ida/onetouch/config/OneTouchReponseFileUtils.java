package telnerex.ida.onetouch.config;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.ResponseFile.Platform;
import telnerex.msgs.ResponseFile.ResponseFileBean;
import telnerex.net.GUIMessage;

/**
 * Helpers of the 1-Touch response file: the platform of an OS type and the CommServe details every response file carries.
 */
public class OneTouchReponseFileUtils {

	private OneTouchReponseFileUtils() {
	}

	/** The platform of the OS type (the response file knows the Unix platforms; null for others). */
	public static Platform getPlatformType(int osType) {
		// Scans all platforms, and the first whose enum value equals the OS type wins.
		for (Platform p : Platform.values()) {
			if (p.getEnumValue() == osType) {
				return p;
			}
		}
		return null;
	}

	/** Adds what every response file carries (nothing to add beyond the bean's defaults here). */
	public static void injectAdditionalInfo(IContext context, ResponseFileBean bean) {
		// Acts only when the bean has no hardware config yet. An existing one is left as it is.
		if (bean.getHwconfig() == null) {
			bean.getHwconfig(true);
		}
	}
}
