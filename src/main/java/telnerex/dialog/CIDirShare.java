package telnerex.dialog;

import telnerex.components.DirSharePairItem;

import java.util.ArrayList;

/**
 * The directory and share pairs of a content indexing configuration, as sent with the agent's
 * properties.
 */
public class CIDirShare extends ArrayList<DirSharePairItem> {
	/**
	 * Adds no members; the list type itself marks the configuration.
	 */
	private static final long serialVersionUID = 1L;
}
