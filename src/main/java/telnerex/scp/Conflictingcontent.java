package telnerex.scp;

public class Conflictingcontent {
}
