package callbacks2;

import rx.functions.Action1;
import timber.log.Timber;

/** Logs the error of an Rx request (doOnError). */
public final class RxCallbacks implements Action1<Throwable> {
    public final int kind;

    public RxCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Throwable throwable) {
        Timber.e(throwable, "request %d failed", kind);
    }
}
