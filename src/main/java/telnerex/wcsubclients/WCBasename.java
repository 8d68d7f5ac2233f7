package telnerex.wcsubclients;

//------------------------------------------------------------------------------

    public class WCBasename

/*
*   provides the ability to:
*   1.  parse a string containing wild cards and determines if wild cards
*       are present
*/

//---------------------------
{

    /**
     * Equals 32 in ASCII. It is never used here, because case folding is done inline in WCChar.
     */
    static final int lcCorrect = 'a' - 'A';

    public WCBasename(boolean hasWC) {
        wildCard = hasWC;
    }
    
    public WCBasename() {
    }

    public void clean() {
        tokens.clear();
        numStars = 0;
    }

    public int getNumStars() {
        return numStars;
    }

    /**
     * Always returns false, so callers that treat true as a parse error never see one. Any earlier
     * tokens and star count are cleared before parsing.
     */
    public boolean parse(String bn) {

        int      i;
        int      length = bn.length();
        boolean  escapeFound = false;

        clean();
        basename = bn;
        for ( i = 0; i < length; i++ ) {
            // With wildCard false every character becomes a literal, including '*', '?', '[' and
            // the escape.
            if ( escapeFound || !wildCard ) {
                escapeFound = false;
                WCChar ch = new WCChar(bn.charAt(i));
                tokens.add(ch);
            }
            else {
                switch ( bn.charAt(i) ) {

                    case '*':
                    {
                        WCStar star = new WCStar();
                        tokens.add(star);
                        numStars++;
                        continue;
                    }
                    
                    case '?':
                    {
                        WCQuestion ques = new WCQuestion();
                        tokens.add(ques);
                        escapeFound = false;
                        continue;
                    }
                    
                    case '[':
                    {
                        // parseSet returns the index of the closing ']', and the loop's i++ then
                        // moves past it. A return of 0 means there is no closing bracket.
                        int next = parseSet(bn, i);
                        if ( next != 0 ) {
                            i = next;
                            continue;
                        }
                        // no closing ']': treat '[' as a plain character
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
                // A trailing escape with nothing after it is kept as a literal character rather
                // than dropped.
                if ( bn.charAt(i) == escape ) {
                    if ( i != length - 1 )
                        escapeFound = true;
                    else {
                        WCChar ch = new WCChar(bn.charAt(i));
                        tokens.add(ch);
                        escapeFound = false;
                    }
                }
                else {
                    WCChar ch = new WCChar(bn.charAt(i));
                    tokens.add(ch);
                    escapeFound = false;
                }
            }
        }

        return false;
    }
    
    public boolean contains(WCBasename that, boolean caseSensitive)
    {
        return contains(that, caseSensitive, 0, 0); 
    }
    
    /**
     * Tests whether every string matched by this pattern, starting at start1, is matched by that,
     * starting at start2. On a star it tries every split point of that's remaining tokens, so the
     * cost grows with the number of stars.
     */
    boolean contains(WCBasename that, boolean caseSensitive,
            int start1, int start2)
    {
        int size1 = tokens.getSize();
        int size2 = that.tokens.getSize();
        
        int i1, i2;
        for ( i1 = start1, i2 = start2; i1 < size1; i1++ ) {
            
            WCToken token = tokens.get(i1);
            if ( token.isStar() ) {
                // star represents zero or more characters
                i1++;   // move past current star
                // i2 may equal size2 here, so a star can match an empty remainder of that.
                for ( ; i2 <= size2; i2++ ) {
                    if ( this.contains(that, caseSensitive, i1, i2) )
                        return true;    // got a star match
                }
                return false;   // no other star matches possible
            }
            if ( i2 >= size2 )
                return false;   // no more characters to match
                                //   - this has more tokens than that
            WCToken token2 = that.tokens.get(i2);
            if ( !token.contains(token2, caseSensitive) )
                return false;   // tokens do not match
            i2++;
        }
        if ( i2 >= size2 )
            return true;
        return false;

    }

    public boolean overlaps(WCBasename that, boolean caseSensitive)
    {

        WCSequence      toks2;

        /*
        *   comparison works a follows :
        *       we have two basenames where
        *       overlap is being tested. Either one or both of them may
        *       have wild cards. If neither has wild cards, then the
        *       basenames overlap if the strings match (case-sensitive
        *       only if requested).
        *       If one or both has wild cards, then the WCBasename has a
        *       sequence of tokens where each token is either an
        *       explicit character, a set, a '?' or a '*'.
        *       We go through the sequences of tokens one at a time, looking for
        *       one of the following conditions
        *       1.  different characters
        *           we say the basenames do not overlap
        *       2.  one has a '?' or '*'
        *           it is possible they overlap if the rest of the
        *           sequence overlaps
        *       3.  different length and no '*' 
        *           they do not match
        */

        toks2 = that.getTokens();        
        
        int size1 = this.tokens.getSize();
        int size2 = toks2.getSize();

        int numStars1, numStars2;

        numStars1 = this.numStars;
        numStars2 = that.getNumStars();
        
        // true when the basename has no '*'
        boolean hasWC1 = numStars1 == 0;
        boolean hasWC2 = numStars2 == 0;
        
        if ( ( size1 == 0 ) || ( size2 == 0 ) )
            return false;

        if ( !this.isWildCard() && !that.isWildCard() ) {
            /*
                compare two basenames each of which have no wild
                cards
            */
            String thisBasename = getBasename();
            String thatBasename = that.getBasename();
            if ( caseSensitive )
                return thisBasename.equals(thatBasename);
            return thisBasename.equalsIgnoreCase(thatBasename);
        }

        // Without any stars, the two basenames can overlap only if they have the same token count.
        if ( hasWC1 ) {
            if ( hasWC2 ) {
                if ( size1 != size2 )
                    return false;
            }
        }
        int cnt1 = 0;
        int cnt2 = 0;
        
        // go from lhs
        for ( cnt1 = cnt2 = 0; cnt1 < size1 && cnt2 < size2; cnt1++, cnt2++ ) {
            WCToken tok1 = this.tokens.get(cnt1);
            WCToken tok2 = toks2.get(cnt2);
            if ( tok1.isStar() || tok2.isStar() )
                break;
            else {
                if ( !tok1.matches(tok2, caseSensitive) )
                    return false;
            }
        }
        if ( cnt1 == size1 && cnt2 < size2 && !toks2.get(cnt2).isStar() )
            return false;
        if ( cnt2 == size2 && cnt1 < size1 && !this.tokens.get(cnt1).isStar() )
            return false;
        // With no stars on either side and equal length, the left-to-right pass has checked every
        // position, so a match is final.
        if ( hasWC1 && hasWC2 )
            return true;
    
    
        // go from rhs
        int cnt3, cnt4;
        // Scans the tails from the right until a star is reached. Prefix and suffix are checked
        // separately, and the middle spans between stars are not compared.
        for ( cnt4 = size1 - 1, cnt3 = size2 - 1; cnt4 >= 0 && cnt3 >= 0; cnt4--, cnt3-- ) {
            WCToken tok1 = this.tokens.get(cnt4);
            WCToken tok2 = toks2.get(cnt3);
            if ( tok1.isStar() || tok2.isStar() )
                break;
            else {
                if ( !tok1.matches(tok2, caseSensitive) )
                    return false;
            }
        }
        if ( cnt4 < 0 && cnt3 >= 0 && !toks2.get(cnt3).isStar() )
            return false;
        if ( cnt3 < 0 && cnt4 >= 0 && !this.tokens.get(cnt4).isStar() )
            return false;
        // remaining are *'s
        return true;

    }

    public void setEscape(char c) {
        escape = c;
    }

    private WCSequence getTokens() {
        return tokens;
    }

    public String getBasename() {
        return basename;
    }

    public boolean isWildCard() {
        return wildCard;
    }

    /**
     * True only for two or more stars and no other token. A single "*" does not count.
     */
    public boolean isStarStar() {  // have only *'s in the basename
        int size = tokens.getSize();
        int numStars = 0;
        int i;
        for ( i = 0; i < size; i++ ) {
            WCToken token = tokens.get(i);
            if ( token.isStar() )
                numStars++;
            else
                return false;
        }
        return numStars >= 2;
    }
    
    private int parseSet(String pattern, int start) {
        
        int i;
        int endSet = 0;

        if ( pattern.charAt(start) != '[' )
            return -1;
        int length = pattern.length();
        
        /*
        *   find unescaped end of set
        */
        
        boolean escaped = false;
        
        // The first ']' right after '[' is a member of the set, not the end. For example, "[]a]"
        // holds ']' and 'a'.
        for ( i = start + 1; i < length; i++ ) {
            char ch = pattern.charAt(i);
            if ( escaped ) {
                escaped = false;
                continue;
            }
            if ( ch == escape )
                escaped = true;
            else if ( ( ch == ']' ) && ( i != start + 1 ) ) {
                endSet = i;
                break;
            }
        }
        
        if ( endSet == 0 )
            return 0;

        
        WCRange range = new WCRange();
        boolean inRange = false;
        char rangebottom = 0;
        escaped = false;
        
        for ( i = start + 1; i < endSet; i++ ) {
            char ch = pattern.charAt(i);
            // This stays in bounds because endSet is at most length-1 and i < endSet.
            char nextch = pattern.charAt(i + 1);
            
            /*
            *  first item in set is a negator
            */
            
            if ( i == start + 1 && ( (ch == '!') || (ch == '^') ) ) {
                range.setNegation(true);
                continue;
            }
            
            if ( escaped ) {    // escaped character
                escaped = false;
            }
            else {
                if ( ch == escape ) {   // escape the next character
                    escaped = true;
                    continue;
                }
            }
            /*
            *   check for a range in the set
            */
            if ( inRange ) {
                range.addRange(rangebottom, ch);
                inRange = false;
                continue;
            }
            // "a-d" becomes the range a through d. An escaped character can still start a range,
            // because nextch is checked after the escape is handled.
            if ( nextch == '-' ) {  // start of range
                rangebottom = ch;
                inRange = true;
                i++;             // skip the '-'
                continue;
            }
            else
                range.addRange(ch);
        }
        // A '-' right before ']' cannot close a range, so the bottom character and '-' are both
        // added as single members. For example, "[a-]" holds 'a' and '-'.
        if ( inRange ) { // got '-' at end of set
            range.addRange(rangebottom);
            range.addRange('-');
        }

        tokens.add(range);
        return endSet;
    }

    private String       basename = "";
    private char         escape = '\\';
    private WCSequence   tokens = new WCSequence();
    private boolean      wildCard = true;

    /*
    *   number of stars(*) in the token stream
    */
    
    private int          numStars = 0;

}
