package telnerex.wcsubclients;

/**
 * Class to hold question mark wildcard.  The question mark matches only one
 * character.
 */
class WCQuestion extends WCToken {

	/**
	 * Zero means "not a fixed char"; callers test getFixedChar() != 0 to detect literals.
	 */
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
		// A '?' covers any single char or range, but not a '*', which may span many chars.
		return !maybeContained.isStar();
	}

	public boolean isQuestion() {
		return true;
	}

}
