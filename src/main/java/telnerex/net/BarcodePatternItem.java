package telnerex.net;

import telnerex.cte.util.UTF8String;

/**
 * 
      
 Data Member:
 
 PatternId = pattern ID
 PatternType = Type of the barcode pattern
 IsSelected = Indicates the selection state 
 Flag = barcode pattern item flag
 OperationId = current operation ID
 PatternName = pattern name
 Descript = pattern description
 PatternParamBeginsWith = pattern value that represents the begin pattern with values
 PatternParamEndsWith = pattern value that represents the end with values
 PatternParamContains = pattern value that represents the contains value
 PatternParamExcludes = pattern value that represents what should not be contained
 PatternParamRangeFrom = pattern value that represents the beginning of the range
 PatternParamRangeTo = pattern value that represents the end of the range
 PatternParamExcludeRangeFrom = pattern value that represents the exclude field for the pattern
 PatternParamExcludeRangeTo = pattern value that represents the end of exclude range
 StdAlnMediaLabel = standalone media label
 */
public final class BarcodePatternItem
{
	/**
	 * Flag holds the EVMM_BARCODE_PATTERN_* bits and patternType holds the MMS2_BARCODE_PATTERN_*
	 * bits. Each constant is a distinct power of two, so several can be OR-ed together and tested
	 * with a mask.
	 */
	public int patternId, patternType, isSelected, flag, operationId;
	public String patternName, descript, patternParamBeginsWith, patternParamEndsWith,
		patternParamContains, patternParamExcludes, patternParamRangeFrom, patternParamRangeTo,
		patternParamExcludeRangeFrom, patternParamExcludeRangeTo;
	public String stdAlnMediaLabel;
	/* Flags */
	public static final int EVMM_BARCODE_PATTERN_ADD = 0x0001,
		EVMM_BARCODE_PATTERN_DELETE = 0x0002, EVMM_BARCODE_PATTERN_UPDATE = 0x0004,
		EVMM_BARCODE_PATTERN_CONFIRMED_DELETE = 0x0008;
	
	/* Public static types */
	public static final int MMS2_BARCODE_PATTERN_BEGIN_WITH = 0x00000001,
	MMS2_BARCODE_PATTERN_END_WITH = 0x00000002, MMS2_BARCODE_PATTERN_CONTAINS = 0x00000004,
	MMS2_BARCODE_PATTERN_EXCLUDES = 0x00000008, MMS2_BARCODE_PATTERN_RANGE = 0x00000010,
	MMS2_BARCODE_PATTERN_EXCLUDE_RANGE = 0x00000020,
	MMS2_BARCODE_PATTERN_STDALN = 0x00000040;
	
    /**
     * Every string starts out as UTF8String.emptyString and never as null. patternEquals,
     * patternOnlyEquals and getDebugString call methods on these fields without null checks, so
     * they rely on this start state.
     */
    public BarcodePatternItem()
    {
    	this.patternId = 0;
    	this.patternType = 0;
    	this.isSelected = 0;
    	this.flag = 0;
    	this.operationId = 0;
    	this.patternName = UTF8String.emptyString;
    	this.descript = UTF8String.emptyString;
    	this.patternParamBeginsWith = UTF8String.emptyString;
    	this.patternParamEndsWith = UTF8String.emptyString;
    	this.patternParamContains = UTF8String.emptyString;
    	this.patternParamExcludes = UTF8String.emptyString;
    	this.patternParamRangeFrom = UTF8String.emptyString;
    	this.patternParamRangeTo = UTF8String.emptyString;
    	this.patternParamExcludeRangeFrom = UTF8String.emptyString;
    	this.patternParamExcludeRangeTo = UTF8String.emptyString;
    	this.stdAlnMediaLabel = UTF8String.emptyString;
    }
    
    /**
     * Copies all fields from the given item into this one.
     * @param item - BarcodeItem to reference from
     */
    public void copy( BarcodePatternItem item )
    {
    	this.patternId = item.patternId;
    	this.patternType = item.patternType;
    	this.isSelected = item.isSelected;
    	this.flag = item.flag;
    	this.operationId = item.operationId;
    	this.patternName = item.patternName;
    	this.descript = item.descript;
    	this.patternParamBeginsWith = item.patternParamBeginsWith;
    	this.patternParamEndsWith = item.patternParamEndsWith;
    	this.patternParamContains = item.patternParamContains;
    	this.patternParamExcludes = item.patternParamExcludes;
    	this.patternParamRangeFrom = item.patternParamRangeFrom;
    	this.patternParamRangeTo = item.patternParamRangeTo;
    	this.patternParamExcludeRangeFrom = item.patternParamExcludeRangeFrom;
    	this.patternParamExcludeRangeTo = item.patternParamExcludeRangeTo;
    	this.stdAlnMediaLabel = item.stdAlnMediaLabel;
    }
    
	@Override
	public String toString()
	{
		return patternName;
	}
	/**
	 * Some labels lack a separator. "Ends" runs straight into "Contains:", and "Excludes" and
	 * "RangeTo" have no colon. Anything parsing this text has to allow for that.
	 */
	public String getDebugString()
	{
		return "Begins: " + patternParamBeginsWith + "\nEnds: " + patternParamEndsWith +
		"Contains: " + patternParamContains + "\nExcludes" + patternParamExcludes +
		"RangeFrom: " + patternParamRangeFrom + "\nRangeTo" + patternParamRangeTo +
		"\nExcludeRangeFrom " + patternParamExcludeRangeFrom + "\nExcludeRangeTo: " +
		patternParamExcludeRangeTo + "\nStdAlnMediaLabel: " + stdAlnMediaLabel;
	}
    public int getId()
    {
    	return patternId;
    }
    public void setId(int patternId)
    {
    	this.patternId = patternId;
    }
    public String getName()
    {
    	return patternName;
    }
    
	// Compares the name and all pattern parameters, ignoring case
	public boolean patternEquals(Object inObject) {
		if( inObject instanceof BarcodePatternItem)
		{
			BarcodePatternItem that = (BarcodePatternItem) inObject;
			if ( this.patternName.equalsIgnoreCase(that.patternName)
					&& this.patternParamBeginsWith.equalsIgnoreCase(that.patternParamBeginsWith)
					&& this.patternParamEndsWith.equalsIgnoreCase(that.patternParamEndsWith)
					&& this.patternParamContains.equalsIgnoreCase(that.patternParamContains)
					&& this.patternParamExcludes.equalsIgnoreCase(that.patternParamExcludes)
					&& this.patternParamRangeFrom.equalsIgnoreCase(that.patternParamRangeFrom)
					&& this.patternParamRangeTo.equalsIgnoreCase(that.patternParamRangeTo)
					&& this.patternParamExcludeRangeFrom.equalsIgnoreCase(that.patternParamExcludeRangeFrom)
					&& this.patternParamExcludeRangeTo.equalsIgnoreCase(that.patternParamExcludeRangeTo)
					&& this.stdAlnMediaLabel.equalsIgnoreCase(that.stdAlnMediaLabel))
			{
				return true;
			}
		}
		
		return false;
	}
	// Compares only the pattern parameters, ignoring case
	public boolean patternOnlyEquals(Object inObject) {
		if( inObject instanceof BarcodePatternItem)
		{
			BarcodePatternItem that = (BarcodePatternItem) inObject;
			if ( this.patternParamBeginsWith.equalsIgnoreCase(that.patternParamBeginsWith)
					&& this.patternParamEndsWith.equalsIgnoreCase(that.patternParamEndsWith)
					&& this.patternParamContains.equalsIgnoreCase(that.patternParamContains)
					&& this.patternParamExcludes.equalsIgnoreCase(that.patternParamExcludes)
					&& this.patternParamRangeFrom.equalsIgnoreCase(that.patternParamRangeFrom)
					&& this.patternParamRangeTo.equalsIgnoreCase(that.patternParamRangeTo)
					&& this.patternParamExcludeRangeFrom.equalsIgnoreCase(that.patternParamExcludeRangeFrom)
					&& this.patternParamExcludeRangeTo.equalsIgnoreCase(that.patternParamExcludeRangeTo)
					&& this.stdAlnMediaLabel.equalsIgnoreCase(that.stdAlnMediaLabel))
			{
				return true;
			}
		}
		
		return false;
		}

	@Override
	public int hashCode()
	{
		// The hash is built from patternId, which is also what equals compares, so equal items
		// always hash the same.
		return patternId;
	}

	@Override
	public boolean equals(Object inObject)
	{
		if(!(inObject instanceof BarcodePatternItem))
			return false;
		// Equality depends only on the id. Every new item has id 0, so all unsaved items are equal
		// to each other.
		if( ((BarcodePatternItem)inObject).getId() == getId())
		{
			return true;
		}
		return false;
	}
}
