package telnerex.bizdata.subclient;

public class SubClientCompositeData {
}
