package telnerex.controlpanel;

public class FireWallPortRestrictionDialog {
}
