package telnerex.schedule.admin.ccm;

// SKELETON
public class CommcellControlPanelMerge {
}
