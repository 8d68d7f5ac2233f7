package telnerex.wizard;

// SKELETON
public class SCDayTimeChooserWP {
}
