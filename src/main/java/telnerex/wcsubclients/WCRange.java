/*
 * Holds a bracket character class as parallel lists of inclusive lower and upper bounds, with
 * lower-cased copies kept in step for case-insensitive tests, plus a negation flag. addRange fills
 * the lists, getFirst and getNext hand the ranges out one at a time through a WCTokenArgs, and
 * matches and contains compare the class with other tokens.
 */
package telnerex.wcsubclients;

import java.util.ArrayList;

/**
 * Class to hold square bracket ranges.
 */
class WCRange extends WCToken {

	public void setNegation(boolean negation) {
		this.negation = negation;
	}

	public char getFixedChar() {
		return 0;
	}

	public boolean getFirst(WCTokenArgs args) {
		if (minChars.isEmpty())
			return false;
		args.minChar = ((Character) minChars.get(0)).charValue();
		args.maxChar = ((Character) maxChars.get(0)).charValue();
		args.negation = negation;
		// getFirst copies range 0 and the negation flag, then points nextSubscript at the second
		// range; getNext returns false until getFirst has run, because nextSubscript starts at -1.
		nextSubscript = 1;
		return true;
	}

	public boolean getNext(WCTokenArgs args) {
		if (nextSubscript < 0 || minChars.size() <= nextSubscript)
			return false;
		args.minChar = ((Character) minChars.get(nextSubscript)).charValue();
		args.maxChar = ((Character) maxChars.get(nextSubscript)).charValue();
		if (nextSubscript < 0)
			nextSubscript = 1;
		else
			nextSubscript++;
		return true;
	}

	public boolean contains(WCToken other, boolean caseSensitive) {
		int i, j;
		char minChar, maxChar;
		boolean found, contained;
		WCRange otherRange;
		ArrayList myMinChars, myMaxChars, otherMinChars, otherMaxChars;

		if (other.isQuestion() || other.isStar())
			return false;

		myMinChars = caseSensitive ? minChars : lcMinChars;
		myMaxChars = caseSensitive ? maxChars : lcMaxChars;

		// Example: for [a-c] compared case-insensitively, fixed char 'B' is lowered to 'b', falls
		// in a..c, and the result is true, or false if this class is negated.
		if ((minChar = other.getFixedChar()) != 0) {		// if a fixed char
			if (!caseSensitive && minChar >= 'A' && minChar <= 'Z')
				minChar = (char)(minChar + 'a' - 'A');
			for (i = 0; i < myMinChars.size(); i++)
				if (minChar >= ((Character)myMinChars.get(i)).charValue() && minChar <=
					((Character)myMaxChars.get(i)).charValue())
					return !negation;
			return negation;
		} // else it is a range...

		otherRange = (WCRange)other;
		if (otherRange.negation && !negation)
			return false;
		if (otherRange.negation && negation) { // maybe harder case...
			otherRange.negation = negation = false;
			contained = otherRange.contains(this, caseSensitive);
			otherRange.negation = negation = true;
			return contained;
		}
		otherMinChars = caseSensitive ? otherRange.minChars : otherRange.lcMinChars;
		otherMaxChars = caseSensitive ? otherRange.maxChars: otherRange.lcMaxChars;
		for (i = 0; i < otherMinChars.size(); i++)
			for (maxChar = ((Character)otherMaxChars.get(i)).charValue(),
				minChar = ((Character)otherMinChars.get(i)).charValue();
				minChar <= maxChar; minChar++) {
			found = false;
			for (j = 0; j < myMinChars.size(); j++)
				if (minChar >= ((Character)myMinChars.get(j)).charValue() && minChar <=
					((Character)myMaxChars.get(j)).charValue()) {
					found = true;
					break;
				}
			if (!found && !negation || found && negation)
				return false;
		}

		return true;
	}

	public boolean matches(WCToken from, boolean caseSensitive) {
		boolean result = false, localFoundWCFlag;
		int i;
		char minChar, maxChar;
		WCTokenArgs fromArgs = new WCTokenArgs();

		if (from.isQuestion() || from.isStar())
			return true;

		localFoundWCFlag = from.getFirst(fromArgs);
		while (localFoundWCFlag && !result) {
			if (!(negation || fromArgs.negation)) {

				if (!caseSensitive) {
					if (fromArgs.minChar >= 'A' && fromArgs.minChar <= 'Z')
						fromArgs.minChar = (char)(fromArgs.minChar + 'a' - 'A');		// make lower case
					if (fromArgs.maxChar >= 'A' && fromArgs.maxChar <= 'Z')
						fromArgs.maxChar = (char)(fromArgs.maxChar + 'a' - 'A');
				}

				for (i = 0; i < minChars.size() && !result; i++) {
					if (caseSensitive) {
						minChar = ((Character)minChars.get(i)).charValue();
						maxChar = ((Character)maxChars.get(i)).charValue();
					} else {
						minChar = ((Character)lcMinChars.get(i)).
							charValue();
						maxChar = ((Character)lcMaxChars.get(i)).
							charValue();
					}
					// Two inclusive intervals share a character when each starts no later than the
					// other ends: [a-c] and [c-e] give a<=e and c>=c, so true.
					if (minChar <= fromArgs.maxChar && maxChar >= fromArgs.minChar)
						result = true;
				}
				localFoundWCFlag = from.getNext(fromArgs);
			} else if (negation && fromArgs.negation)
				return true;
			else {
				// Exactly one side is negated: the two can share a character unless the negated
				// side, taken positively, contains the other; its flag is cleared only for that
				// call.
				if (fromArgs.negation) {
					((WCRange)from).negation = false;
					result = !from.contains(this, caseSensitive);
					((WCRange)from).negation = true;
				} else {
					negation = false;
					result = !contains(from, caseSensitive);
					negation = true;
				}
				return result;
			}
		}

		return result;
	}

	public void addRange(char minChar, char maxChar) {
		// A zero maxChar means a single character; a reversed range such as ('z','a') is dropped
		// without notice. Example: addRange('A','C') stores A..C and a..c.
		if (maxChar != 0 && minChar > maxChar)
			return;
		minChars.add(new Character(minChar));
		maxChars.add(new Character(maxChar != 0 ? maxChar: minChar));
		// Lower-case copies for case-insensitive comparison
		if (minChar >= 'A' && minChar <= 'Z')
			minChar = (char)(minChar + 'a' - 'A');
		if (maxChar >= 'A' && maxChar <= 'Z')
			maxChar = (char)(maxChar + 'a' - 'A');
		lcMinChars.add(new Character(minChar));
		lcMaxChars.add(new Character(maxChar != 0 ? maxChar: minChar));
	}

	public void addRange(char range) {
		addRange(range, range);
	}

	private ArrayList	minChars = new ArrayList(), lcMinChars = new ArrayList(),
				maxChars = new ArrayList(), lcMaxChars = new ArrayList();
	private boolean negation = false;
	private int nextSubscript = -1;

}
