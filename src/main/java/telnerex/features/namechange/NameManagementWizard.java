package telnerex.features.namechange;

public class NameManagementWizard {
}
