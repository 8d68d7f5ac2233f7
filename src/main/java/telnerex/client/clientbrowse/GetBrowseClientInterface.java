package telnerex.client.clientbrowse;

import telnerex.client.ClientNode;
import telnerex.net.IdNameItem;

/**
 * This interface is for all classes that needs to get access to BrowseClientNode
 * It defines all the methods that needs to get the client information required for browse
 */
public interface GetBrowseClientInterface
{
    /**
     * Returns the client node used to browse for the given instance id.
     */
    public ClientNode getBrowseClientNode(int cInstId);

    public IdNameItem getStoragePolicyIdName(int cId);
}
