package telnerex.ida.filesystem;

public class RetentionPolicyDetails {
}
