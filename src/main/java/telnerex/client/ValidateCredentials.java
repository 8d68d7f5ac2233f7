package telnerex.client;

public class ValidateCredentials {
}
