package unnamed;

/**
 * The part of Glide's package-private engine job (com.bumptech.glide.load.engine.EngineJob) that
 * ResourceRegistry reads.
 */
public interface EngineJob<R> {
    /**
     * True when the job must be served from cache only.
     */
    boolean onlyRetrieveFromCache();
}
