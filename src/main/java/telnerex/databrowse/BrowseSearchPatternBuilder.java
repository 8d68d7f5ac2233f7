package telnerex.databrowse;

/**
 * Builds a query filter of the form full_file_name LIKE (pattern)
 *
 */
public class BrowseSearchPatternBuilder
{

    private static final String filesNameSearch = "full_file_name LIKE ("; //$NON-NLS-1$
    private static final String endBrace = ")"; //$NON-NLS-1$


    /** 
     * Returns the filter for the given search text, or an empty string for blank text.
     * @param searchText
     * @return
     */
    public static String buildPattern(String searchText)
    {
    	// Null text throws here. Non-blank text goes in untrimmed: "'%.log'" gives full_file_name
    	// LIKE ('%.log').
    	if(searchText.trim().isEmpty())
    	{
    		return ""; //$NON-NLS-1$
    	}
    	
        StringBuffer patternBuffer = new StringBuffer();

       patternBuffer.append(searchText);
        patternBuffer.append(endBrace);

        return filesNameSearch.concat(patternBuffer.toString());
    }

}
