package telnerex.mediamanagement;

public class MagneticLibraryMaintenanceArguments {
}
