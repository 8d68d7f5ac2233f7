package telnerex.snrconfig;

/**
 * This class filters out any non-number values from a JTextField input.
 */
public class DecNumberDocument extends FilterDocument 
{

    public DecNumberDocument() { super(); }
    public DecNumberDocument(int max) { super(max); }

    /**
     * Only digits pass, so signs and decimal points are rejected.
     */
    protected boolean isValid(char c) 
    {
        return Character.isDigit(c);
    }
}
