package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Used to find if the client is snap enabled, based on which
 * iDAs are installed on it.
 */
public class GetIsSnapAvailable 
{
    /**
     * Checks whether snap capabilities are available for the given iDA on the client.
     * File system and system state iDAs need the apptype 47 or 50 iDA on the client;
     * the other supported iDAs need the apptype 47 iDA.
     * @param context
     * @param clientId
     * @param iDA
     * @return true if Snap capabilities are available for the iDA.
     */
    public static boolean isSnapAvailable(IContext context, int clientId, int iDA ) 
    { 
        
        // File system iDAs and iDAs 2, 22 and 23 are available when either the 47 or the 50 child
        // node exists under the client.
        if (GUIMessage.isFileSystemIDA(iDA))
        {
            // Reads the cached client tree instead of querying the server; the client node itself
            // must exist in the tree.
            CommNetTreeNode windowsQRA = ClientsNode.instance(context).getChildOfId(clientId).getChildOfId(47);
            CommNetTreeNode unixQRA = ClientsNode.instance(context).getChildOfId(clientId).getChildOfId(50);
            if (windowsQRA != null || unixQRA != null)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            switch(iDA)
            {
                case 2: 
                case 22: 
                case 23:
                {
                    CommNetTreeNode windowsQRA = ClientsNode.instance(context).getChildOfId(clientId).getChildOfId(47);
                    CommNetTreeNode unixQRA = ClientsNode.instance(context).getChildOfId(clientId).getChildOfId(50);
                    if (windowsQRA != null || unixQRA != null)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                    
                } 
                // These iDAs need the apptype 47 node; 50 alone gives false.
                case 4:
                case 9:
                case 15:
                case 16:
                case 53:
                case 81: 
                {
                    CommNetTreeNode windowsQRA = ClientsNode.instance(context).getChildOfId(clientId).getChildOfId(47);
                    return windowsQRA != null;
                }
                // Unlisted iDAs are never snap-capable.
                default:
                {
                    return false;
                }
            }
        }
    }
}
