package telnerex.cte;

/**
 * Implemented by the StringBank enums: each constant returns its text in the GUI's language.
 */
public interface I18nAware {
	/**
	 * The list renderers call this on every paint, so implementations cache the text rather than
	 * reading the bundle each time.
	 */
	String getI18n();
}
