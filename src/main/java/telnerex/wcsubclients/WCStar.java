/*
 * Star wildcard: it matches and contains every token, while offering no fixed char and no ranges,
 * so getFirst and getNext report nothing.
 */
package telnerex.wcsubclients;

class WCStar extends WCToken {

	public char getFixedChar() {
		return 0;
	}

	public boolean getFirst(WCTokenArgs args) {
		return false;
	}

	public boolean getNext(WCTokenArgs args) {
		return false;
	}

	public boolean matches(WCToken from, boolean caseSensitive) {
		return true;
	}

	public boolean contains(WCToken maybeContained, boolean caseSensitive) {
		return true;
	}

	public boolean isStar() {
		return true;
	}

}
