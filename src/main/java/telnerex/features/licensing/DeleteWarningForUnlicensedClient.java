package telnerex.features.licensing;

public class DeleteWarningForUnlicensedClient {
}
