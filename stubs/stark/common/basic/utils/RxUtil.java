// Stand-in for the outside utility library: runs doBackground on RxJava's io scheduler and hands
// each emitted value (null too) to accept on the main thread.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        Schedulers.io().scheduleDirect(() -> callback.doBackground(new MainThreadEmitter<>(callback)));
    }

    private static final class MainThreadEmitter<T> implements ObservableEmitter<T> {

        private final Callback<T> mCallback;

        MainThreadEmitter(Callback<T> callback) {
            mCallback = callback;
        }

        @Override
        public void onNext(T value) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> mCallback.accept(value));
        }

        @Override
        public void onError(Throwable error) {
            error.printStackTrace();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            onError(error);
            return true;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void setDisposable(Disposable d) {
        }

        @Override
        public void setCancellable(Cancellable c) {
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }
    }
}
