package telnerex.features.finmonths;

public class CustomCalendarComboWrapper {
}
