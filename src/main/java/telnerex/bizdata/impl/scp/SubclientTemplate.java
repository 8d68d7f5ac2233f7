package telnerex.bizdata.impl.scp;

public class SubclientTemplate {
}
