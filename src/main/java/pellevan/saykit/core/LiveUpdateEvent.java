package pellevan.saykit.core;

/**
 * An event that LiveUpdatesManager applies; LiveUpdatesEventCollector has a branch for each kind.
 */
public abstract sealed class LiveUpdateEvent permits ChunkStartedEvent, StateUpdatedEvent, StatusChangedEvent, LostEvent {
}
