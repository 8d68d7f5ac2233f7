package telnerex.ida.onetouch.config;

public class OneTouchConfigurerParams {
}
