package telnerex.ida.idas.vmw;

public class VSACommonUtils {
}
