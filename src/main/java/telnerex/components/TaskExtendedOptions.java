package telnerex.components;

import java.util.Map;
import java.util.TreeMap;

/**
 * Extended options of a task, kept as option id to on/off, and written as "id=0|1;..." text.
 */
public class TaskExtendedOptions {

	/**
	 * The TreeMap keeps the ids ascending, so the same options always give the same text: {5 on, 2
	 * off} is written "2=0;5=1".
	 */
	private final Map<Integer, Boolean> options = new TreeMap<Integer, Boolean>();

	/**
	 * An id that is present but off reads the same as an absent one.
	 */
	public boolean isExtendedOptionExists(int option) {
		Boolean b = options.get(option);
		return b != null && b.booleanValue();
	}

	public void setExtendedOption(int option, boolean value) {
		options.put(option, value);
	}

	/** Reads options written by {@link #getExtendedOptions()}; unreadable parts are skipped. */
	public void setExtendedOptions(String text) {
		// Cleared first, so a null text leaves no options at all.
		options.clear();
		if (text == null) {
			return;
		}
		for (String part : text.split(";")) {
			String[] kv = part.trim().split("=");
			if (kv.length == 2) {
				try {
					// Only "1" or "true" (any case) turns an option on; any other value, "yes"
					// say, sets it off. Parts such as "3", "a=1" or "3=1=2" are skipped.
					options.put(Integer.parseInt(kv[0].trim()), "1".equals(kv[1].trim()) || "true".equalsIgnoreCase(kv[1].trim()));
				} catch (NumberFormatException e) {
					// skipped
				}
			}
		}
	}

	public String getExtendedOptions() {
		StringBuilder b = new StringBuilder();
		for (Map.Entry<Integer, Boolean> e : options.entrySet()) {
			if (b.length() > 0) {
				b.append(';');
			}
			b.append(e.getKey()).append('=').append(e.getValue() ? '1' : '0');
		}
		return b.toString();
	}

	/** The options that are on, as "[id, id, ...]", for the log. */
	public String getDebugString() {
		StringBuilder b = new StringBuilder("[");
		for (Map.Entry<Integer, Boolean> e : options.entrySet()) {
			// Options that are off are left out of the log text.
			if (e.getValue()) {
				if (b.length() > 1) {
					b.append(", ");
				}
				b.append(e.getKey());
			}
		}
		return b.append(']').toString();
	}
}
