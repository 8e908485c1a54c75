/*
 * An ad response whose only data is the location passed to the base constructor.
 */
package unnamed;

/**
 * Chartboost's cached location.
 */
public class ChartboostAdResponse extends AdResponse {
    public ChartboostAdResponse(String location) {
        super(location);
    }
}
