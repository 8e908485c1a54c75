package unnamed;

import android.content.Context;

public class AdLoaderImpl extends AdLoaderBase{

    public AdStore adStore;

    public AdLoaderImpl(AdRequestManager adRequestManager) {
        super(adRequestManager);
        adStore = new AdStore();
        storage = new AdStoreCache(adStore);
    }

    @Override
    public void loadInterstitial(final Context context, final LoadRequest request, final InterstitialLoadCallback callback) {
        // The stored ad for the request key is looked up now, on the calling thread; the load
        // itself runs later on the main handler.
        final InterstitialLoader loader = new InterstitialLoader(context, adStore.find(request.getKey()), request , config , callback);
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener overrides nothing, so outcomes reach the caller only through the
                // callback given to the loader.
                loader.load(new LoadListener() {
                    //do nothing in base:)
                });
            }
        });
    }

    @Override
    public void loadRewarded(final Context context, final LoadRequest request, final RewardedLoadCallback callback) {
        final RewardedLoader loader = new RewardedLoader(context, adStore.find(request.getKey()), request , config , callback);
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                loader.load(new LoadListener() {
                    //do nothing in base:)
                });
            }
        });
    }
}
