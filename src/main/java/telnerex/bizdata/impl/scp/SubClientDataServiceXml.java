package telnerex.bizdata.impl.scp;

public class SubClientDataServiceXml {
}
