package telnerex.bizdata.appgroup;

public class AppGroupHierarchy {
}
