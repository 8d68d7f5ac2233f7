package telnerex.features.finmonths;

public class FinancialCalendarsAction {
}
