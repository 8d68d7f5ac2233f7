package telnerex.wizard;

// SKELETON
public class Wizard {
}
