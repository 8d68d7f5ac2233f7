package telnerex.wizard;

// SKELETON
public class PipelinePairController {
}
