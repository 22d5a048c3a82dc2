package unnamed;

/** Stand-in for Answers' PredefinedEvent (not served): a() the event's predefined type. */
public abstract class aee<T extends aee> extends BaseEvent<T> {
    abstract String a();
}
