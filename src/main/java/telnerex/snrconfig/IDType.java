package telnerex.snrconfig;

import telnerex.components.StringBank;

/**
 * Values are type-safe constants; equality compares value and display text.
 */
public class IDType implements Comparable
{
    public static final IDType UNKNOWN = new IDType(0, StringBank.UNKNOWN_1.getI18n());
    public static final IDType FC_WWN = new IDType(1, SnrconfigStringBank.Fibre_Channel_15_WWN.getI18n());
    public static final IDType ISCSI_ID = new IDType(2, SnrconfigStringBank.ISCSI_15_WWUI.getI18n());
    public static final IDType CSS_ID = new IDType(3, SnrconfigStringBank.CSS_Id.getI18n());
    public static final IDType ATAPI_ID = new IDType(4, SnrconfigStringBank.ATAPI26IDE_ID.getI18n());
    public static final IDType MSSHADOWCOPY_ID = new IDType(5, SnrconfigStringBank.Microsoft_Shadow_Copy.getI18n());
    public static final IDType EMC_SNAPVIEW_ID = new IDType(6, SnrconfigStringBank.EMC_SnapView.getI18n());
    public static final IDType HPQ_ISSG_ID = new IDType(7, SnrconfigStringBank.HPQ_ISSG.getI18n());
    public static final IDType ECHOVIEW_ID = new IDType(8, SnrconfigStringBank.Echoview.getI18n());
    public static final IDType FAKE_ID = new IDType(9, SnrconfigStringBank.Undefined.getI18n());
    public static final IDType SYSTINA_GFS_ID = new IDType(10, SnrconfigStringBank.SYSTINA_15_GFS.getI18n());
    public static final IDType NAS_PRIMARY_ID = new IDType(11, SnrconfigStringBank.NAS_Primary.getI18n());
    public static final IDType NAS_SECONDARY_ID = new IDType(12, SnrconfigStringBank.NAS_Secondary.getI18n());
    public static final IDType NAS_SNAPSHOT_ID = new IDType(13, SnrconfigStringBank.NAS_Snapshot.getI18n());
    public static final IDType GENERIC_SNAPSHOT_ID = new IDType(14, SnrconfigStringBank.Generic_Snapshot.getI18n());
    public static final IDType SHARED_DISK_ID = new IDType(15, SnrconfigStringBank.Shared_Disk.getI18n());
    public static final IDType NAS_LOCAL_ID = new IDType(16, SnrconfigStringBank.NAS_Local.getI18n());
    public static final IDType NAS_LOCAL_LUN = new IDType(17, SnrconfigStringBank.NAS_LUN.getI18n());

    /**
     * Not every constant is listed here: 5 to 9 are left out, so getIDType returns null for them
     * even though the constants exist.
     */
    private static final IDType[] IDTypeEnum = {
	IDType.UNKNOWN,
	IDType.FC_WWN,
	IDType.ISCSI_ID,
	IDType.CSS_ID,
	IDType.ATAPI_ID,
        IDType.SYSTINA_GFS_ID,
	IDType.NAS_PRIMARY_ID,
	IDType.NAS_SECONDARY_ID,
	IDType.NAS_SNAPSHOT_ID,
        IDType.GENERIC_SNAPSHOT_ID,
        IDType.SHARED_DISK_ID,
        IDType.NAS_LOCAL_ID,
        IDType.NAS_LOCAL_LUN,
    };

    private int _value = 0;
    private String _text = null;

    /**
     * Searches only the enumerated types and returns null when no match exists, so callers must
     * handle null.
     */
    public static final IDType getIDType(int value)
    {
	IDType[] idTypes = enumIDTypes();
	// A reverse scan yields the same result as a forward one because each value occurs at most
	// once.
	for (int i = idTypes.length - 1; i >= 0; i--)
	{
	    IDType idType = idTypes[i];
	    if (idType.getValue() == value)
		return idType;
	}
	return null;
    }

    /**
     * Returns a list of IDType for clients to enumerate.
     * @return A list of IDType.
     */
    public static IDType[] enumIDTypes()
    {
	return IDTypeEnum;
    }

    private IDType(int value, String text)
    {
	_value = value;
	_text = text;
    }

    /**
     * Compare two identity types against each other.
     * @param object IDType other side of this comparison
     * @return int A negative integer, zero, or a positive integer as this object is less than,
     *         equal to, or greater than the specified object.
     */
    public int compareTo(Object object)
    {
	// Throws ClassCastException for non-IDType arguments and NullPointerException for null.
	if (this == object)
	    return 0;
	IDType other = (IDType) object;

	if (this._value < other._value)
	    return -1;
	if (this._value > other._value)
	    return 1;

	return 0;
    }

    /**
     * Check two identify types for equality.
     * @param object Object the other side of this equality.
     * @return boolean true if the two identity types are equal otherwise false.
     */
    public boolean equals(Object object)
    {
	// Because it goes through compareTo, equals throws rather than returning false for null or
	// non-IDType arguments. hashCode is not overridden, so these objects should not be used as
	// HashMap or HashSet keys.
	return this.compareTo(object) == 0 && this.toString().equals(object.toString());
    }

    /**
     * Return the integer value for this identity type.
     * @return int the integer value for this identity type.
     */
    public int getValue()
    {
	return _value;
    }

    /**
     * Return the text string for this identity type.
     * @return String the text string for this identity type.
     */
    public String toString()
    {
	return _text;
    }

    /**
     * Returns true if this IDType is equal to the parameter IDType in value.
     * @param idType The parameter IDType.
     * @return boolean True if this IDType is equal to the parameter IDType in value.
     */
    public boolean equalsInValue(IDType idType)
    {
	// Unlike equals, this ignores the text and compares only the numeric value.
	if ( getValue() == idType.getValue() )
	    return true;
	return false;
    }
}
