package app.download2;

import android.content.Context;

/**
 * Base of the table DAOs: keeps the context their database helper is opened with.
 */
public class BaseDao<T> {

    public Context context;

    public BaseDao(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
