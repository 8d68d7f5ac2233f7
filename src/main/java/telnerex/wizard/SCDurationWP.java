package telnerex.wizard;

// SKELETON
public class SCDurationWP {
}
