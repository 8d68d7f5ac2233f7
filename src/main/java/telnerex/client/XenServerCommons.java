package telnerex.client;

public class XenServerCommons {
}
