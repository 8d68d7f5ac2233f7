/*
 * Browse directory node whose popup offers Explore, a blank entry, Restore Current Selected and
 * Restore All Selected. Child directories it creates are FLRBrowseDirNode with the same popup and
 * a relative path derived from this node's.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;

public class FLRBrowseDirNode extends BrowseDirNode {

	public FLRBrowseDirNode(IContext context, String dirPath,long recordx, String date, int size, int mode)
	{
		super(context,dirPath,recordx,date,size,mode);
	}
	public FLRBrowseDirNode(IContext context, String dirPath,long recordx, String date, int size,boolean hasChildren, int mode)
	{
		super(context,dirPath,recordx,date,size,hasChildren,mode);
	}
	public String[] getPopupStrings() {

        String[] popup = {Utilities.EXPLORE, "", StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
                 StringBank.RESTORE_ALL_SELECTED.getI18n()};

        return popup;
      }

	 protected BrowseDirNode newBrowseDirNode(String dirName, long record,
			 String date, int size, boolean hasChildren, int mode)
	 {
	        // hasChildren is not forwarded; isSysComp() is passed in its place.
	        BrowseDirNode dirNode = new FLRBrowseDirNode(getContext(),dirName, record, date, size,
	                                              isSysComp(), mode)
	        {
	        	public String[] getPopupStrings() {

	        		 String[] popup = {Utilities.EXPLORE, "", StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
	        		          StringBank.RESTORE_ALL_SELECTED.getI18n()};

	        		 return popup;
	        		}

	        };

	        // The child's relative path is this node's relative path joined to this node's own
	        // name with exactly one separator. Both "/a/" and "/a" with name "b" give "/a/b".
	        String path = getRelativePath();
	        if(getRelativePath().endsWith(getSeparator()))
	        	  path += toString();
	        	  else
	        		   path += getSeparator() + toString();
	        	  dirNode.setRelativePath(path);

	        return dirNode;
	    }

}
