package telnerex.bizdata.impl.scp;

public interface SubclientPoliciesConstants {
}
