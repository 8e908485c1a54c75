/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and only then sets up
 * Gson date adapters for the java.sql date types. When the class is missing, every adapter field
 * is null, so callers check sqlAvailable before using any of them.
 */
package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypes {
    public static final boolean sqlAvailable;

    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> dateAdapter;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> timestampAdapter;
    public static TypeAdapterFactory sqlDateAdapter;
    public static TypeAdapterFactory sqlTimeAdapter;
    public static TypeAdapterFactory sqlTimestampAdapter;

    static {
        boolean sqlAvailableTmp;
        try {
            Class.forName("java.sql.Date");
            sqlAvailableTmp = true;
        } catch (ClassNotFoundException e) {
            sqlAvailableTmp = false;
        }
        sqlAvailable = sqlAvailableTmp;
        if (sqlAvailable) {
            // Both adapters rebuild the SQL type from the parsed java.util.Date's millisecond
            // value, so only getTime() carries over.
            dateAdapter = new DefaultDateTypeAdapter.DateType<Date>(Date.class) {

                @Override
                public Date deserialize(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            timestampAdapter = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {

                @Override
                public Timestamp deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };

            // The three factories are taken from Gson's own SqlTypesSupport rather than built
            // here.
            sqlDateAdapter = SqlTypesSupport.DATE_FACTORY;
            sqlTimeAdapter = SqlTypesSupport.TIME_FACTORY;
            sqlTimestampAdapter = SqlTypesSupport.TIMESTAMP_FACTORY;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            sqlDateAdapter = null;
            sqlTimeAdapter = null;
            sqlTimestampAdapter = null;
        }
    }
}
