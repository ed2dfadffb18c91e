package app.update;

/**
 * Step callback of the first-run download: onStep(n) runs step n, onError reports a failed step.
 */
public interface UpdateListener {
    void onStep(int step);

    /**
     * Reports the step that failed, with a status text for it.
     */
    void onError(int step, String status);
}
