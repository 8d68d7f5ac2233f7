package telnerex.client;

public interface AdvancedSettingsStringConstants {

    // heleper strings
    public static final String lt = "<";
    /**
     * HTML entity for a literal less-than sign.
     */
    public static final String ltString = "&lt;";
    
    public static final String gt = ">";
    public static final String gtString = "&gt;";
    
    public static final String br = "<BR>";
    public static final String hr = "<HR>";
    
    public static final String center_start = "<CENTER>";
    public static final String center_end = "</CENTER>";

     public static final String bold_start = "<B>";
     public static final String bold_end = "</B>";
    
     /**
      * Lists the two boolean choices as one display string.
      */
     public static final String fase_true = "false, true";
     public static final String comma_separator = ", ";
     
     public static final String newLine = "\n";
     
     public static final String REG_MULTI_SZ = "REG_MULTI_SZ";
     public static final String set_start = " [ ";
     public static final String set_end = " ]";
    
    // quote characters
    public static final String escape_quote = "\"";
    public static final String zero = "0";
    public static final String one = "1";
    public static final String empty = "";
    public static final String space = " ";
    
    // attributes
    public static final String SansSerif = "SansSerif";
    public static final String percentile = "%";
    
    public static final String hexStart = "0x";
    /**
     * Separates document parts; a space is not used here because spaces would need trimming at the
     * end.
     */
    public static final String docSeparator = "#####"; // used to separate doc parts, dont use <space> , have to trim that at the end
    public static final String string = "STRING";
    public static final String REG_SZ = "REG_SZ";
    
    /**
     * This is the default value of an integer, which means the field has not been initialized.
     * Addtionally, caution has to be taken during embedding the value of this estimate into the tooltip,
     * as it prints the value which is quite large.
     */
    public static final int NotInitialized = Integer.MIN_VALUE;

    /**
     * This is the absolute maximum value int the wizard
     */
    public static final long Allowed_Max_value = 4294967295L;
    
    public static final String DEBUG_UNTIL =  "_UNTIL";
    public static final String DEBUGLEVEL = "_DEBUGLEVEL";
    
}
