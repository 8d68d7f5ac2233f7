package telnerex.features.security.activedir;

public class ExternalDomainPresenter {
}
