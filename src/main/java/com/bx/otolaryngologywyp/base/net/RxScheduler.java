package com.bx.otolaryngologywyp.base.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io threads and answer on the main thread.
 */
public class RxScheduler {
    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        // Use with compose before subscribe; callbacks may then touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
