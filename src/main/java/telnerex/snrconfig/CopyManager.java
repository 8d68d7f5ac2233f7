/*
 * Holds the properties of one copy manager: an id and name pair, the media agent, hardware
 * details, an OS type code and a copy manager type code. Identity follows the id, since equals and
 * hashCode both use getCopyManagerId, while compareTo orders by name, so two managers with the
 * same name compare as 0 even when their ids differ. toString builds a "media agent/name" text on
 * first use and caches it in _displayText; setCopyManagerId and setMediaAgent empty that cache so
 * the next call rebuilds it. isSolarisBased checks the OS code against a fixed list, and every
 * other code counts as Windows based.
 */
package telnerex.snrconfig;

import telnerex.net.IdNameItem;

//------------------------------------------------------------------------------
//  Class  CopyManager
//------------------------------------------------------------------------------

/**
 * A class that represents a copy manager and its associated properties
 */

public final class CopyManager implements Comparable
{
//------------------------------------------------------------------------------
//  FIELDS
//------------------------------------------------------------------------------
  private   IdNameItem   _copyMgrId      = new IdNameItem(-1, ""); //Standard: id, name
  /**
   * Empty by default; toString places it before the slash.
   */
  private   String       _mediaAgent     = "";
  private   String       _description    = "";
  private   String       _manufacturer   = "";
  private   String       _model          = "";
  private   String       _firmware       = "";
  private   String       _serial         = "";
  private   String       _wwn            = "";
  /**
   * Cache for toString, where the empty string means it must be rebuilt. Because the built text
   * always contains at least the slash, it stays cached after one call until a setter empties it.
   */
  private   String       _displayText    = "";
  private   boolean      _enabled        = false;
  /**
   * This default is not in SOLARIS_OS_TYPES, so a new instance reports isWindowsBased as true.
   */
  private   int          _osType         = 21; //Windows MA
  /**
   * Defaults to UNKNOWN_TYPE; isOntapCopyManager and isOssvCopyManager compare it against the
   * constants below.
   */
  private   int          _cmType         = 0;

	/**
	 * Type codes for setCopyManagerType; only ONTAP_TYPE and OSSV_TYPE have their own test methods
	 * in this class.
	 */
	public static final int UNKNOWN_TYPE = 0;
	public static final int SCM_TYPE = 1;
	public static final int ANSI_TYPE = 2;
	public static final int SNIA_TYPE = 3;
	public static final int LAN_TYPE = 4;
	public static final int OSSV_TYPE = 5;
	public static final int ONTAP_TYPE = 6;

  /**
   * Ten codes that isSolarisBased matches; the list also holds AIX and HP-UX entries, so "Solaris
   * based" here means any code in this list.
   */
  private int []		   	SOLARIS_OS_TYPES =
             { 7,
               14, //Solaris Servers
               15, //Solaris
               38, //Solaris GAS
               47, //AIX GAS
               60, //HP-UX GAS
               23, //AIX
               25, //HPUX
               20, //Sun Solaris Media Agent
               100 //Sun-Solaris-AMD64
             };

//------------------------------------------------------------------------------
//		toString()
//------------------------------------------------------------------------------

  /**
   * Return the display text
   *
   */

  public String toString()
  {
    // Example: media agent "ma1" with name "cm1" gives "ma1/cm1", and the default values give "/".
    // The emptiness test is repeated inside the lock before the text is built.
    if (_displayText.equals(""))        // a way to force a new representation t appear
      {
      synchronized (_displayText)
        {
        if (_displayText.equals(""))     // check previous synchronized
          {
          StringBuffer txt = new StringBuffer();
          txt.append(getMediaAgent());
          txt.append("/");
          txt.append(getCopyManagerName());
          _displayText = txt.toString();
          }
        }
      }
    return _displayText;
  }


//------------------------------------------------------------------------------
// equals()
//------------------------------------------------------------------------------

  public boolean equals( Object that )
  {
    if (this == that)
      {
      return true;
      }

    if (that == null)
      {
      return false;
      }

    if (!(that instanceof CopyManager))
      {
      return false;
      }

    // Equality uses the id alone: two instances with id 5 are equal even if their names or media
    // agents differ, and two default instances with id -1 are equal too.
    return this.getCopyManagerId() == ((CopyManager) that).getCopyManagerId();

  }   //  equals()

//------------------------------------------------------------------------------
// hashCode()
//------------------------------------------------------------------------------

  /**
   * returns the unique id of this CopyManager instance as its hash code.
   * <p>
   *
   */

  public int hashCode()
  {
    // Matches equals, because both use only the id.
    return getCopyManagerId();
  }   //  hashCode()

//------------------------------------------------------------------------------
// compareTo()
//------------------------------------------------------------------------------

  public int compareTo( Object that )
  {
    //Compares copy mgr name
    return this.getCopyManagerName().compareTo( ((CopyManager) that).getCopyManagerName());
  }   //  compareTo()

//------------------------------------------------------------------------------
//		get/setDescription
//------------------------------------------------------------------------------

  public String getDescription()
  {
    return _description;
  }

  public void setDescription( String name)
  {
    _description = name;
  }


//------------------------------------------------------------------------------
//		get/setManufacturer
//------------------------------------------------------------------------------

  public String getManufacturer()
  {
    return _manufacturer;
  }


  public void setManufacturer( String name)
  {
    _manufacturer = name;
  }

//------------------------------------------------------------------------------
//		get/setModel
//------------------------------------------------------------------------------

  public String getModel()
  {
    return _model;
  }


  public void setModel( String name)
  {
    _model = name;
  }


//------------------------------------------------------------------------------
//		get/setFirmwareVersion
//------------------------------------------------------------------------------

  public String getFirmwareVersion()
  {
    return _firmware;
  }

  public void setFirmwareVersion( String name)
  {
    _firmware = name;
  }


//------------------------------------------------------------------------------
//		get/setSerialNumber
//------------------------------------------------------------------------------

  public String getSerialNumber()
  {
    return _serial;
  }


  public void setSerialNumber( String name)
  {
    _serial = name;
  }


//------------------------------------------------------------------------------
//		get/setWWN
//------------------------------------------------------------------------------

  public String getWWN()
  {
    return _wwn;
  }


  public void setWWN( String name)
  {
    _wwn = name;
  }

  //------------------------------------------------------------------------------
//		get/setEnabled
//------------------------------------------------------------------------------

  public boolean isEnabled()
  {
    return _enabled;
  }

  public void setEnabled( boolean e)
  {
    _enabled = e;
  }

//------------------------------------------------------------------------------
//		getCopyManagerIds/Name
//------------------------------------------------------------------------------

  public int getCopyManagerId()
  {
    // Returns -1 until setCopyManagerId supplies an item, because the field starts as
    // IdNameItem(-1, "").
    return  _copyMgrId.getId();
  }
  public String getCopyManagerName()
  {
    return _copyMgrId.getName();
  }
  public void setCopyManagerId( IdNameItem nameItem)
  {
    synchronized (_displayText)
    {
      // The whole item is replaced, so the id and the name change together; a null item would make
      // both getters throw.
      _copyMgrId = nameItem;
      _displayText = "";                   // so toString will regenerate
    }
  }

//------------------------------------------------------------------------------
//		get/setMediaAgent Name
//------------------------------------------------------------------------------

  public String getMediaAgent()
  {
    return _mediaAgent;
  }


  public void setMediaAgent( String name)
  {
    // A null name would show as the text "null" in toString, since StringBuffer.append writes a
    // null string that way.
    synchronized (_displayText)
    {
      _mediaAgent = name;
      _displayText = "";                   // so toString will regenerate
    }
  }

//------------------------------------------------------------------------------
//		get/setOsType
//------------------------------------------------------------------------------

  public void setOsType( int osType)
  {
    // Changing the OS type leaves the display text alone, since that text shows only the media
    // agent and the name.
    _osType = osType;
  }

  public int getOsType()
  {
    return _osType;
  }

//------------------------------------------------------------------------------
//		get/setCopyManagerType
//------------------------------------------------------------------------------

  public void setCopyManagerType( int cmType)
  {
    _cmType = cmType;
  }

  public int getCopyManagerType()
  {
    return _cmType;
  }

//------------------------------------------------------------------------------
//		isWindowsBased		boolean
//------------------------------------------------------------------------------

  //return true if the os is a windows type
  public boolean isWindowsBased()
  {
    // Any OS code outside SOLARIS_OS_TYPES counts as Windows based, including unknown codes; for
    // example, 21 gives true and 20 gives false.
    return !isSolarisBased();
  }


//------------------------------------------------------------------------------
//		isSolarisBased		boolean
//------------------------------------------------------------------------------

  //return true if the os is a solaris type
  public boolean isSolarisBased()
  {
    // Linear scan over the ten codes that returns at the first match.
    for(int i=0; i<SOLARIS_OS_TYPES.length; i++)
    {
      if(_osType == SOLARIS_OS_TYPES[i])
	return true;
    }
    return false;
  }

//------------------------------------------------------------------------------
//		isOntapCopyManager		boolean
//------------------------------------------------------------------------------

	public boolean isOntapCopyManager()
	{
		// Independent of the OS type, so a copy manager can be ONTAP and still report true from
		// isWindowsBased.
		return (_cmType == ONTAP_TYPE);
	}

//------------------------------------------------------------------------------
//		isOssvCopyManager		boolean
//------------------------------------------------------------------------------

	public boolean isOssvCopyManager()
	{
		// True only when setCopyManagerType was given OSSV_TYPE, which is 5.
		return (_cmType == OSSV_TYPE);
	}

}
