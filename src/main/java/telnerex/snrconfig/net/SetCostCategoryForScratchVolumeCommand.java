package telnerex.snrconfig.net;

public class SetCostCategoryForScratchVolumeCommand {
}
