package telnerex.bizdata.appgroup;

public class AppGroupContext {
}
