package telnerex.snrconfig;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class allows filtering the input entered into a text entry
 * component by subclassing the methods that add characters to the
 * document model.  If text entered does not validate against the
 * method isValid, it is excluded.  Also the size of the document
 * may be limited.
 *
 * @see javax.swing.JTextField
 * @see javax.swing.text.PlainDocument
 */
public class FilterDocument extends PlainDocument 
{

    /**
     * A constant meaning no maximum number of characters.
     */
    public static final int NO_LIMIT = 0;

    /**
     * 0 (NO_LIMIT) disables the length check; negative limits are rejected by the constructor.
     */
    private int _maxChars = NO_LIMIT;

    /**
     * This constructor creates a new document with no limit.
     */
    public FilterDocument() 
    {
        this(NO_LIMIT);
    }

    /**
     * This constructor creates a new document with the supplied
     * maximum size.
     *
     * @param maxChars
     *            the maximum number of characters; or NO_LIMIT
     *            if no limit
     */
    public FilterDocument(int maxChars) 
    {
        if (maxChars < 0) 
        {
            throw new IllegalArgumentException(
                SnrconfigStringBank.snrconfig_FilterDocument_key1.getI18n());
        }
        _maxChars = maxChars;
    }

    /**
     * This method is called only by Swing to insert and reject Strings
     * based on the contents of the filter.
     *
     * @param offs
     *            the character position in the document to insert
     *            the string
     * @param str
     *            the string to try to insert
     * @param a
     *            an attribute set chosen by the implementation
     *            developer
     *
     * @exception BadLocationException
     *                if the location is out of bounds
     */
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
    {
        // Over the limit, the string is cut to the space left; e.g. limit 5, length 3, inserting
        // "1234" keeps "12".
        if ((_maxChars != NO_LIMIT) && ((str.length() + getLength()) > _maxChars)) 
        {
            warn();
            int allowed = _maxChars - getLength();
            // no room left, nothing to insert
            if (allowed <= 0) 
            {
                return;
            }
            // so we can insert the rest of the string
            str = str.substring(0, allowed);
        }
        // check every character, from back to front
        for (int i = str.length() - 1; i >= 0; i--) 
        {
            if (!isValid(str.charAt(i))) 
            {
                warn();
                return;
            }
        }
        // all is well, so call to modify document
        super.insertString(offs, str, a);
    }

    /**
     * Indicate to the user an error condition
     */
    protected void warn() 
    {
        Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Validate a character.  This method must be implemented in a
     * subclass to have any useful filtering.
     *
     * @param c
     *            the character needing validation
     *
     * @return
     *             true to conform to the filter
     */
    protected boolean isValid(char c) 
    {

        // the default filter just allows everything
        return true;
    }
}
