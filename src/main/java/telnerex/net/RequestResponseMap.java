package telnerex.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Map that maps a Request subtype to a response subtype.
 */
public class RequestResponseMap implements GUIMessageConstants
{
	/**
	 * Map that does not change.
	 */
	private Map<Integer, Integer> map;
	
	/**
	 * Only instance.
	 */
	private static RequestResponseMap instance = new RequestResponseMap();
	
	/**
	 * Constructor.
	 */
	private RequestResponseMap()
	{
		map = new HashMap<Integer, Integer>();
		// Request subtype 145 maps to response subtype 1117; any other subtype gets 0.
		map.put(145, 1117);
	}
	
	/**
	 * Get the response expected for the given incoming request.
	 * 
	 * @param subType
	 * @return the response subtype, or 0 if none is mapped
	 */
	public int getResponse(int subType)
	{
		Integer i = map.get(subType);
		
		int val = 0;
		if (i != null)
		{
			val = i.intValue();
		}
		
		return val;
	}
	
	/**
	 * Return the only instance.
	 * 
	 * @return
	 */
	public static RequestResponseMap getInstance()
	{
		return instance;
	}
}
