package telnerex.ida.oracle;

public class ODataFile {
}
