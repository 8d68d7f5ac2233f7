package telnerex.snrconfig.net;

public class SetCostCategoryForScratchPoolCommand {
}
