package telnerex.features.security.activedir;

public class ADCache2 {
}
