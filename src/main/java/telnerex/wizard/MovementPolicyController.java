package telnerex.wizard;

// SKELETON
public class MovementPolicyController {
}
