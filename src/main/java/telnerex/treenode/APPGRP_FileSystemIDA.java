package telnerex.treenode;

public class APPGRP_FileSystemIDA {
}
