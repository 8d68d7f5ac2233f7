package telnerex.schedule.policy;

// SKELETON
public class PolicyUtils {
}
