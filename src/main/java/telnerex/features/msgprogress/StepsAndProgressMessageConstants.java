package telnerex.features.msgprogress;

public class StepsAndProgressMessageConstants {
}
