/*
 * Keeps tokens in order; get returns a shared plain WCToken, whose queries all return false, for
 * any index out of range, so callers can read past either end.
 */
package telnerex.wcsubclients;

import java.util.ArrayList;

/**
 * Class to hold sequences of WC tokens.
 */
class WCSequence {

	public void add(WCToken token) {
		tokens.add(token);
	}

	public WCToken get(int i) {
		if (i < 0 || i >= tokens.size())
			return endOfSequence;
		else
			return (WCToken) tokens.get(i);
	}

	public void clear() {
		tokens.clear();
	}

	public int getSize() {
		return tokens.size();
	}

	private ArrayList tokens = new ArrayList();
	private WCToken endOfSequence = new WCToken();
}
