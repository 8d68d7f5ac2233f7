/*
 * Extends BrowseString with a setter that takes a vector of source paths.
 */
package telnerex.client.clientbrowse;

import java.util.Vector;

public interface ExBrowseString extends BrowseString {

     public void setSrcPaths(Vector vPaths);
}
