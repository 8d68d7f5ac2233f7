package telnerex.oldschedule;

public class JobSubType {
}
