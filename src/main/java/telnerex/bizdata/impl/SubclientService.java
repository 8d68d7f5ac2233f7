package telnerex.bizdata.impl;

public class SubclientService {
}
