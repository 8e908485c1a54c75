package unnamed;

/**
 * Chartboost's cached location.
 */
public class ChartboostAdResponse extends AdNetworkResponse2 {
    public ChartboostAdResponse(String location) {
        super(location);
    }
}
