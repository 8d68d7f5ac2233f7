package telnerex.snrconfig;

public class SnapEngineMgr {
}
