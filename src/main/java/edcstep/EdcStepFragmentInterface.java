package edcstep;

/**
 * Marks the host of the EDC registration steps (NorbeBexActivity): each step fragment requires
 * its context to be one and hands its data to it (formData) when it is done.
 */
public interface EdcStepFragmentInterface {
}
