package telnerex.wizard;

// SKELETON
public class EZClientSelectionWP {
}
