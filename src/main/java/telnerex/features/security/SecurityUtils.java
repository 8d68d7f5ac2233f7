package telnerex.features.security;

public class SecurityUtils {
}
