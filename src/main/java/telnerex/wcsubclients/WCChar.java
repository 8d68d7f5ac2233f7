/*
 * Token for one literal character in a parsed pattern. getFirst and getNext describe it as a
 * single non-negated range whose minimum and maximum are both the character, with no further
 * ranges. contains and matches compare it with other tokens, optionally ignoring case for A–Z
 * only.
 */
package telnerex.wcsubclients;

//------------------------------------------------------------------------------

    class WCChar extends WCToken

//----------------------------
{
    
    public WCChar(char ch) {
        fixedChar = ch;
    }

    @Override
    public char getFixedChar()
    {
        return fixedChar;
    }
    
    /**
     * Fills args with the range [fixedChar, fixedChar]; getNext then returns false, because one
     * character is one range.
     */
    @Override
    public boolean getFirst(WCTokenArgs args) {
        args.minChar = fixedChar;
        args.maxChar = fixedChar;
        args.negation = false;
        return true;
    }

    @Override
    public boolean getNext(WCTokenArgs args) {
        return false;
    }

    /**
     * Requires the other token to be the same literal. With caseSensitive false, 'Q' contains 'q'
     * because both become 'q'; with true they differ.
     */
    @Override
    public boolean contains(WCToken token, boolean caseSensitive)
    {
        if ( this.isQuestion() || this.isStar() )
            return true;
        char tokenChar = token.getFixedChar();
        // A 0 from getFixedChar is taken to mean the other token is not a single literal, such as
        // a set, so containment is refused.
        if ( tokenChar == 0 )
            return false;
        
        // this contains that if both are characters and they match
        char ch1 = fixedChar;

        if ( !caseSensitive ) {
            if ( (ch1 >= 'A') && (ch1 <= 'Z') )
                ch1 = (char) (ch1 - 'A' + 'a');
            if ( (tokenChar >= 'A') && (tokenChar <= 'Z') )
                tokenChar = (char) (tokenChar - 'A' + 'a');
        }
        return ch1 == tokenChar;
    }

    /**
     * '?' and '*' on the other side match any character.
     */
    @Override
    public boolean matches(WCToken token, boolean caseSensitive)
    {
        if ( token.isQuestion() || token.isStar() )
            return true;
        char tokenChar = token.getFixedChar();
        // The comparison is handed back to the other token, so a non-literal token such as a set
        // decides itself whether it can match this character.
        if ( tokenChar == 0 )
            return token.matches(this, caseSensitive);
        
        // this matches that if both are characters and they are equal
        char ch1 = fixedChar;

        if ( !caseSensitive ) {
            if ( (ch1 >= 'A') && (ch1 <= 'Z') )
                ch1 = (char) (ch1 - 'A' + 'a');
            if ( (tokenChar >= 'A') && (tokenChar <= 'Z') )
                tokenChar = (char) (tokenChar - 'A' + 'a');
        }
        return ch1 == tokenChar;
    }

    
    private char fixedChar;

}
