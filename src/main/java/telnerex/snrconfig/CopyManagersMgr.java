package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.net.EnumCopyManagers;

import java.util.ArrayList;

//------------------------------------------------------------------------------
//	Class  CopyManagersMgr
//------------------------------------------------------------------------------

/**
 * Copy Manager Manager
 * <P>
 * A singleton access class to the Enumerators and cache of information about
 * Copy Managers. Copy Managers must be acceded via the CopyManagersMgr
 * to insure consistant, re-obtainable data.
 * <P>
 *
 */

public class CopyManagersMgr implements CommCellAware
{
//------------------------------------------------------------------------------
//		FIELDS
//------------------------------------------------------------------------------
  private static CopyManagersMgr	_singleton = null;	// single instance

  /**
   * Null until the first successful fetch; a failed fetch leaves the previous array in place.
   */
  private CopyManager[]			_copyManagers = null;	// array for most recent fetch

  private IContext		context;

  public IContext getContext()
  {
	return context;
  }

//------------------------------------------------------------------------------
//		getInstance()						static
//------------------------------------------------------------------------------

  public static CopyManagersMgr getInstance(IContext context)
  {
    // Only the context from the first call is kept; later calls reuse that instance and ignore
    // their argument.
    if (_singleton == null)
      {
      synchronized (CopyManagersMgr.class)
        {
        if (_singleton == null)
          {
          _singleton = new CopyManagersMgr(context);
          }
        }
      }
    return _singleton;
  }


//------------------------------------------------------------------------------
//		CopyManagersMgr()						public
//------------------------------------------------------------------------------

  /**
   * Constructor
   */

  public CopyManagersMgr(IContext context)
  {
  	this.context=context;
  }


//------------------------------------------------------------------------------
//		getCopyManagerList()		static CopyManagers[]
//------------------------------------------------------------------------------

/**
 * Return list of Copy Managers.
 */

  public static CopyManager[] getCopyManagerList(IContext context,boolean refresh)
  {
    CopyManagersMgr mgr = CopyManagersMgr.getInstance(context);

    // A refresh refetches even when data is cached. If the fetch fails, the older array or null is
    // returned.
    if (refresh || mgr._copyManagers == null)
      {
      synchronized (CopyManagersMgr.class)
        {
        if (refresh || mgr._copyManagers == null)
          {
         	ArrayList list = new ArrayList();
          if ( EnumCopyManagers.getCopyManagers(mgr.getContext(), list) )
            {
            mgr._copyManagers = (CopyManager[]) list.toArray(new CopyManager[list.size()]);
            }
          }
        }
      }
    return mgr._copyManagers;
  }

//------------------------------------------------------------------------------
//		getCopyManager()		static CopyManagers
//------------------------------------------------------------------------------

/**
   *  Return copy Manager by specified Id from local cache. If the item is not found (such as
   *  when added after last refresh) the cache is refreshed, then checked again,
   *  and if not found, null is returned.
   */

  public static CopyManager getCopyManager(IContext context,int id)
  {
    CopyManager cm;

    // Ids below 1 are never looked up, which also covers the default id -1.
    if (id < 1)
    {
      return null;
    }

    cm = null;

    // First pass reads the cache; the second pass forces a refetch, so an id missing from both
    // costs one server round trip.
    for (int i = 0; i < 2; i++)
    {

      CopyManager[] copyManagers;
      // Null means no copy manager list could ever be fetched, so the lookup stops.
      if ((copyManagers = getCopyManagerList(context,i!=0)) == null)               // Try first from exist cache,
        {
        return null;                            			// if not found, then re-enum and try it.
        }

      for (int j = copyManagers.length-1; j >= 0; j--)
      {

          cm = copyManagers[j];

          if ( cm.getCopyManagerId() == id)
          {
            return cm;
          }

      }
    }

    return null;
  }

//------------------------------------------------------------------------------
//		 getCopyManagersByOsType
//------------------------------------------------------------------------------

/**
 * Sorts the cached Copy Managers into lists: ONTAP, OSSV, Windows based
 * and non-Windows based.
 * Returns false if the Copy Managers could not be obtained.
 */

  public static final boolean getCopyManagersByOsType(IContext context, ArrayList windowsLst, ArrayList nonwindowsLst, ArrayList ontapLst, ArrayList ossvLst)
  	{




	// Uses the cache without refreshing. Each copy manager goes into exactly one list, with ONTAP
	// and OSSV type taking precedence over the OS check.
	CopyManager[] copyManagers = getCopyManagerList(context, false);
	if(copyManagers == null)
		return false;

	  	for(int j=0; j<copyManagers.length; j++)
	  	{
	  	    CopyManager cm = copyManagers[j];

			int cmType = cm.getCopyManagerType();

			if (cmType == CopyManager.ONTAP_TYPE)
			{
	  	        ontapLst.add(cm);
			}
			else if (cmType == CopyManager.OSSV_TYPE)
			{
	  	        ossvLst.add(cm);
			}
			else if ( cm.isWindowsBased() )
			{
	  	        windowsLst.add(cm);
	  	    }
			else
			{
				nonwindowsLst.add(cm);
			}
	  	}
		return true;
	}


	/**
	 * Appends cached copy managers of the given type to copyManagerLst without clearing it first;
	 * false only when no list could be fetched.
	 */
	public static final boolean getCopyManagersOfType(IContext context, int eType, ArrayList copyManagerLst )
  	{
  		CopyManager[] copyManagers = getCopyManagerList(context, false);
  		if(copyManagers == null)
  			return false;

	  	for(int j=0; j<copyManagers.length; j++)
	  	{
	  	    CopyManager cm = copyManagers[j];

			if (cm.getCopyManagerType() == eType)
	  	        copyManagerLst.add(cm);
	  	}
		return true;
	}

}
