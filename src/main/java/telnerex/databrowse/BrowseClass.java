/*
 * Process-wide hub for browse events. Callers get the single instance and register
 * BrowseEventListener objects, and any code can fire a BrowseEvent to all of them synchronously on
 * the calling thread.
 */
package telnerex.databrowse;

import javax.swing.event.EventListenerList;

public class BrowseClass
{
  /**
   * private constructor 
   */
  private  BrowseClass()
  {
    
  }
  static private BrowseClass singelton = null;

  /**
   * Get the singelton instance of BrowseClass.
   * 
   * @return BrowseClass the singelton instance of this class
   */
  static public synchronized BrowseClass getInstance()
  {
    // Lazy creation; the method is synchronized so two threads cannot each build an instance.
    if (singelton == null)
      singelton = new BrowseClass();
    return singelton;
  }
  
  protected EventListenerList listenerList = new EventListenerList();

  public void addBrowseEventListener(BrowseEventListener listener)
  {
    listenerList.add(BrowseEventListener.class, listener);
  }

  public void removeBrowseEventListener(BrowseEventListener listener)
  {
    listenerList.remove(BrowseEventListener.class, listener);
  }

  public void fireBrowseEvent(BrowseEvent evt)
  {
    Object[] listeners = listenerList.getListenerList();
    // The array holds pairs of listener class then listener, so the loop steps by two and calls
    // listeners in the order they were added.
    for (int i = 0; i < listeners.length; i += 2)
    {
      if (listeners[i] == BrowseEventListener.class)
      {
        ((BrowseEventListener) listeners[i + 1]).browseEventOccurred(evt);
      }
    }
  }
}
