package telnerex.features.misc;

public class DeconfigureLicensesManager {
}
