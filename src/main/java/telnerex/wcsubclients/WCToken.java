/*
 * Base token whose every query returns false or zero; subclasses override only the queries they
 * answer. WCSequence also uses a plain instance as its end marker.
 */
package telnerex.wcsubclients;

class WCToken {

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
		return false;
	}

	public boolean contains(WCToken maybeContained, boolean caseSensitive) {
		return false;
	}

	public boolean isQuestion() {
		return false;
	}

	public boolean isStar() {
		return false;
	}

}
