package telnerex.components;

import java.util.Vector;

/**
 * Requests of media actions.
 */
public class MediaActionData {

	/** The media movement actions to run: which actions on which media. */
	public static class MediaMovementActionsData {

		/** The action ids. */
		public Vector<Integer> actionIds = new Vector<Integer>();

		/** The media (ids and names) the actions apply to. */
		public Vector<telnerex.cte.net.IdNameItem> media = new Vector<telnerex.cte.net.IdNameItem>();

		/** The action's operation code. */
		public int operation;

		/** Optional comment stored with the action. */
		public String comment = "";
	}
}
