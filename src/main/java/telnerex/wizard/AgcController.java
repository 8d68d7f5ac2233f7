package telnerex.wizard;

// SKELETON
public class AgcController {
}
