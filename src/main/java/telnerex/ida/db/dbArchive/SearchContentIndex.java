package telnerex.ida.db.dbArchive;

public class SearchContentIndex {
}
