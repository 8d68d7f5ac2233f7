package telnerex.ida.common.ContentIndexPolicy;

public class CIPolicyDetails {
}
