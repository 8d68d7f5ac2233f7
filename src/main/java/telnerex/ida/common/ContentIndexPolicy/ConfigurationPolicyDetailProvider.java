package telnerex.ida.common.ContentIndexPolicy;

public interface ConfigurationPolicyDetailProvider {
}
