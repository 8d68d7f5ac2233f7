package telnerex.wizard;

// SKELETON
public class SCPatternChooserWP {
}
