package telnerex.wizard;

// SKELETON
public class CCMAddRemoteClientController {
}
