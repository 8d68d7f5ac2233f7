package telnerex.net;

import telnerex.commcell.CommCellAware;

/**
 * This class represents any object which observes an existing
 * object. This object may watch state and change information
 */
public interface
	ObserverEx
	extends	CommObserver, CommCellAware
{
}
