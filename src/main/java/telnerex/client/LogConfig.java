package telnerex.client;

public class LogConfig {
}
