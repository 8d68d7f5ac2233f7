package telnerex.workflow;

public class PackageManagement {
}
