/*
 * Out-parameter that getFirst and getNext fill with one inclusive range and its negation.
 */
package telnerex.wcsubclients;

class WCTokenArgs {

	public boolean negation = false;
	public char minChar = 0, maxChar = 0;

}
