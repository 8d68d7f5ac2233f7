package telnerex.mediamanagement;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;

/**
 * Media management switches read from the CommServe's settings.
 */
public final class Util {
	/** CommServe setting that allows more than one deduplication database subclient. */
	public static final String CONFIGURE_DDB_SUBCLIENTS = "bAllowMultipleDDBSubclients";

	private Util() {
	}

	/**
	 * Reads the setting named by CONFIGURE_DDB_SUBCLIENTS on every call; nothing is cached here.
	 */
	public static boolean isConfigureDDBSubclientsEnabled(IContext context) {
		return Utilities.isGlobalParamSet(context, CONFIGURE_DDB_SUBCLIENTS);
	}
}
