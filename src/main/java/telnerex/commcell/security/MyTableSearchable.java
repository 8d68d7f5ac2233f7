package telnerex.commcell.security;

public class MyTableSearchable {
}
