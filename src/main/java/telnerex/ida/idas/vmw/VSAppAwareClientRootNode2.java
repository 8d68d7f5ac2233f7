package telnerex.ida.idas.vmw;

public class VSAppAwareClientRootNode2 {
}
