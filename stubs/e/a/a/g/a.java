// Stand-in for the RxJava observer base (e.a.a.g.a) that RxHttp's callers extend; not served.
package e.a.a.g;

public abstract class a<T> {

    /** The parsed reply. */
    public abstract void d(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
