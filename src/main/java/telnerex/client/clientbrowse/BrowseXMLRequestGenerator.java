package telnerex.client.clientbrowse;

/**
 * Supplier of the XML browse request of a client browse dialog, handed to its root node
 * (ClientRootNode.setReqGen) for the node's own browse requests.
 */
public interface BrowseXMLRequestGenerator {
}
