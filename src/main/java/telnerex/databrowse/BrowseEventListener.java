/*
 * Callback that BrowseClass invokes for each fired browse event.
 */
package telnerex.databrowse;

import java.util.EventListener;

public interface BrowseEventListener extends EventListener
{
  public void browseEventOccurred(BrowseEvent evt);
}
