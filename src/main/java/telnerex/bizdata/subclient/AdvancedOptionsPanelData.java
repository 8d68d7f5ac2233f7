package telnerex.bizdata.subclient;

public class AdvancedOptionsPanelData {
}
