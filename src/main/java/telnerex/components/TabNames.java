/*
 * Holds translated titles of the restore and subclient option tabs as shared constants, so code
 * that compares a tab's title or registers a help id for it uses the same string. Each value is
 * looked up in ComponentsStringBank once, when the class is first initialized, and is not looked
 * up again afterwards. The private constructor leaves the class with nothing but these static
 * titles.
 */
package telnerex.components;

/**
 * The titles of the tabs of the restore and subclient option dialogs.
 */
public class TabNames {
	/**
	 * Being static finals, these strings are fixed at class initialization, so a tab title must be
	 * built from these constants, not fetched again from ComponentsStringBank, for comparisons
	 * against them to match.
	 */
	public static final String REDIRECT = ComponentsStringBank.Tab_Redirect.getI18n();
	public static final String DUPLICATE_DB_OPTIONS = ComponentsStringBank.Tab_Duplicate_DB_Options.getI18n();
	public static final String VAULT_TRACKING_OPTIONS = ComponentsStringBank.Tab_Vault_Tracking_Options.getI18n();
	public static final String HITACHI_SNAP_SCRIPTS = ComponentsStringBank.Tab_Hitachi_Snap_Scripts.getI18n();
	public static final String GENERIC_SNAP_SCRIPTS = ComponentsStringBank.Tab_Generic_Snap_Scripts.getI18n();
	public static final String PRE_SLASH_POST = ComponentsStringBank.Tab_Pre_Post.getI18n();
	public static final String DATA_PATH = ComponentsStringBank.Tab_Data_Path.getI18n();
	public static final String PATHS_SLASH_FILTERS = ComponentsStringBank.Tab_Paths_Filters.getI18n();
	public static final String MAP = ComponentsStringBank.Tab_Map.getI18n();
	public static final String NAS_OPTIONS = ComponentsStringBank.Tab_NAS_Options.getI18n();
	public static final String WINDOWS_FILTERS = ComponentsStringBank.Tab_Windows_Filters.getI18n();
	public static final String UNIX_FILTERS = ComponentsStringBank.Tab_Unix_Filters.getI18n();
	public static final String NETWARE_FILTERS = ComponentsStringBank.Tab_NetWare_Filters.getI18n();
	public static final String EXCHANGE_MAILBOX_FILTERS = ComponentsStringBank.Tab_Exchange_Mailbox_Filters.getI18n();
	public static final String EXCHANGE_DATA_ARCHIVER_FILTERS = ComponentsStringBank.Tab_Exchange_Data_Archiver_Filters.getI18n();
	public static final String NASAGENT_FILTERS = ComponentsStringBank.Tab_NAS_Agent_Filters.getI18n();
	public static final String OpenVMS_FILTERS = ComponentsStringBank.Tab_OpenVMS_Filters.getI18n();
	public static final String IBMi_FILTERS = ComponentsStringBank.Tab_IBMi_Filters.getI18n();

	/**
	 * Never instantiated; only the static titles are used.
	 */
	private TabNames() {
	}
}
